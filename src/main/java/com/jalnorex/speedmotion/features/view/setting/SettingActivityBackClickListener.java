/*
 * Debouncing click listener for the back arrow. It forwards the clicked view to
 * SettingActivity.onViewClicked, where the view id, not this class, decides the action.
 */
package com.jalnorex.speedmotion.features.view.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SettingActivityBackClickListener extends DebouncingOnClickListener {
    public final SettingActivity activity;
    
    public SettingActivityBackClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
