package com.jalnorex.speedmotion.features.view.setting;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.jalnorex.slowmotion.fastmotion.video.R;

import butterknife.internal.Utils;

public class RateSettingDialog_ViewBinding implements Unbinder {
    
    public RateSettingDialog_ViewBinding(RateSettingDialog rateSettingDialog, View view) {
        // Looks up btn_not_really and casts it to LinearLayout, matching the btnNotReally field
        // description.
        LinearLayout btnNotReally = Utils.castView(Utils.findRequiredView(view, R.id.btn_not_really, "field 'btnNotReally' and method 'onClick'"), R.id.btn_not_really, "field 'btnNotReally'", LinearLayout.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}
