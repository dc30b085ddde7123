/*
 * Fills a GalleryAdapter.ViewHolder's card, thumbnail and two text fields from an item_garelly row
 * and sends taps on layout_item to its itemClick.
 */
package com.jalnorex.speedmotion.features.garelly;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.jalnorex.slowmotion.fastmotion.video.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GalleryAdapter$ViewHolder_ViewBinding implements Unbinder {
    public GalleryAdapter$ViewHolder_ViewBinding(final GalleryAdapter.ViewHolder target, View source) {
        target.imgCardVideo = Utils.findRequiredViewAsType(source, R.id.imgCardVideo, "field 'imgCardVideo'", CardView.class);
        target.imgVideo = Utils.findRequiredViewAsType(source, R.id.imgVideo, "field 'imgVideo'", ImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtCountChild = Utils.findRequiredViewAsType(source, R.id.txtCountChild, "field 'txtCountChild'", TextView.class);
        View view;
        // Only the click target is looked up here, and no field keeps it; the lookup throws if
        // layout_item is missing from the row layout.
        view = Utils.findRequiredView(source, R.id.layout_item, "method 'itemClick'");
        // Rapid repeat taps are debounced, so one quick double tap opens a folder once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.itemClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
