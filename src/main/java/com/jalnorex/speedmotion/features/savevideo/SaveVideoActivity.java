/*
 * Shows the user's saved videos in a list where each can be opened in an external player,
 * multi-selected and deleted, and it offers to record or pick a new video for the editor. onCreate
 * binds the views, sets up the permission dialog for the running API level, and then either starts
 * a VideoLoader or shows the enable-access panel. addVideos puts a delivered list into both this
 * activity and the adapter, so the selection flags on each Video are shared state read by the
 * adapter, updateSelectedCount and the delete paths. Deleting goes through mediaHelper up to API
 * 29; from API 30 it sends a MediaStore delete request whose answer comes back in
 * onActivityResult. permissionDialog.permission decides which permission the dialog's actions
 * request.
 */
package com.jalnorex.speedmotion.features.savevideo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.data.model.Video;
import com.jalnorex.speedmotion.features.edit.edit2.EditActivity;
import com.jalnorex.speedmotion.features.gallery.GalleryActivity;
import com.jalnorex.speedmotion.features.gallery.PermissionDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.AdManager;
import unnamed.AnalyticsEvent;
import unnamed.CameraClickListener;
import unnamed.CodecUtils;
import unnamed.ErrorReporter;
import unnamed.GalleryClickListener;
import unnamed.InjectionComponent;
import unnamed.MediaResultCallback;
import jp.wasabeef.recyclerview.animators.FadeInDownAnimator;
import unnamed.PermissionCallback;
import androidx.core.content.PermissionChecker;
import unnamed.PermissionUtils;
import unnamed.VideoTask;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.SettingsResultCallback;
import unnamed.StorageResultCallback;
import unnamed.SwitchingCallback;
import unnamed.Analytics;
import unnamed.TransformedResult;
import unnamed.VideoListHost;
import unnamed.VideoListView;
import unnamed.VideoLoader;
import unnamed.UriPathResolver;

/**
 * Serves as the list view for the adapter and the helper, and as the permission dialog's callback,
 * so most entry points here are called from outside this class.
 */
public class SaveVideoActivity extends BaseActivity implements VideoListView, PermissionCallback {
    /**
     * Request code for the system delete confirmation; it differs from 1, the code recordVideo
     * uses for camera capture, so onActivityResult can tell the two apart.
     */
    public static final int DELETE_REQUEST_CODE = 0;
    
    
    /**
     * Built in injectComponent and linked back to this activity in attachCallback; its dialog and
     * context are used by the create-new chooser and by the editor launch after recording.
     */
    public VideoListHost mediaHelper;
    /**
     * Mirrors the select-all label: true when the label reads unselect-all, and recomputed after
     * every single toggle.
     */
    public boolean allSelected;
    /**
     * updateSelectedCount adds to this value instead of replacing it, so every caller sets it to 0
     * first; with 2 items selected, a second call without the reset would show 4.
     */
    public int selectedCount = 0;
    
    // View Binding - Layout Containers
    @BindView(R.id.layout_create_video)
    public LinearLayout layoutCreateVideo;
    @BindView(R.id.layoutNormal)
    public RelativeLayout layoutNormal;
    @BindView(R.id.layoutSelectAll)
    public RelativeLayout layoutSelectAll;
    
    // View Binding - TextViews
    @BindView(R.id.txt_title)
    public TextView txtTitle;
    @BindView(R.id.txtNumSelected)
    public TextView txtNumSelected;
    @BindView(R.id.txtSelectedAll)
    public TextView txtSelectedAll;
    
    // View Binding - Buttons
    @BindView(R.id.imgBack)
    public ImageView imgBack;
    @BindView(R.id.img_dell)
    public ImageView imgDell;
    
    // View Binding - Recycler View
    @BindView(R.id.rcvListVideo)
    public RecyclerView rcvListVideo;
    
    // View Binding - Empty State
    @BindView(R.id.btnCreateNew)
    public LinearLayout btnCreateNew;
    
