/*
 * Shows which runtime permissions the app holds, lets the user grant them or open the app's
 * settings page, and offers a privacy options entry. setUpView gets or creates the shared
 * ConsentManager and then calls refreshPermissionStates. That method labels each row allow or go
 * to settings and hides whichever of the storage and gallery rows does not apply to the API level.
 * A click on a row stores the permission in pendingPermission and calls requestPermission, which
 * launches either the system prompt through permissionLauncher or the settings page through
 * settingsLauncher. Both launchers are registered in field initializers, so they exist before the
 * activity starts.
 */
package com.jalnorex.speedmotion.features.permission_manager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.ump.UserMessagingPlatform;
import com.jalnorex.slowmotion.fastmotion.video.R;

import java.util.Objects;

import unnamed.AdsManager;
import unnamed.BaseActivity;
import unnamed.ConsentManager;
import unnamed.ConsentRequest;
import unnamed.ConsentStatus;
import unnamed.PermissionResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.SwitchingCallback;
import unnamed.TransformedResult;

@SuppressLint("NonConstantResourceId")
public class PermissionManagerActivity extends BaseActivity {
    /**
     * Holds the permission of the row clicked last; it is set just before requestPermission runs.
     */
    public String pendingPermission = "";

    /**
     * Assigned in setUpView; refreshPermissionStates and the consent click both dereference it.
     */
    public ConsentManager consentManager;

    // Bind button and label allow
    @BindView(R.id.tv_allow_storage)
    public TextView tvAllowStorage;
    @BindView(R.id.tv_allow_gallery)
    public TextView tvAllowGallery;
    @BindView(R.id.tv_allow_camera)
    public TextView tvAllowCamera;
    @BindView(R.id.rlt_consent)
    public RelativeLayout rltConsent;
    @BindView(R.id.rlt_access_storage)
    public RelativeLayout rltAccessStorage;
    @BindView(R.id.rlt_access_gallery)
    public RelativeLayout rltAccessGallery;

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, and running it
     * at construction meets that rule.
     */
    public ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new SwitchingCallback(this, 1)
    );

    /**
     * The RequestPermission contract delivers the grant result as a Boolean to
     * PermissionResultCallback.
     */
    public ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new PermissionResultCallback(this, 1)
    );

    @Override
    public final void setComponent(TransformedResult transformedResult) {

    }

    @Override
    public final void setUpView() {

        // Creates the static ConsentManager instance once; later calls reuse it.
        if (ConsentManager.instance == null) {
            ConsentManager.instance = new ConsentManager(this);
        }
        consentManager = ConsentManager.instance;
        // Must come after the assignment above, because the consent check at the end of
        // refreshPermissionStates dereferences consentManager.
        refreshPermissionStates();
    }

    @Override
    public final void startPresenter() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_permission_manager;
    }

    /**
     * Routing matches the labels set in refreshPermissionStates. A missing permission without a
     * rationale shows the system prompt (the allow label). Every other case opens app settings
     * (the go to settings label).
     */
    public final void requestPermission(String permission) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                openAppSettings();
            } else {
                permissionLauncher.launch(permission);
            }
        } else {
            openAppSettings();
        }
    }

    public final void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        String packageName = "com.jalnorex.slowmotion.fastmotion.video";
        Uri uri = Uri.parse("package:" + packageName);
        intent.setData(uri);
        AdsManager.Companion.getInstance().reload();
        // The outcome comes back through settingsLauncher's callback, not through
        // onActivityResult.
        settingsLauncher.launch(intent);
    }

    @OnClick({
            R.id.imgBack,
            R.id.tv_allow_camera,
            R.id.tv_allow_gallery,
            R.id.tv_allow_storage,
            R.id.tv_allow_consent})
    public void onClick(View view) {
        // Hidden rows still have cases here: on API 33 and up the storage row is gone, and below
        // it the gallery row is gone.
        switch (view.getId()) {
            case R.id.imgBack:
                super.onBackPressed();
                break;
            case R.id.tv_allow_camera:
                pendingPermission = Manifest.permission.CAMERA;
                requestPermission(Manifest.permission.CAMERA);
                break;
            case R.id.tv_allow_gallery:
                pendingPermission = Manifest.permission.READ_MEDIA_VIDEO;
                requestPermission(Manifest.permission.READ_MEDIA_VIDEO);
                break;
            case R.id.tv_allow_storage:
                pendingPermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.tv_allow_consent:
                // Throws NullPointerException if setUpView has not assigned the manager yet;
                // UserMessagingPlatform shows the form itself.
                Objects.requireNonNull(consentManager);
                // Show the consent options again
                UserMessagingPlatform.showPrivacyOptionsForm(this, ConsentRequest.DEFAULT);
                break;
        }
    }

    public final void refreshPermissionStates() {
        // CAMERA
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            // Examples: never asked gives allow; denied once, where a rationale is due, gives go
            // to settings; granted gives go to settings.
            tvAllowCamera.setText(getString(R.string.allow));
        } else {
            tvAllowCamera.setText(getString(R.string.go_to_settings));
        }

        // TIRAMISU is API 33, the level where READ_MEDIA_VIDEO exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            rltAccessStorage.setVisibility(View.GONE);
            // READ_MEDIA_VIDEO (API 33+)
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_VIDEO)) {
                tvAllowGallery.setText(getString(R.string.allow));
            } else {
                tvAllowGallery.setText(getString(R.string.go_to_settings));
            }
        } else {
            // WRITE_EXTERNAL_STORAGE (API 32 và dưới)
            rltAccessGallery.setVisibility(View.GONE);
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                tvAllowStorage.setText(getString(R.string.allow));
            } else {
                tvAllowStorage.setText(getString(R.string.go_to_settings));
            }
        }

        // Consent
        if (consentManager.consentInformation.getPrivacyOptionsRequirementStatus() == ConsentStatus.Requirement.REQUIRED) {
            // The row is only made visible here, never hidden, so in other cases it keeps the
            // visibility it already had.
            rltConsent.setVisibility(View.VISIBLE);
        }
    }
}
