/*
 * Dialog that uses the dialog_rate_setting layout. Its only behaviour is that the bound "not
 * really" button closes it through onClick.
 */
package com.jalnorex.speedmotion.features.view.setting;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.jalnorex.slowmotion.fastmotion.video.R;

import unnamed.BaseDialog;

public class RateSettingDialog extends BaseDialog {
    public LinearLayout btnNotReally;

    protected RateSettingDialog() {
        super(null);
    }

    public RateSettingDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rate_setting;
    }

    /**
     * Dismisses the dialog whichever bound view triggered the call.
     */
    public void onClick(View view) {
        dismiss();
    }


}
