/*
 * Debouncing click listener that the binding attaches to the exit area. It hands the view to
 * CrossAdsFullActivity.onViewClicked, whose switch on the view id decides what happens.
 */
package com.jalnorex.speedmotion.features.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CrossAdsFullActivityExitClickListener extends DebouncingOnClickListener {
    public final CrossAdsFullActivity activity;
    
    public CrossAdsFullActivityExitClickListener(CrossAdsFullActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
