/*
 * Connects GalleryActivity's view fields to views in its inflated layout and sends clicks on the
 * back image to onViewClicked.
 */
package com.jalnorex.speedmotion.features.garelly;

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

public class GalleryActivity_ViewBinding implements Unbinder {
    /**
     * Every lookup throws if its id is absent from source, and the description string names the
     * field or method in that error. All fields are set here, so they are usable as soon as
     * binding returns.
     */
    public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
        target.rcvListVideo = Utils.findRequiredViewAsType(source, R.id.rcvListVideo, "field 'rcvListVideo'", RecyclerView.class);
        View imgBackView = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(imgBackView, R.id.imgBack, "field 'imgBack'", ImageView.class);
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // calls onViewClicked once.
        imgBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.layoutBannerAds = Utils.findRequiredViewAsType(source, R.id.layout_banner_ads, "field 'layoutBannerAds'", LinearLayout.class);
        target.nativeAdLayout = Utils.findRequiredViewAsType(source, R.id.native_banner_ad_container, "field 'nativeAdLayout'", NativeAdLayout.class);
        target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layout_ads, "field 'layoutAds'", RelativeLayout.class);
        // This id comes from com.facebook.R, not the app's R, so the layout must use that id for
        // its progress bar.
        target.progressBar = Utils.findRequiredViewAsType(source, com.facebook.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    /**
     * Nothing is released here; the activity's fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