    // View Binding - Layout Enable Access
    @BindView(R.id.layout_enable_access)
    public View layoutEnableAccess;
    /**
     * The text shown here is also read back in onClick to choose between a runtime request and the
     * settings page.
     */
    @BindView(R.id.txt_enable_access)
    public TextView txtEnableAccess;
    @BindView(R.id.txt_allow_permission)
    public TextView txtAllowPermission;
    @BindView(R.id.txt_content1)
    public TextView txtContent1;
    @BindView(R.id.txt_content2)
    public TextView txtContent2;
    
    /**
     * Made in init but only attached to the RecyclerView in addVideos, which also gives it the
     * list.
     */
    public SaveVideoAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * The same list object as the adapter's, so setting selected here is what the adapter draws.
     */
    public List<Video> videos;
    public Analytics analytics;
    public ProgressDialog loadingDialog;
    /**
     * Registered as field initializers so they exist before the activity starts, as the activity
     * result API requires; requestStoragePermission picks this one from API 33 onward.
     */
    public final ActivityResultLauncher<String> readMediaVideoLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new SwitchingCallback(this, 2));
    /**
     * Used below API 33 when the dialog's permission is not CAMERA.
     */
    public final ActivityResultLauncher<String> writeStorageLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new StorageResultCallback(this, 2));
    /**
     * Launched only while permissionDialog.permission is CAMERA, which showEmpty sets.
     */
    public final ActivityResultLauncher<String> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new MediaResultCallback(this, 1));
    /**
     * Receives the result of the app settings page opened by openAppSettings.
     */
    public final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new SettingsResultCallback(this, 1));
    /**
     * Its permission field is shared state: onCreate sets storage or media, showEmpty switches it
     * to CAMERA, and the enable-access button sets it back to storage.
     */
    public PermissionDialog permissionDialog;
    
    /**
     * Works in two modes: an open tap gives the video URI to any app that handles video with a
     * one-time read grant, and otherwise the tap toggles that item's selection.
     */
    @Override
    public void onVideoClicked(Video video, int position, boolean isOpenVideo) {
        Log.i("AIKO", video.uri.getPath());
        if (isOpenVideo) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(video.uri, "video/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Pauses the shared AdManager instance before the external player is started.
            AdManager.Companion.getInstance().pause();
            try {
                startActivity(intent);
            } catch (SecurityException e) {
                ErrorReporter.getInstance().report(e);
                Toast.makeText(this, "Missing storage permission to view the video.", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Zeroed before the recount, because updateSelectedCount accumulates.
            selectedCount = 0;
            videos.get(position).selected = !videos.get(position).selected;
            adapter.notifyItemChanged(position);
            updateSelectedCount();
            // With 5 videos, selecting the fifth gives 5, which is not below 5, so the label flips
            // to unselect-all; deselecting one gives 4 < 5 and flips it back.
            if (selectedCount < videos.size()) {
                txtSelectedAll.setText(getString(R.string.selectAll));
                allSelected = false;
            } else {
                txtSelectedAll.setText(getString(R.string.unSelectAll));
                allSelected = true;
            }
        }
    }
    
    /**
     * Deletes the item at position plus anything already selected. Up to API 29 the helper does
     * it; from API 30 the system shows a confirmation, and its result arrives in onActivityResult
     * under DELETE_REQUEST_CODE. A negative position adds nothing.
     */
    @Override
    public void onPageChanged(int position) {
        if (Build.VERSION.SDK_INT <= 29)
            mediaHelper.deleteVideos(videos, position);
        else {
            if (position >= 0) {
                // Marking the item selected is what lets the removal loop in onActivityResult drop
                // it from the list once the user confirms.
                videos.get(position).selected = true;
            }
            ArrayList<Uri> uris = new ArrayList<>();
            for (Video item : videos) {
                if (item.selected) {
                    uris.add(item.uri);
                }
            }
            // With nothing selected no request is sent and nothing changes.
            if (uris.size() == 0) {
                return;
            }
            PendingIntent intent = MediaStore.createDeleteRequest(getContentResolver(), uris);
            try {
                // If the intent sender fails, the exception is dropped and the list stays as it
                // was.
                startIntentSenderForResult(intent.getIntentSender(), DELETE_REQUEST_CODE, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
    }
    
    /**
     * Enters selection mode: it swaps the header, sets the adapter to select mode and rebinds
     * every row, then toggles the pressed item through the normal tap path so the count and label
     * update.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onVideoLongClicked(Video item, int position) {
        setSelectionMode(true);
        adapter.isSelectMode = true;
        adapter.notifyDataSetChanged();
        onVideoClicked(item, position, false);
        
    }
    
    /**
     * Starts GalleryActivity on top of this screen; this activity is not finished.
     */
    @Override
    public void refresh() {
        startActivity(new Intent(this, GalleryActivity.class));
    }
    
    /**
     * Leaves selection mode and shows the deleted message on every call. The list passed in is
     * only checked for emptiness; the videos field and the adapter keep their current list.
     */
    @Override
    public void showVideos(List<Video> videos) {
        clearSelection();
        adapter.isSelectMode = false;
        adapter.notifyDataSetChanged();
        imgDell.setVisibility(View.GONE);
        setSelectionMode(false);

        if (videos.size() == 0) {
            layoutCreateVideo.setVisibility(View.VISIBLE);
            btnCreateNew.setVisibility(View.VISIBLE);
        } else {
            layoutCreateVideo.setVisibility(View.GONE);
            btnCreateNew.setVisibility(View.GONE);
        }
        Toast.makeText(this, getResources().getString(R.string.deleted), Toast.LENGTH_LONG).show();
    }
    
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_studio;
    }
    
    /**
     * Only the item animator is attached here; the layout manager and adapter are attached in
     * addVideos. An overshoot tension of 1 makes rows go slightly past their place before they
     * settle.
     */
    public void init() {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new SaveVideoAdapter(this, videos, this);
        // Must run after the views are bound, since it touches rcvListVideo.
        FadeInDownAnimator overshootAnimator = new FadeInDownAnimator(new OvershootInterpolator(1f));
        rcvListVideo.setItemAnimator(overshootAnimator);
    }
    
    /**
     * Gives the helper a way to call back into this activity as its view.
     */
    @Override
    public void attachCallback() {
        mediaHelper.view = this;
    }
    
    /**
     * Dismisses the chooser dialog if it is still showing before the helper is released, so no
     * dialog window is left attached to a finished activity.
     */
    @Override
    public void releaseResources() {
        
        if (mediaHelper.dialog != null && mediaHelper.dialog.isShowing()) {
            mediaHelper.dialog.dismiss();
        }
        mediaHelper.release();
    }
    
    @Override
    public void injectComponent(TransformedResult component) {
        // Casts the component to InjectionComponent.Builder; a component of any other type throws
        // ClassCastException here.
        mediaHelper = new VideoListHost(((InjectionComponent.Builder) component).module);
    }
    
    /**
     * Below API 23 permissions are granted at install time, so this returns true. From 23 to 32 it
     * checks WRITE_EXTERNAL_STORAGE, and from 33 it checks READ_MEDIA_VIDEO, the same split used
     * by onCreate and requestStoragePermission.
     */
    public boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else if (Build.VERSION.SDK_INT < 33) {
            Log.d("LAM", "hasImagePermission: ");
            return PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        } else {
            Log.d("LAM", "hasImagePermission:2");
            return PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED;
        }
    }
    
    /**
     * Handles two results: code 1 from recordVideo's camera capture, and DELETE_REQUEST_CODE from
     * the system delete confirmation.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The camera app may return no intent or no URI; in that case the user is asked to
            // record again.
            final Uri uri = data != null ? data.getData() : null;
            if (uri != null) {
                // A dialog the user can't cancel covers the screen while the URI is turned into a
                // file path; each resolver outcome dismisses it.
                loadingDialog = new ProgressDialog(this);
                loadingDialog.setMessage(getString(R.string.loading));
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                UriPathResolver.resolve(this, uri, new UriPathResolver.Callback() {
                    @Override
                    public void onResolved(String path) {
                        // A null result means no Video could be built from the file, so the user
                        // sees the can't-edit message and the editor is not opened.
                        Video video = CodecUtils.createVideo(path, uri);
                        if (video == null) {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            Toast.makeText(SaveVideoActivity.this, getString(R.string.can_not_edit_video), Toast.LENGTH_SHORT).show();
                        } else {
                            // Processing starts on a background thread and the editor opens
                            // straight away, without waiting for it; the loading dialog goes first.
                            loadingDialog.dismiss();
                            new Thread(new VideoTask(this, video, 11)).start();
                            
                            video.path = path;
                            // open the recorded video in the editor
                            Intent intent = new Intent(mediaHelper.context, EditActivity.class);
                            intent.putExtra("Video", video);
                            mediaHelper.context.startActivity(intent);
                        }
                    }
                    
                    // A resolve failure only dismisses the dialog and shows no message.
                    @Override
                    public void onError() {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                });
            } else {
                Toast.makeText(this, getString(R.string.please_record_video), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == DELETE_REQUEST_CODE) {
            // The message is chosen before the branch, so the toast reports both a confirmed
            // delete and a cancelled one.
            String msg = (resultCode == RESULT_OK ? getString(R.string.deleted) : getString(R.string.delete_canceled));
            if (resultCode == RESULT_OK) {
                // The system deleted the selected videos, so they leave the list too.
                for (int i = videos.size() - 1; i >= 0; i--) {
                    if (videos.get(i).selected) {
                        videos.remove(i);
                    }
                }
                adapter.isSelectMode = false;
                adapter.notifyDataSetChanged();
                imgDell.setVisibility(View.GONE);
                setSelectionMode(false);
                // The empty-state views appear once the last video has been removed.
                if (videos.size() == 0) {
                    layoutCreateVideo.setVisibility(View.VISIBLE);
                    btnCreateNew.setVisibility(View.VISIBLE);
                } else {
                    layoutCreateVideo.setVisibility(View.GONE);
                    btnCreateNew.setVisibility(View.GONE);
                }
            }
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * Logs the back event on every press. While the list is in select mode, the first press only
     * leaves select mode and clears all flags; the next press leaves the screen.
     */
    @Override
    public void onBackPressed() {
        analytics.logEvent(new AnalyticsEvent("SaveScr_ButtonBack_Clicked", new Bundle()));
        if (adapter != null && adapter.isSelectMode) {
            adapter.isSelectMode = false;
            clearSelection();
            adapter.notifyDataSetChanged();
            imgDell.setVisibility(View.GONE);
            setSelectionMode(false);
            
        } else {
            super.onBackPressed();
        }
    }
    
    /**
     * Cancelling the storage or media prompt closes the screen, because the list is only loaded
     * once that access is held; cancelling the camera prompt keeps the screen open.
     */
    @Override
    public void onCancel() {
        if (!permissionDialog.permission.equals(Manifest.permission.CAMERA)) {
            finish();
        }
    }
    
    /**
     * Dispatches by view id to back, the create-new chooser, delete, select-all toggle and the
     * enable-access button.
     */
    @OnClick
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack || v.getId() == R.id.imgExit) {
            onBackPressed();
        } else if (v.getId() == R.id.btnCreateNew) {
            // chooser dialog: record with the camera or pick from the gallery
            mediaHelper.dialog = new Dialog(mediaHelper.context, com.facebook.R.style.Theme_AppCompat_Dialog_Alert);
            Window window = mediaHelper.dialog.getWindow();
            if (window != null) {
                // requestFeature has to run before setContentView, so the window is set up before
                // the layout is set.
                window.requestFeature(Window.FEATURE_NO_TITLE);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            mediaHelper.dialog.setContentView(R.layout.dialog_create_now);
            mediaHelper.dialog.findViewById(R.id.btn_camera).setOnClickListener(new CameraClickListener(mediaHelper, 6));
            mediaHelper.dialog.findViewById(R.id.btn_gallery).setOnClickListener(new GalleryClickListener(mediaHelper, 3));
            mediaHelper.dialog.show();
        } else if (v.getId() == R.id.img_dell) {
            // Same split as onPageChanged; -1 adds no extra item, so only the checked videos are
            // deleted.
            if (Build.VERSION.SDK_INT <= 29)
                mediaHelper.deleteVideos(videos, -1);
            else {
                ArrayList<Uri> uris = new ArrayList<>();
                for (Video item : videos) {
                    if (item.selected) {
                        uris.add(item.uri);
                    }
                }
                if (uris.size() == 0) {
                    return;
                }
                PendingIntent intent = MediaStore.createDeleteRequest(getContentResolver(), uris);
                try {
                    startIntentSenderForResult(intent.getIntentSender(), DELETE_REQUEST_CODE, null, 0, 0, 0);
                } catch (IntentSender.SendIntentException ignored) {
                }
            }
            
        } else if (v.getId() == R.id.txtSelectedAll) {
            // Zeroed because updateSelectedCount adds to it. The toggle sets every flag to the
            // same value and flips the label, so with 3 videos the count ends at 3 or 0.
            selectedCount = 0;
            if (!allSelected) {
                txtSelectedAll.setText(getString(R.string.unSelectAll));
                allSelected = true;
                for (Video item : videos) {
                    item.selected = true;
                }
            } else {
                txtSelectedAll.setText(getString(R.string.selectAll));
                allSelected = false;
                for (Video item : videos) {
                    item.selected = false;
                }
            }
            updateSelectedCount();
            adapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.txt_enable_access) {
            // Resets the permission, which may still be CAMERA after showEmpty, so the storage
            // branch runs. From API 33 requestStoragePermission still asks for READ_MEDIA_VIDEO,
            // because once the permission is not CAMERA it chooses by API level.
            permissionDialog.permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            // The allow label means a runtime request; any other label opens the app settings
            // page.
            if (txtEnableAccess.getText().toString().equals(getString(R.string.allow))) {
                requestStoragePermission();
            } else {
                openAppSettings();
            }
        }
    }
    
    /**
     * Views are bound before init, which uses rcvListVideo. The permission dialog's text and
     * fromSettings flag are then set for the running API level before the load-or-prompt decision.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        analytics = Analytics.instance;
        analytics.logEvent(new AnalyticsEvent("SaveScr_Show", new Bundle()));
        init();
        permissionDialog = new PermissionDialog(this);
        // Makes this activity receive the dialog's cancel and request actions.
        permissionDialog.callback = this;
        permissionDialog.permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // From API 33 the dialog asks for video media; from 23 to 32 it asks for storage; below 23
        // it keeps its default text and is never shown.
        if (Build.VERSION.SDK_INT >= 33) {
            ((TextView) permissionDialog.findViewById(R.id.txt_title)).setText(getString(R.string.pdf_scanner_would_like_to_access_your_photos));
            ((TextView) permissionDialog.findViewById(R.id.txt_content1)).setText(getString(R.string.content_convert_storage));
            permissionDialog.permission = Manifest.permission.READ_MEDIA_VIDEO;
            if (!PermissionUtils.isGranted(this, Manifest.permission.READ_MEDIA_VIDEO)) {
                ((TextView) permissionDialog.findViewById(R.id.txt_allow)).setText(getString(R.string.allow));
                permissionDialog.fromSettings = false;
            } else {
                permissionDialog.fromSettings = true;
                ((TextView) permissionDialog.findViewById(R.id.txt_allow)).setText(getString(R.string.go_to_settings));
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ((TextView) permissionDialog.findViewById(R.id.txt_title)).setText(getString(R.string.pdf_scanner_would_like_to_access_your_storage));
            ((TextView) permissionDialog.findViewById(R.id.txt_content1)).setText(getString(R.string.content_convert_image));
            if (!PermissionUtils.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ((TextView) permissionDialog.findViewById(R.id.txt_allow)).setText(getString(R.string.allow));
                permissionDialog.fromSettings = false;
            } else {
                ((TextView) permissionDialog.findViewById(R.id.txt_allow)).setText(getString(R.string.go_to_settings));
                permissionDialog.fromSettings = true;
            }
        }
        // Below API 23 this is always true, so the list loads at once.
        if (hasStoragePermission()) {
            loadVideos();
        } else {
            showPermissionRequest();
            // From API 23 both the inline panel and the dialog are shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                permissionDialog.show();
            }
        }
    }
    
    /**
     * If no app can handle video capture, nothing happens; otherwise the result comes back as
     * request code 1.
     */
    public void recordVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 1);
        }
    }
    
    /**
     * Starts a capture when the camera permission is held or not needed. Otherwise it points the
     * dialog at CAMERA, with a settings variant when PermissionUtils reports the permission as
     * granted, and shows it.
     */
    @Override
    public void showEmpty() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            recordVideo();
        } else {
            // Switching to CAMERA sends the dialog's request to cameraLauncher, and a cancel then
            // no longer finishes the screen.
            permissionDialog.permission = Manifest.permission.CAMERA;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!PermissionUtils.isGranted(this, Manifest.permission.CAMERA)) {
                    ((TextView) permissionDialog.findViewById(R.id.txt_title)).setText(getString(R.string.pdf_scanner_would_like_to_access_your_camera));
                    ((TextView) permissionDialog.findViewById(R.id.txt_content1)).setText(getString(R.string.content_convert_camera));
                    ((TextView) permissionDialog.findViewById(R.id.txt_allow)).setText(getString(R.string.allow));
                    permissionDialog.fromSettings = false;
                } else {
                    ((TextView) permissionDialog.findViewById(R.id.txt_title)).setText(getString(R.string.pdf_scanner_would_like_to_access_your_camera));
                    ((TextView) permissionDialog.findViewById(R.id.txt_content1)).setText(getString(R.string.content_convert_camera));
                    ((TextView) permissionDialog.findViewById(R.id.txt_allow)).setText(getString(R.string.go_to_settings));
                    permissionDialog.fromSettings = true;
                }
            }
            permissionDialog.show();
        }
    }
    
    public void loadVideos() {
        
        // The panel is hidden before loading, since access is held at this point.
        layoutEnableAccess.setVisibility(View.GONE);
        new VideoLoader(mediaHelper, this).execute();
    }
    
    /**
     * Fills the inline panel for the running API level. The button label depends on
     * PermissionUtils.isGranted, and onClick reads that label back to decide what to do.
     */
    public void showPermissionRequest() {
        layoutEnableAccess.setVisibility(View.VISIBLE);
        txtAllowPermission.setTextColor(getResources().getColor(R.color.white));
        txtContent1.setTextColor(getResources().getColor(R.color.white));
        txtContent2.setTextColor(getResources().getColor(R.color.white));
        if (Build.VERSION.SDK_INT >= 33) {
            txtAllowPermission.setText(R.string.allow_photos_access);
            txtContent1.setText(R.string.content_convert_storage);
            if (!PermissionUtils.isGranted(this, Manifest.permission.READ_MEDIA_VIDEO)) {
                txtEnableAccess.setText(getString(R.string.allow));
            } else txtEnableAccess.setText(getString(R.string.go_to_settings));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            
            txtContent1.setText(R.string.content_convert_image);
            txtAllowPermission.setText(R.string.allow_storage_access);
            if (!PermissionUtils.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                txtEnableAccess.setText(getString(R.string.allow));
            } else {
                txtEnableAccess.setText(getString(R.string.go_to_settings));
            }
        }
    }
    
    public void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI opens this app's own details page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        settingsLauncher.launch(intent);
    }
    
    /**
     * Clears every flag and the count; allSelected and the label text are left as they are.
     */
    public void clearSelection() {
        selectedCount = 0;
        for (Video item : videos) {
            item.selected = false;
        }
    }
    
    /**
     * Handles camera as well as storage, depending on permissionDialog.permission. Each branch
     * skips the launch when PermissionUtils already reports the permission as granted.
     */
    public void requestStoragePermission() {
        if (permissionDialog.permission.equals(Manifest.permission.CAMERA)) {
            if (!PermissionUtils.isGranted(this, Manifest.permission.CAMERA)) {
                cameraLauncher.launch(Manifest.permission.CAMERA);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Log.d("LAM", "hasImagePermission: ");
            if (!PermissionUtils.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                writeStorageLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        } else {
            Log.d("LAM", "hasImagePermission:2");
            if (!PermissionUtils.isGranted(this, Manifest.permission.READ_MEDIA_VIDEO)) {
                readMediaVideoLauncher.launch(Manifest.permission.READ_MEDIA_VIDEO);
            }
        }
    }
    
    @Override
    public void requestPermission() {
        // Called by the permission dialog; it asks for whatever permission the dialog currently
        // holds.
        requestStoragePermission();
    }
    
    public void onOpenSettingsRequested() {
        openAppSettings();
    }
    
    /**
     * Stores the same list reference in this activity and the adapter, so selection changes made
     * here are seen in the rows; the layout manager and adapter are attached here, and the
     * empty-state views follow the list size.
     */
    @Override
    public void addVideos(List<Video> videoList) {
        this.videos = videoList;
        adapter.videos = videoList;
        rcvListVideo.setLayoutManager(layoutManager);
        rcvListVideo.setAdapter(adapter);

        if (videoList.size() == 0) {
            layoutCreateVideo.setVisibility(View.VISIBLE);
            btnCreateNew.setVisibility(View.VISIBLE);
        } else {
            layoutCreateVideo.setVisibility(View.GONE);
            btnCreateNew.setVisibility(View.GONE);
        }
    }
    
    /**
     * Swaps between the normal header and the select-all header; only one is visible at a time.
     */
    public void setSelectionMode(boolean isSelectMode) {
        if (isSelectMode) {
            layoutSelectAll.setVisibility(View.VISIBLE);
            layoutNormal.setVisibility(View.GONE);
        } else {
            layoutSelectAll.setVisibility(View.GONE);
            layoutNormal.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Dismisses any loading dialog, starts a VideoTask for the given video on a new thread, and
     * opens the editor at once without waiting for that task.
     */
    @Override
    public void removeVideo(Video selectedVideo) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        new Thread(new VideoTask(this, selectedVideo, 12)).start();
        
        Intent intent = new Intent(this, EditActivity.class);
        intent.putExtra("Video", selectedVideo);
        startActivity(intent);
    }
    
    /**
     * Adds the number of selected items to the current count and shows it with the selected label.
     * The delete button is visible only when the total is above 0.
     */
    public void updateSelectedCount() {
        for (Video it : videos) {
            if (it.selected) {
                selectedCount++;
            }
        }
        String msg = selectedCount + " " + getString(R.string.video_selected);
        txtNumSelected.setText(msg);
        if (selectedCount > 0) {
            imgDell.setVisibility(View.VISIBLE);
        } else {
            imgDell.setVisibility(View.GONE);
        }
    }
}
