/*
 * Binds PermissionDialog's title, two content texts and its Cancel and Allow buttons, and routes
 * taps on both buttons to the dialog's onClick(View), which tells them apart by id. The button
 * views are also kept here as cancelView and allowView so unbind can remove their listeners.
 * unbind nulls the dialog's fields first and throws if called a second time.
 */
package com.jalnorex.speedmotion.features.gallery;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.jalnorex.slowmotion.fastmotion.video.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PermissionDialog_ViewBinding implements Unbinder {
    public View allowView;
    public View cancelView;
    private PermissionDialog target;

    /**
     * Each lookup throws IllegalStateException carrying the field description if the id is missing
     * from view or the view is not a TextView, so binding stops at the first bad entry.
     */
    public PermissionDialog_ViewBinding(final PermissionDialog permissionDialog, View view) {
        this.target = permissionDialog;
        permissionDialog.txtTitle = Utils.castView(Utils.findRequiredView(view, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'", TextView.class);
        permissionDialog.txtContent1 = Utils.castView(Utils.findRequiredView(view, R.id.txt_content1, "field 'txtContent1'"), R.id.txt_content1, "field 'txtContent1'", TextView.class);
        permissionDialog.txtContent2 = Utils.castView(Utils.findRequiredView(view, R.id.txt_content2, "field 'txtContent2'"), R.id.txt_content2, "field 'txtContent2'", TextView.class);
        View view2 = Utils.findRequiredView(view, R.id.txt_cancel, "field 'txtCancel' and method 'onClick'");
        permissionDialog.txtCancel = Utils.castView(view2, R.id.txt_cancel, "field 'txtCancel'", TextView.class);
        this.cancelView = view2;
        // Further clicks are dropped until the main thread's next pass, so a quick double tap on
        // Cancel runs onClick, and with it callback.onCancel, once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                permissionDialog.onClick(p0);
            }
        });
        // Cancel is bound before Allow; the order decides only which missing id is reported first.
        View view3 = Utils.findRequiredView(view, R.id.txt_allow, "field 'txtAllow' and method 'onClick'");
        permissionDialog.txtAllow = Utils.castView(view3, R.id.txt_allow, "field 'txtAllow'", TextView.class);
        this.allowView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                permissionDialog.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PermissionDialog target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.txtContent1 = null;
        target.txtContent2 = null;
        target.txtCancel = null;
        target.txtAllow = null;

        // Clearing each listener releases the dialog reference captured by that anonymous
        // listener.
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.allowView.setOnClickListener(null);
        this.allowView = null;
    }
}
