/*
 * Settings screen that hosts a SettingsFragment. onCreate builds SettingsArgs from the two support
 * email strings and makes them the fragment's arguments. On a first launch only, it places the
 * fragment in phSettingsContainer. The base-class hooks are filled in here: the tracker is the
 * shared Analytics instance, the config and loaded callbacks do nothing beyond a null check, and
 * the layout id is activity_setting. Clicks on the back arrow and the permission-manager row
 * arrive through onViewClicked.
 */
package com.jalnorex.speedmotion.features.view.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.features.permission_manager.PermissionManagerActivity;

import java.util.Objects;

import unnamed.BaseSettingActivity;
import unnamed.SettingsArgs;
import unnamed.SettingsFragment;
import unnamed.Analytics;
import unnamed.TransformedResult;

@SuppressLint("NonConstantResourceId")
public class SettingActivity extends BaseSettingActivity {



    @BindView(R.id.imgBack)
    public ImageView imgBack;
    @BindView(R.id.imgCheck)
    public ImageView imgCheck;
    @BindView(R.id.imgPolicy)
    public ImageView imgPolicy;
    @BindView(R.id.imgMoreApp)
    public ImageView imgMoreApp;
    @BindView(R.id.layoutMoreApp)
    public LinearLayout layoutMoreApp;
    @BindView(R.id.imgNotification)
    public ImageView imgNotification;
    @BindView(R.id.layoutFeedback)
    public LinearLayout layoutFeedback;
    @BindView(R.id.imgShareApp)
    public ImageView imgShareApp;
    @BindView(R.id.layoutShareApp)
    public LinearLayout layoutShareApp;


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        String supportEmail = getString(R.string.ph_support_email);
        String supportEmailVip = getString(R.string.ph_support_email_vip);
        // Only the two emails and the single boolean are set; every other argument is passed as
        // null.
        SettingsArgs args = new SettingsArgs(supportEmail, supportEmailVip,
                null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null,
                true, null);
       // A fragment is built on every create but committed only when savedInstanceState is null.
       // After recreation the FragmentManager restores the earlier instance, so the one built here
       // goes unused on that path.
       Fragment fragment = new SettingsFragment();
       fragment.setArguments(args.toBundle());
       if(savedInstanceState == null){

           FragmentManager fm = this.getSupportFragmentManager();
           FragmentTransaction ft = fm.beginTransaction();
           ft.replace(R.id.phSettingsContainer, fragment);
           ft.commit();

       }

    }

    @Override
    public final void initTracker() {
        // This screen reports through the same Analytics.instance tracker used by the splash
        // screen.
        tracker = Analytics.instance;
    }

    @Override
    public final void applyConfig(TransformedResult transformedResult) {
        // Throws NullPointerException on a null result and otherwise ignores the config.
        Objects.requireNonNull(transformedResult);
    }

    @Override
    public final void onSettingsLoaded() {

    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.imgBack, R.id.layout_permission_manager})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                // The back arrow goes through onBackPressed so it behaves like the system back
                // key.
                onBackPressed();
                break;
            case R.id.layout_permission_manager:
                // Opens the permission manager on top without finishing, so leaving it returns to
                // this screen.
                startActivity(new Intent(this, PermissionManagerActivity.class));
                break;
        }
    }
}
