/*
 * Binds one VideoAdapter row: image, title and duration go into holder fields, and a tap on
 * layout_item calls the holder's itemClick. The holder has no field for layout_item, so this class
 * keeps that view in layoutItemView just to remove its listener in unbind. A second unbind throws.
 */
package com.jalnorex.speedmotion.features.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalnorex.slowmotion.fastmotion.video.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoAdapter$VideoHolder_ViewBinding implements Unbinder {
    public VideoAdapter.VideoHolder target;
    public View layoutItemView;

    public VideoAdapter$VideoHolder_ViewBinding(final VideoAdapter.VideoHolder target, View source) {
        this.target = target;
        target.imgVideo = Utils.findRequiredViewAsType(source, R.id.imgVideo, "field 'imgVideo'", ImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txtDuration, "field 'txtDuration'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.layout_item, "method 'itemClick'");
        layoutItemView = view;
        // Debounced, so a quick double tap reaches itemClick, and so the selection path, only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick();
            }
        });
    }

    @Override
    public void unbind() {
        VideoAdapter.VideoHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgVideo = null;
        target.txtTitle = null;
        target.txtDuration = null;
        layoutItemView.setOnClickListener(null);
        layoutItemView = null;
    }
}
