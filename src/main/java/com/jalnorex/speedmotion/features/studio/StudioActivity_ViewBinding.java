/*
 * Connects StudioActivity's public view fields to the views in its layout and routes clicks on the
 * back, create and delete views to its onClick. The constructor looks each view up by id in
 * source, casts it and stores it on the target. unbind reverses this, removing the three click
 * listeners and nulling every field, and may run only once.
 */
package com.jalnorex.speedmotion.features.studio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.facebook.ads.NativeAdLayout;
import com.jalnorex.slowmotion.fastmotion.video.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StudioActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which uses it to detect a second call.
     */
    public StudioActivity target;

    public StudioActivity_ViewBinding(StudioActivity target, View source) {
        this.target = target;

        View view;
        // A required view missing from the layout makes the lookup fail with an exception that
        // names the field.
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
        target.imgBack = Utils.castView(view,R.id.imgBack, "field 'imgBack'", ImageView.class);
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, then forwards to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rcvListVideo = Utils.findRequiredViewAsType(source, R.id.rcvListVideo, "field 'rcvListVideo'", RecyclerView.class);
        target.layoutBannerAds = Utils.findRequiredViewAsType(source, R.id.layout_banner_ads, "field 'layoutBannerAds'", LinearLayout.class);
        target.nativeAdLayout = Utils.findRequiredViewAsType(source, R.id.native_banner_ad_container, "field 'nativeAdLayout'", NativeAdLayout.class);
        target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layout_ads, "field 'layoutAds'", RelativeLayout.class);
        target.layoutCreateVideo = Utils.findRequiredViewAsType(source, R.id.layout_create_video, "field 'layoutCreateVideo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnCreateNew, "field 'btnCreateNew' and method 'onClick'");
        target.btnCreateNew = Utils.castView(view,R.id.btnCreateNew, "field 'btnCreateNew'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // viewLine stays a plain View, so no cast is needed.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtNumberSelected = Utils.findRequiredViewAsType(source, R.id.txt_number_selected, "field 'txtNumberSelected'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_dell, "field 'imgDell' and method 'onClick'");
        target.imgDell = Utils.castView(view,R.id.img_dell, "field 'imgDell'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This id comes from the com.facebook R class rather than the app's own.
        target.progressBar = Utils.findRequiredViewAsType(source, com.facebook.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        StudioActivity target = this.target;
        // Clearing target right after this check makes any later call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Listeners are removed before the fields are nulled, while the view references are still
        // available.
        target.imgBack.setOnClickListener(null);
        target.btnCreateNew.setOnClickListener(null);
        target.imgDell.setOnClickListener(null);
        target.imgBack = null;
        target.rcvListVideo = null;
        target.layoutBannerAds = null;
        target.nativeAdLayout = null;
        target.layoutAds = null;
        target.layoutCreateVideo = null;
        target.btnCreateNew = null;
        target.viewLine = null;
        target.txtTitle = null;
        target.txtNumberSelected = null;
        target.imgDell = null;
        target.progressBar = null;
    }
}
