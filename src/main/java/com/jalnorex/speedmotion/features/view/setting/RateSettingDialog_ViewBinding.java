/*
 * Wires up the "not really" button of RateSettingDialog. The constructor looks the button up,
 * throwing if it is absent or not a LinearLayout. It then stores the button in the dialog's field
 * and in viewNotReally, and attaches an anonymous debouncing listener that forwards to the
 * dialog's onClick. unbind clears the field and then removes the listener.
 */
package com.jalnorex.speedmotion.features.view.setting;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.jalnorex.slowmotion.fastmotion.video.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RateSettingDialog_ViewBinding implements Unbinder {
    private RateSettingDialog target;
    private View viewNotReally;

    public RateSettingDialog_ViewBinding(RateSettingDialog rateSettingDialog, View view) {
        LinearLayout btnNotReally = Utils.castView(Utils.findRequiredView(view, R.id.btn_not_really, "field 'btnNotReally' and method 'onClick'"), R.id.btn_not_really, "field 'btnNotReally'", LinearLayout.class);
        target = rateSettingDialog;
        rateSettingDialog.btnNotReally = btnNotReally;
        viewNotReally = btnNotReally;
        // The listener captures the dialog parameter directly, so clearing target alone would not
        // detach it; unbind must also remove it from viewNotReally.
        btnNotReally.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                rateSettingDialog.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.btnNotReally = null;
        target = null;
        viewNotReally.setOnClickListener(null);
        viewNotReally = null;
    }
}
