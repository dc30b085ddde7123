package com.jalnorex.speedmotion.features.view.setting;

import unnamed.BaseDialog;

public class RateSettingDialog extends BaseDialog {
    /**
     * Passes null to BaseDialog. Only subclasses or this package can call this.
     */
    protected RateSettingDialog() {
        super(null);
    }


}
