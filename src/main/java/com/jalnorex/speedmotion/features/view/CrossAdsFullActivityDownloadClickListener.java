/*
 * Debouncing click listener that the binding attaches to the download button. It forwards the view
 * to CrossAdsFullActivity.onViewClicked, which picks the action from the view id rather than from
 * this class.
 */
package com.jalnorex.speedmotion.features.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CrossAdsFullActivityDownloadClickListener extends DebouncingOnClickListener {
    public final CrossAdsFullActivity activity;
    
    public CrossAdsFullActivityDownloadClickListener(CrossAdsFullActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
