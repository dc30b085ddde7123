/*
 * Shows a non-cancelable dialog about a permission and reports each show and each button tap to
 * analytics, tagged with permission. The layout's views are bound through ButterKnife in the
 * constructor. Allow and Cancel taps both reach onClick, which dismisses the dialog and then hands
 * control to the PermissionCallback. Callers set callback, and fromSettings if needed, before a
 * button can be tapped.
 */
package com.jalnorex.speedmotion.features.gallery;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnorex.slowmotion.fastmotion.video.R;

import unnamed.PermissionCallback;
import unnamed.Analytics;

@SuppressLint("NonConstantResourceId")
public class PermissionDialog extends Dialog {

    @BindView(R.id.txt_allow)
    public TextView txtAllow;
    @BindView(R.id.txt_cancel)
    public TextView txtCancel;
    @BindView(R.id.txt_content1)
    public TextView txtContent1;
    @BindView(R.id.txt_content2)
    public TextView txtContent2;
    @BindView(R.id.txt_title)
    public TextView txtTitle;
    /**
     * Must be set before either button is tapped, since onClick calls it without a null check.
     */
    public PermissionCallback callback;
    /**
     * Chooses what Allow does: false calls requestPermission on the callback, true calls
     * openAppSettings.
     */
    public boolean fromSettings;
    public Analytics analytics;
    public String permission;

    /**
     * A transparent window background leaves only the layout's own background visible. The dialog is not cancelable, so back or
     * outside taps don't close it and only the two buttons do. In this code, permission serves
     * only as the analytics tag.
     */
    public PermissionDialog(Context context) {
        super(context);
        this.fromSettings = false;
        this.analytics = Analytics.DEFAULT;
        this.permission = "android.permission.WRITE_EXTERNAL_STORAGE";

        // getWindow can return null, and the window setup is then skipped. Otherwise the dialog
        // spans the window's full width, with its height fitted to the content.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_permission, null);
        // Binding runs on the inflated view before setContentView, so the fields are ready as soon
        // as the constructor returns.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setCancelable(false);
    }

    @Override
    public final void show() {
        super.show();
        // Every show call is logged, including repeat shows of the same instance.
        this.analytics.trackWithPermission("PermissionDlg_Show", this.permission);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @OnClick
    public void onClick(View view) {
        int id = view.getId();
        // Ids other than Allow and Cancel fall through and do nothing.
        if (id != R.id.txt_allow) {
            if (id == R.id.txt_cancel) {
                this.analytics.trackWithPermission("PermissionDlg_Cancel_Clicked", this.permission);
                dismiss();
                this.callback.onCancel();
                return;
            }
            return;
        }
        this.analytics.trackWithPermission("PermissionDlg_Allow_Clicked", this.permission);
        // dismiss runs before the callback, so the dialog is already closing when
        // requestPermission or openAppSettings acts.
        dismiss();
        if (!this.fromSettings) {
            this.callback.requestPermission();
        } else {
            this.callback.openAppSettings();
        }
    }
}
