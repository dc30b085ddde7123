/*
 * Connects VideoActivity's views to its fields and routes the back button to onViewClicked. Each
 * lookup is required, so a missing id or a wrong type fails inside the constructor. progressBar is
 * looked up by an id from com.facebook.R rather than the app's R. unbind removes the back button's
 * listener, nulls the fields and clears target, so calling it twice throws.
 */
package com.jalnorex.speedmotion.features.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.facebook.ads.NativeAdLayout;
import com.jalnorex.slowmotion.fastmotion.video.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoActivity_ViewBinding implements Unbinder {
    public VideoActivity target;

    public VideoActivity_ViewBinding(final VideoActivity target, View source) {
        this.target = target;
        // One lookup serves both as the field and as the click source, and the description names
        // both uses for error messages.
        View view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rcvListVideo = Utils.findRequiredViewAsType(source, R.id.rcvListVideo, "field 'rcvListVideo'", RecyclerView.class);
        target.layoutBannerAds = Utils.findRequiredViewAsType(source, R.id.layout_banner_ads, "field 'layoutBannerAds'", LinearLayout.class);
        target.nativeAdLayout = Utils.findRequiredViewAsType(source, R.id.native_banner_ad_container, "field 'nativeAdLayout'", NativeAdLayout.class);
        target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layout_ads, "field 'layoutAds'", RelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, com.facebook.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        VideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack.setOnClickListener(null);
        target.imgBack = null;
        target.rcvListVideo = null;
        target.layoutBannerAds = null;
        target.nativeAdLayout = null;
        target.layoutAds = null;
        target.progressBar = null;
    }
}
