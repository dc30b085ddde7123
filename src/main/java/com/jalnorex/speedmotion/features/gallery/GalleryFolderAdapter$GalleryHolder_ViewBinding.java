/*
 * Binds one folder row's views into a GalleryFolderAdapter.GalleryHolder and forwards clicks on
 * the whole row layout to the holder's onItemClicked(), which takes no view argument. unbind
 * clears the holder fields and the row listener, and throws if called twice.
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

public class GalleryFolderAdapter$GalleryHolder_ViewBinding implements Unbinder {
    public View itemLayout;
    private GalleryFolderAdapter.GalleryHolder target;

    public GalleryFolderAdapter$GalleryHolder_ViewBinding(final GalleryFolderAdapter.GalleryHolder target, View source) {
        this.target = target;
        // bottomLine is kept untyped. The name and thumbnail are cast, and fail with
        // IllegalStateException if the layout gives a different widget type.
        target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
        target.txtFolderName = Utils.castView(Utils.findRequiredView(source, R.id.txt_folder_name, "field 'txtFolderName'"), R.id.txt_folder_name, "field 'txtFolderName'", TextView.class);
        target.imgFolderThumb = Utils.castView(Utils.findRequiredView(source, R.id.img_folder_thumb, "field 'imgFolderThumb'"), R.id.img_folder_thumb, "field 'imgFolderThumb'", ImageView.class);
        // The row layout is looked up only for its click. The holder has no field for it, so this
        // binding keeps the only reference used to detach the listener.
        View view = Utils.findRequiredView(source, R.id.item_layout, "method 'onItemClicked'");
        this.itemLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GalleryFolderAdapter.GalleryHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomLine = null;
        target.txtFolderName = null;
        target.imgFolderThumb = null;

        this.itemLayout.setOnClickListener(null);
        this.itemLayout = null;
    }
}
