/*
 * Binds SettingActivity to its inflated layout. Nine view fields are looked up and cast; the back
 * arrow also gets a click listener, and the permission-manager row gets a listener without a
 * field. Each lookup throws, naming the field or method, if the id is missing or the widget type
 * differs, so the layout must contain all ten ids. unbind nulls every field and detaches both
 * listeners, and it throws if it is called a second time.
 */
package com.jalnorex.speedmotion.features.view.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.jalnorex.slowmotion.fastmotion.video.R;

import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
    public View imgBackView;
    public View permissionManagerView;
    private SettingActivity target;

    public SettingActivity_ViewBinding(SettingActivity settingActivity, View view) {
        this.target = settingActivity;
        // The back arrow is fetched once and reused for the cast field, the kept reference and the
        // listener.
        View back = Utils.findRequiredView(view, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
        settingActivity.imgBack = Utils.castView(back, R.id.imgBack, "field 'imgBack'", ImageView.class);
        imgBackView = back;
        back.setOnClickListener(new SettingActivityBackClickListener(settingActivity));
        
        settingActivity.imgMoreApp = Utils.castView(Utils.findRequiredView(view, R.id.imgMoreApp, "field 'imgMoreApp'"), R.id.imgMoreApp, "field 'imgMoreApp'", ImageView.class);
        settingActivity.layoutMoreApp = Utils.castView(Utils.findRequiredView(view, R.id.layoutMoreApp, "field 'layoutMoreApp'"), R.id.layoutMoreApp, "field 'layoutMoreApp'", LinearLayout.class);
        settingActivity.imgNotification = Utils.castView(Utils.findRequiredView(view, R.id.imgNotification, "field 'imgNotification'"), R.id.imgNotification, "field 'imgNotification'", ImageView.class);
        settingActivity.layoutFeedback = Utils.castView(Utils.findRequiredView(view, R.id.layoutFeedback, "field 'layoutFeedback'"), R.id.layoutFeedback, "field 'layoutFeedback'", LinearLayout.class);
        settingActivity.imgShareApp = Utils.castView(Utils.findRequiredView(view, R.id.imgShareApp, "field 'imgShareApp'"), R.id.imgShareApp, "field 'imgShareApp'", ImageView.class);
        settingActivity.layoutShareApp = Utils.castView(Utils.findRequiredView(view, R.id.layoutShareApp, "field 'layoutShareApp'"), R.id.layoutShareApp, "field 'layoutShareApp'", LinearLayout.class);
        settingActivity.imgCheck = Utils.castView(Utils.findRequiredView(view, R.id.imgCheck, "field 'imgCheck'"), R.id.imgCheck, "field 'imgCheck'", ImageView.class);
        settingActivity.imgPolicy = Utils.castView(Utils.findRequiredView(view, R.id.imgPolicy, "field 'imgPolicy'"), R.id.imgPolicy, "field 'imgPolicy'", ImageView.class);
        
        // Only the click handler needs this row, so it is kept for unbinding but never assigned to
        // the activity.
        permissionManagerView = Utils.findRequiredView(view, R.id.layout_permission_manager, "method 'onViewClicked'");
        permissionManagerView.setOnClickListener(new SettingActivityPermissionManagerClickListener(settingActivity));
        
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // target is cleared before the fields, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imgBack = null;
        target.imgMoreApp = null;
        target.layoutMoreApp = null;
        target.imgNotification = null;
        target.layoutFeedback = null;
        target.imgShareApp = null;
        target.layoutShareApp = null;
        target.imgCheck = null;
        target.imgPolicy = null;
        // Removing the listeners drops their references to the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        permissionManagerView.setOnClickListener(null);
        permissionManagerView = null;
    }
}
