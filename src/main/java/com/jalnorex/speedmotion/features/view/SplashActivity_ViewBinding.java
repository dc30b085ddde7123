/*
 * Fills the two view fields of SplashActivity from the inflated layout and nulls them again on
 * unbind; no listeners are attached. A missing id, or an img_background that is not an ImageView,
 * throws during construction.
 */
package com.jalnorex.speedmotion.features.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.jalnorex.slowmotion.fastmotion.video.R;

import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;
    
    public SplashActivity_ViewBinding(SplashActivity splashActivity, View view) {
        this.target = splashActivity;
        splashActivity.imgBackground = Utils.castView(Utils.findRequiredView(view, R.id.img_background, "field 'imgBackground'"), R.id.img_background, "field 'imgBackground'", ImageView.class);
        
        // Stored as a plain View, so no type check applies to this one.
        splashActivity.layoutLoading = Utils.findRequiredView(view, R.id.layout_loading, "field 'layoutLoading'");
        
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // Unbinding twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imgBackground = null;
        target.layoutLoading = null;
    }
}
