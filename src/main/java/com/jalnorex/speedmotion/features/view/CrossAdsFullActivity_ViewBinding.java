/*
 * Connects CrossAdsFullActivity to its inflated layout. The constructor looks up the close icon
 * and the timer text into the activity's fields, and it attaches one debouncing listener each to
 * the download and exit views. Those two views are kept so that unbind can detach their listeners.
 * A missing id or a wrong widget type makes the lookup throw, with the field or method named in
 * the message.
 */
package com.jalnorex.speedmotion.features.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalnorex.slowmotion.fastmotion.video.R;

import butterknife.internal.Utils;

public class CrossAdsFullActivity_ViewBinding implements Unbinder {
    public CrossAdsFullActivity target;

    /**
     * Kept only so unbind can remove the listeners set on these views.
     */
    public View imgDownloadView;
    public View layoutExitView;

    public CrossAdsFullActivity_ViewBinding(CrossAdsFullActivity crossAdsFullActivity, View view) {
        this.target = crossAdsFullActivity;
        crossAdsFullActivity.imgClose = Utils.castView(Utils.findRequiredView(view, R.id.imgClose, "field 'imgClose'"), R.id.imgClose, "field 'imgClose'", ImageView.class);
        crossAdsFullActivity.tv_count_timer = Utils.castView(Utils.findRequiredView(view, R.id.tv_count_timer, "field 'tv_count_timer'"), R.id.tv_count_timer, "field 'tv_count_timer'", TextView.class);

        
        imgDownloadView = Utils.findRequiredView(view, R.id.imgDownload, "method 'onViewClicked'");
        imgDownloadView.setOnClickListener(new CrossAdsFullActivityDownloadClickListener(crossAdsFullActivity));
        
        layoutExitView = Utils.findRequiredView(view, R.id.layoutExit, "method 'onViewClicked'");
        layoutExitView.setOnClickListener(new CrossAdsFullActivityExitClickListener(crossAdsFullActivity));
        
    }

    @Override
    public void unbind() {
        CrossAdsFullActivity target = this.target;
        // A second unbind throws here because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgClose = null;
        target.tv_count_timer = null;

        // Detaching the listeners drops the references they hold to the activity.
        imgDownloadView.setOnClickListener(null);
        imgDownloadView = null;
        layoutExitView.setOnClickListener(null);
        layoutExitView = null;
    }
}
