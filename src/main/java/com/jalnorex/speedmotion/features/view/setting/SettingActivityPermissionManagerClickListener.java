/*
 * Debouncing click listener for the permission-manager row. It passes the view to
 * SettingActivity.onViewClicked, whose switch on the view id chooses what to open.
 */
package com.jalnorex.speedmotion.features.view.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SettingActivityPermissionManagerClickListener extends DebouncingOnClickListener {
    public final SettingActivity activity;
    
    public SettingActivityPermissionManagerClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
