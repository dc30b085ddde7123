/*
 * Binds a video cell's preview image, selection overlay and duration text into
 * GalleryVideoAdapter.VideoHolder. It sends debounced clicks on the whole cell to the holder's
 * onItemSelected(). The cell view itself is kept only in this binding, so unbind can remove its
 * listener after clearing the holder's fields; a second unbind throws.
 */
package com.jalnorex.speedmotion.features.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.jalnorex.slowmotion.fastmotion.video.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GalleryVideoAdapter$VideoHolder_ViewBinding implements Unbinder {
    public View itemLayout;
    private GalleryVideoAdapter.VideoHolder target;

    public GalleryVideoAdapter$VideoHolder_ViewBinding(final GalleryVideoAdapter.VideoHolder target, View source) {
        this.target = target;
        target.imgPreview = Utils.castView(Utils.findRequiredView(source, R.id.img_preview, "field 'imgPreview'"), R.id.img_preview, "field 'imgPreview'", ImageView.class);
        // selectView stays an uncast View; the adapter only toggles its visibility.
        target.selectView = Utils.findRequiredView(source, R.id.select_view, "field 'selectView'");
        target.txtTime = Utils.castView(Utils.findRequiredView(source, R.id.txt_time, "field 'txtTime'"), R.id.txt_time, "field 'txtTime'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.item_layout, "method 'onItemSelected'");
        this.itemLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemSelected();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GalleryVideoAdapter.VideoHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgPreview = null;
        target.selectView = null;
        target.txtTime = null;

        // Clearing the listener drops its captured reference to the holder.
        this.itemLayout.setOnClickListener(null);
        this.itemLayout = null;
    }
}
