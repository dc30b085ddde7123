/*
 * Wires GalleryActivity to its inflated views. The constructor looks up each view by id in source
 * and stores it in the activity's fields. It routes clicks on six views to the activity's single
 * onClick(View), which can tell them apart by the view's id. The click views are also kept in this
 * object's own fields so unbind can detach their listeners later. unbind reverses the constructor
 * and may run once; a second call throws.
 */
package com.jalnorex.speedmotion.features.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.jalnorex.slowmotion.fastmotion.video.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GalleryActivity_ViewBinding implements Unbinder {
    /**
     * These click-carrying views are held here so unbind can clear their listeners. btnBack has no
     * matching field on the activity, so this is its only reference.
     */
    public View btnBack;
    public View btnFolderName;
    public View btnNext;
    public View overlayView;
    public View txtCreateNew;
    public View txtEnableAccess;
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private GalleryActivity target;

    /**
     * Each lookup fails fast. findRequiredView throws IllegalStateException naming the field when
     * the id is absent from source, and castView throws when the view has a different type, so a
     * layout lacking any of these ids cannot be bound.
     */
    public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
        this.target = target;
        target.rcvFolder = Utils.castView(Utils.findRequiredView(source, R.id.rcv_folder, "field 'rcvFolder'"), R.id.rcv_folder, "field 'rcvFolder'", RecyclerView.class);
        target.rcvVideo = Utils.castView(Utils.findRequiredView(source, R.id.rcv_video, "field 'rcvVideo'"), R.id.rcv_video, "field 'rcvVideo'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.overlay_view, "field 'overlayView' and method 'onClick'");
        target.overlayView = view;
        this.overlayView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has run its next
        // pass, so a fast double tap reaches onClick once. The block is shared by all views bound
        // with it, not only this one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgArrow = Utils.castView(Utils.findRequiredView(source, R.id.img_arrow, "field 'imgArrow'"), R.id.img_arrow, "field 'imgArrow'", ImageView.class);
        target.txtFolderName = Utils.castView(Utils.findRequiredView(source, R.id.txt_folder_name, "field 'txtFolderName'"), R.id.txt_folder_name, "field 'txtFolderName'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.btn_folder_name, "field 'btnFolderName' and method 'onClick'");
        target.btnFolderName = view2;
        this.btnFolderName = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.loadingBar = Utils.castView(Utils.findRequiredView(source, R.id.loading_bar, "field 'loadingBar'"), R.id.loading_bar, "field 'loadingBar'", ProgressBar.class);
        View view3 = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = view3;
        this.btnNext = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // layoutEmpty and layoutEnableAccess are bound as plain View without a cast, unlike the
        // typed widgets around them.
        target.layoutEmpty = Utils.findRequiredView(source, R.id.layout_empty, "field 'layoutEmpty'");
        View view4 = Utils.findRequiredView(source, R.id.txtCreateNew, "field 'txtCreateNew' and method 'onClick'");
        target.txtCreateNew = view4;
        this.txtCreateNew = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutEnableAccess = Utils.findRequiredView(source, R.id.layout_enable_access, "field 'layoutEnableAccess'");
        target.txtAllowPermission = Utils.castView(Utils.findRequiredView(source, R.id.txt_allow_permission, "field 'txtAllowPermission'"), R.id.txt_allow_permission, "field 'txtAllowPermission'", TextView.class);
        target.txtContent1 = Utils.castView(Utils.findRequiredView(source, R.id.txt_content1, "field 'txtContent1'"), R.id.txt_content1, "field 'txtContent1'", TextView.class);
        target.txtContent2 = Utils.castView(Utils.findRequiredView(source, R.id.txt_content2, "field 'txtContent2'"), R.id.txt_content2, "field 'txtContent2'", TextView.class);
        View view5 = Utils.findRequiredView(source, R.id.txt_enable_access, "field 'txtEnableAccess' and method 'onClick'");
        // The activity gets the view cast to TextView, while this binding keeps the same instance
        // as a plain View for detaching its listener.
        target.txtEnableAccess = Utils.castView(view5, R.id.txt_enable_access, "field 'txtEnableAccess'", TextView.class);
        this.txtEnableAccess = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only the click handler is bound here; the activity holds no field for the back button.
        View view6 = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        this.btnBack = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GalleryActivity target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Activity fields are nulled first so the activity stops referencing the views. The
        // listener removal below uses this binding's own copies, which are still set.
        target.rcvFolder = null;
        target.rcvVideo = null;
        target.overlayView = null;
        target.imgArrow = null;
        target.txtFolderName = null;
        target.btnFolderName = null;
        target.loadingBar = null;
        target.btnNext = null;
        target.layoutEmpty = null;
        target.txtCreateNew = null;
        target.layoutEnableAccess = null;
        target.txtAllowPermission = null;
        target.txtContent1 = null;
        target.txtContent2 = null;
        target.txtEnableAccess = null;

        // Removing the listeners drops the anonymous listeners' references to the activity, which
        // they hold through the captured target.
        this.overlayView.setOnClickListener(null);
        this.overlayView = null;
        this.btnFolderName.setOnClickListener(null);
        this.btnFolderName = null;
        this.btnNext.setOnClickListener(null);
        this.btnNext = null;
        this.txtCreateNew.setOnClickListener(null);
        this.txtCreateNew = null;
        this.txtEnableAccess.setOnClickListener(null);
        this.txtEnableAccess = null;
        this.btnBack.setOnClickListener(null);
        this.btnBack = null;
    }
}
