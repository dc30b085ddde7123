/*
 * Lists the device's video folders and their videos so the user can pick a video or record a new
 * one, then opens the chosen video in EditActivity. setUpView fills in the permission dialog for
 * the running API level, then either starts the folder load through the presenter (showGallery) or
 * shows the enable-access layout. The presenter reports back through onFolderAdded and
 * onFoldersLoaded, which pick a folder named "camera" or the first one. displayFolder asks the
 * presenter for that folder's videos, which arrive one by one in onVideoAdded. Fields such as
 * currentFolder, selectedVideo, pendingEditOnResume, finishAfterEdit and
 * permissionDialog.permission carry state between these callbacks, clicks and lifecycle methods.
 */
package com.jalnorex.speedmotion.features.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.base.Preconditions;
import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.data.model.Video;
import com.jalnorex.speedmotion.features.edit.edit2.EditActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import unnamed.TaskRunnable;
import unnamed.VideoFolder;
import unnamed.PermissionCallback;
import unnamed.VideoTask;
import unnamed.OverlayUpdateListener;
import unnamed.FolderAnimator;
import unnamed.AnalyticsEvent;
import unnamed.SwitchingCallback;
import unnamed.BaseActivity;
import unnamed.AppComponent;
import unnamed.SettingsResultCallback;
import unnamed.UriPathResolver;
import unnamed.VideoPermissionCallback;
import unnamed.PermissionHelper;
import unnamed.StoragePermissionCallback;
import unnamed.GalleryView;
import unnamed.PresenterConsumer;
import unnamed.VideoFolderLoader;
import unnamed.VideoPathCallback;
import unnamed.TransformedResult;
import unnamed.GalleryPresenter;
import unnamed.BackgroundTask;
import unnamed.CodecUtils;
import unnamed.DispatchRunnable;

public class GalleryActivity
extends BaseActivity
implements GalleryView, PermissionCallback {
    @BindView(R.id.btn_folder_name)
    public View btnFolderName;
    @BindView(R.id.btn_next)
    public View btnNext;
    /**
     * Created in injectDependencies, which must run before setUpView. setUpView sets its view to
     * this activity, so presenter.view.displayFolder calls land back in displayFolder here.
     */
    public GalleryPresenter presenter;
    /**
     * Its folders list is scanned for the camera folder in onFolderAdded and onFoldersLoaded. An
     * empty list at that point shows the empty layout.
     */
    public GalleryFolderAdapter folderAdapter;
    /**
     * Once any video arrives, its videos list holds an empty placeholder at index 0. A
     * selectedPosition of -1 means no item is marked.
     */
    public GalleryVideoAdapter videoAdapter;
    @BindView(R.id.layout_enable_access)
    public View layoutEnableAccess;
    @BindView(R.id.layout_empty)
    public View layoutEmpty;
    @BindView(R.id.loading_bar)
    public ProgressBar loadingBar;
    @BindView(R.id.overlay_view)
    public View overlayView;
    @BindView(R.id.rcv_folder)
    public RecyclerView rcvFolder;
    @BindView(R.id.rcv_video)
    public RecyclerView rcvVideo;
    @BindView(R.id.txt_allow_permission)
    public TextView txtAllowPermission;
    @BindView(R.id.txt_content1)
    public TextView txtContent1;
    @BindView(R.id.txt_content2)
    public TextView txtContent2;
    @BindView(R.id.txt_enable_access)
    public TextView txtEnableAccess;
    @BindView(R.id.txt_folder_name)
    public TextView txtFolderName;
    @BindView(R.id.txtCreateNew)
    public View txtCreateNew;
    @BindView(R.id.img_arrow)
    public ImageView imgArrow;
    /**
     * Set by displayFolder and onFolderSelected. onFolderSelected compares against it so that
     * choosing the folder already shown does not reload its videos.
     */
    public VideoFolder currentFolder;
    /**
     * Read by the Next button, by onResume and by onVideoAdded, which marks a newly added video
     * whose uri path matches this one.
     */
    public Video selectedVideo;
    /**
     * Replaced with a new non-cancelable dialog on each Next tap and each camera result. Every
     * dismiss path first checks that it exists and is showing.
     */
    public ProgressDialog loadingDialog;
    /**
     * Its permission string decides which permission askPermission requests and whether onCancel
     * closes the screen. fromSettings is true when the permission is blocked and only the settings
     * screen can grant it.
     */
    public PermissionDialog permissionDialog;
    /**
     * Recorded once after the first layout in showGallery. The folder list is open at folderY and
     * closed at folderY minus folderHeight.
     */
    public int folderY = 0;
    public int folderHeight = 0;
    /**
     * Toggled by the folder-name button and cleared by closeFolderList. It decides whether the
     * next tap opens or closes the list.
     */
    public boolean isFolderOpen = false;
    /**
     * Set by onVideoSelected when the window is hidden, and cleared in onResume once the editor
     * has been opened.
     */
    public boolean pendingEditOnResume = false;
    public boolean finishAfterEdit;
    /**
     * All four launchers are registered as field initializers, so registration happens during
     * construction, before the activity is started, as the Activity Result API requires.
     */
    public final ActivityResultLauncher<String> requestVideoPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new VideoPermissionCallback(this, 0));
    public final ActivityResultLauncher<String> requestStoragePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new StoragePermissionCallback(this, 0));
    public final ActivityResultLauncher<String> requestCameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new SwitchingCallback(this, 0));
    public final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SettingsResultCallback(this, 0));
    /**
     * Once true, later folder arrivals no longer change the displayed folder.
     */
    public boolean cameraFolderSelected = false;

    /**
     * isShown is false while the window is hidden, for example behind the camera app. In that case
     * the video becomes selectedVideo, which onResume opens in the editor.
     */
    @Override
    public void onVideoSelected(Video video) {
        // Opening the editor is postponed until the activity is visible again.
        if (this.getWindow().getDecorView().getRootView().isShown()) {
            this.openEditor(video);
        } else {
            this.selectedVideo = video;
            this.pendingEditOnResume = true;
        }
    }

    /**
     * Switching folders empties the video list and marks the loading bar before asking the
     * presenter for the new folder's videos, which come back through onVideoAdded. The list is
     * closed even when the same folder is tapped again.
     */
    @Override
    public void onFolderSelected(VideoFolder folder) {
        if (!this.currentFolder.equals(folder)) {
            this.loadingBar.setVisibility(View.VISIBLE);
            this.currentFolder = folder;
            this.folderAdapter.selectFolder(folder);
            this.txtFolderName.setText(folder.name);
            GalleryVideoAdapter videoAdapter = this.videoAdapter;
            // Resetting to -1 keeps no highlight pointing into the list that is about to be
            // emptied.
            videoAdapter.selectedPosition = -1;
            // The size is taken before clear(), because afterwards it would be 0 and the removal
            // notice would cover no items. With 5 items the range removed is positions 0 to 4.
            int size = videoAdapter.videos.size();
            videoAdapter.videos.clear();
            videoAdapter.notifyItemRangeRemoved(0, size);
            this.presenter.loadVideos(folder);
        }
        this.closeFolderList();
    }

    /**
     * With no folders at all, this shows the empty layout and leaves Next disabled with the gray
     * background. Otherwise, unless a camera folder was already chosen, it displays the camera
     * folder or, failing that, the first folder.
     */
    @Override
    public void onFoldersLoaded() {
        int totalFolder = this.folderAdapter.folders.size();
        if (totalFolder > 0) {
            if (!this.cameraFolderSelected) {
                List<VideoFolder> folders = this.folderAdapter.folders;
                if (folders.size() != 0) {
                    boolean cameraFolderSelected = false;
                    int i = 0;
                    // Prefer the camera folder, otherwise fall back to the first one.
                    while (true) {
                        if (i < folders.size()) {
                            if (folders.get(i).name.equalsIgnoreCase("camera")) {
                                // presenter.view is this activity, as set in setUpView, so this
                                // runs displayFolder here.
                                this.presenter.view.displayFolder(folders.get(i));
                                cameraFolderSelected = true;
                                break;
                            }
                            ++i;
                            continue;
                        }
                        // Reached only when the loop runs past the end without a match. For
                        // ["Movies", "Download"] it displays Movies and leaves
                        // cameraFolderSelected false. For ["Movies", "Camera"] the loop stops at i
                        // = 1 and never gets here.
                        this.presenter.view.displayFolder(folders.get(0));
                        cameraFolderSelected = false;
                        break;
                    }
                    this.cameraFolderSelected = cameraFolderSelected;
                }
            }
        } else {
            this.layoutEmpty.setVisibility(View.VISIBLE);
            this.rcvVideo.setVisibility(View.GONE);
            this.btnNext.setEnabled(false);
            this.loadingBar.setVisibility(View.INVISIBLE);
            this.btnNext.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.bg_button_next_gray, null));
        }
    }

    /**
     * Each folder is appended as it arrives. Unlike onFoldersLoaded there is no fallback here:
     * until a folder named "camera" appears, no folder is displayed by this method.
     */
    @Override
    public void onFolderAdded(VideoFolder folder) {
        this.loadingBar.setVisibility(View.INVISIBLE);
        this.folderAdapter.folders.add(folder);
        this.folderAdapter.notifyDataSetChanged();
        if (!this.cameraFolderSelected) {
            List<VideoFolder> folders = this.folderAdapter.folders;
            boolean isCameraFolderSelected = false;
            int i = 0;
            while (true) {
                if (i < folders.size()) {
                    // Lower-casing the name makes "Camera" and "CAMERA" match, as equalsIgnoreCase
                    // does in onFoldersLoaded.
                    if (folders.get(i).name.toLowerCase().equals("camera")) {
                        this.presenter.view.displayFolder(folders.get(i));
                        isCameraFolderSelected = true;
                        break;
                    }
                    ++i;
                    continue;
                }
                break;
            }
            this.cameraFolderSelected = isCameraFolderSelected;
        }
    }

    /**
     * Appends one video to the current folder's list, placing the placeholder item first when the
     * list is still empty.
     */
    @Override
    public void onVideoAdded(Video video) {
        if (this.loadingBar.getVisibility() == View.VISIBLE) {
            this.loadingBar.setVisibility(View.INVISIBLE);
        }
        // The match uses the uri path, not object identity, so a new Video object for the same
        // file is still marked as selected.
        if (this.selectedVideo != null && this.selectedVideo.uri.getPath().equals(video.uri.getPath())) {
            video.selected = true;
        }
        GalleryVideoAdapter videoAdapter = this.videoAdapter;
        if (video.selected) {
            // The position is computed before the insert, and it equals the index the video is
            // about to get. With an empty list the size is 0, so the position is 1: the
            // placeholder goes to 0 and the video to 1. With a placeholder and 3 videos the size
            // is 4, and the new video lands at index 4.
            videoAdapter.selectedPosition = Math.max(1, videoAdapter.videos.size());
        }
        // The list starts with an empty placeholder item.
        if (videoAdapter.videos.size() == 0) {
            videoAdapter.videos.add(new Video());
            videoAdapter.notifyItemInserted(0);
        }
        videoAdapter.videos.add(video);
        videoAdapter.notifyItemInserted(videoAdapter.videos.size() - 1);
    }

    /**
     * Unlike onFolderSelected, this does not clear the video list first. It makes the folder
     * button visible and starts loading the folder's videos.
     */
    @Override
    public void displayFolder(VideoFolder folder) {
        this.currentFolder = folder;
        this.btnFolderName.setVisibility(View.VISIBLE);
        this.folderAdapter.selectFolder(folder);
        this.txtFolderName.setText(folder.name);
        this.presenter.loadVideos(folder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gallery;
    }

    /**
     * Next starts disabled. The permission dialog is prepared for the running API level before the
     * permission check decides between the gallery and the enable-access layout.
     */
    @Override
    public void setUpView() {
        Bundle bundle = new Bundle();
        analytics.logEvent(new AnalyticsEvent("GalleryScr_Show1", bundle));
        this.presenter.view = this;
        this.btnNext.setEnabled(false);
        this.btnNext.setBackgroundResource(R.drawable.bg_button_next_disable);
        this.permissionDialog = new PermissionDialog(this);
        // Storage is the default permission. On API 33 and above it is replaced by
        // READ_MEDIA_VIDEO below.
        this.permissionDialog.permission = "android.permission.WRITE_EXTERNAL_STORAGE";
        PermissionDialog permissionDialog = this.permissionDialog;
        permissionDialog.callback = this;
        if (Build.VERSION.SDK_INT >= 33) {
            TextView textView = permissionDialog.findViewById(R.id.txt_title);
            textView.setText(getString(R.string.pdf_scanner_would_like_to_access_your_photos));
            TextView textView1 = permissionDialog.findViewById(R.id.txt_content1);
            textView1.setText(getString(R.string.content_convert_storage));
            permissionDialog.permission = "android.permission.READ_MEDIA_VIDEO";
            // A blocked permission can no longer be requested from the app, so the button reads
            // go-to-settings and fromSettings is set.
            if (!PermissionHelper.isBlocked(this, "android.permission.READ_MEDIA_VIDEO")) {
                TextView textView2 = permissionDialog.findViewById(R.id.txt_allow);
                textView2.setText(getString(R.string.allow));
                permissionDialog.fromSettings = false;
            } else {
                permissionDialog.fromSettings = true;
                TextView textView3 = permissionDialog.findViewById(R.id.txt_allow);
                textView3.setText(getString(R.string.go_to_settings));
            }
        } else if (Build.VERSION.SDK_INT >= 23) {
            TextView textView = permissionDialog.findViewById(R.id.txt_title);
            textView.setText(getString(R.string.pdf_scanner_would_like_to_access_your_storage));
            TextView textView4 = this.permissionDialog.findViewById(R.id.txt_content1);
            textView4.setText(getString(R.string.content_convert_image));
            if (!PermissionHelper.isBlocked(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                TextView textView5 = this.permissionDialog.findViewById(R.id.txt_allow);
                textView5.setText(getString(R.string.allow));
                this.permissionDialog.fromSettings = false;
            } else {
                TextView textView6 = this.permissionDialog.findViewById(R.id.txt_allow);
                textView6.setText(getString(R.string.go_to_settings));
                this.permissionDialog.fromSettings = true;
            }
        }
        if (this.hasImagePermission()) {
            this.showGallery();
        } else {
            this.showPermissionRequest();
            // Below API 23, hasImagePermission already returned true, so this branch runs only on
            // 23 and above.
            if (Build.VERSION.SDK_INT >= 23) {
                this.permissionDialog.show();
            }
        }
    }

    /**
     * The component is cast to AppComponent.Holder. checkNotNull throws a NullPointerException if
     * its activity is null. Both adapters start with empty lists that the presenter callbacks fill
     * later.
     */
    @Override
    public void injectDependencies(TransformedResult applicationComponent) {
        AppComponent.Holder holder = (AppComponent.Holder) applicationComponent;
        Activity activity = Preconditions.checkNotNull(holder.activity);
        this.presenter = new GalleryPresenter(activity);
        Activity folderActivity = Preconditions.checkNotNull(holder.activity);
        ArrayList<VideoFolder> folders = new ArrayList<>();
        this.folderAdapter = new GalleryFolderAdapter(folderActivity, folders);
        Activity videoActivity = Preconditions.checkNotNull(holder.activity);
        ArrayList<Video> videos = new ArrayList<>();
        this.videoAdapter = new GalleryVideoAdapter(videoActivity, videos);
    }

    /**
     * Checks the permission that the gallery needs on the running API level. For example, on API
     * 30 it checks WRITE_EXTERNAL_STORAGE, and on API 34 it checks READ_MEDIA_VIDEO.
     */
    public boolean hasImagePermission() {
        // Below API 23 there are no runtime permissions, so access is assumed.
        int permission;
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        if (Build.VERSION.SDK_INT < 33) {
            Log.d("DEV", "hasImagePermission: ");
            permission = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        } else {
            Log.d("DEV", "hasImagePermission:2");
            permission = ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_VIDEO");
        }
        return permission == PackageManager.PERMISSION_GRANTED;
    }

    // Request code 1 is the camera capture, 95 the editor.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1) {
            // Every camera result, including a cancelled one, posts this task 500 ms later.
            new Handler().postDelayed(new TaskRunnable(this, 11), 500L);
        }
        // A cancelled capture only reaches the delayed task above.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // A successful capture without a data uri only shows the please-record toast.
            Uri uri = intent.getData();
            if (uri != null) {
                this.loadingDialog = new ProgressDialog(this);
                this.loadingDialog.setMessage(this.getString(R.string.loading));
                this.loadingDialog.setCancelable(false);
                this.loadingDialog.show();
                // The path is resolved asynchronously, and the non-cancelable loading dialog stays
                // up until onResolved or onError dismisses it.
                UriPathResolver.resolve(this, uri, new UriPathResolver.Callback(){

                    @Override
                    public void onResolved(String path) {
                        Video video = CodecUtils.createVideo(path, uri);
                        // When no Video can be created from the path, the dialog is dismissed and
                        // a cannot-edit toast is shown.
                        if (video == null) {
                            Dialog dialog = GalleryActivity.this.loadingDialog;
                            if (dialog != null && dialog.isShowing()) {
                                GalleryActivity.this.loadingDialog.dismiss();
                            }
                            Toast.makeText(GalleryActivity.this, GalleryActivity.this.getString(R.string.can_not_edit_video), Toast.LENGTH_SHORT).show();
                        } else {
                            new Thread(new VideoTask(this, video, 16)).start();
                            // The resolved path is stored on the video before it is handed to
                            // onVideoSelected, which then opens the editor now or defers it to
                            // onResume.
                            video.path = path;
                            GalleryActivity.this.onVideoSelected(video);
                            // Set only when onVideoSelected put the editor off to onResume: that
                            // editor then finishes this screen, and no later pick does.
                            GalleryActivity.this.finishAfterEdit = GalleryActivity.this.pendingEditOnResume;
                        }
                    }

                    @Override
                    public void onError() {
                        Dialog dialog = GalleryActivity.this.loadingDialog;
                        if (dialog != null && dialog.isShowing()) {
                            GalleryActivity.this.loadingDialog.dismiss();
                        }
                    }
                });
            } else {
                Toast.makeText(this, this.getString(R.string.please_record_video), Toast.LENGTH_LONG).show();
            }
        }
        if (requestCode == 95 && resultCode == RESULT_OK && intent != null) {
            intent.getBooleanExtra("IS_SHOW_ADS_BACK_EDIT", false);
        }
    }

    /**
     * Cancelling the camera dialog keeps the screen open. Cancelling the storage or video dialog
     * finishes the activity, because the gallery cannot be listed without that permission.
     */
    @Override
    public void onCancel() {
        if (!this.permissionDialog.permission.equals("android.permission.CAMERA")) {
            this.finish();
        }
    }

    @OnClick
    @SuppressLint(value={"StaticFieldLeak"})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtCreateNew: {
                // Below API 23 the camera permission is granted at install.
                boolean hasPermission = Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
                if (hasPermission) {
                    // With permission granted, recording starts straight away. Otherwise the
                    // shared dialog is switched to camera wording before being shown.
                    this.openCamera();
                    break;
                }
                // This sets permissionDialog.permission to CAMERA, so askPermission and onCancel
                // now act on the camera until something resets it.
                this.prepareCameraPermissionDialog();
                this.permissionDialog.show();
                break;
            }
            case R.id.overlay_view: {
                this.closeFolderList();
                break;
            }
            case R.id.btn_next: {
                Bundle bundle = new Bundle();
                analytics.logEvent(new AnalyticsEvent("GalleryScr_ButtonNext_Clicked1", bundle));
                // A disabled view receives no clicks, so further taps do nothing until the button
                // is enabled again. A task is posted to run after 1000 ms.
                this.btnNext.setEnabled(false);
                new Handler().postDelayed(new DispatchRunnable(this, 17), 1000L);
                this.loadingDialog = new ProgressDialog(this);
                this.loadingDialog.setMessage(this.getString(R.string.loading));
                this.loadingDialog.setCancelable(false);
                this.loadingDialog.show();
                // With nothing selected, the dialog just shown is dismissed again after a toast.
                if (this.selectedVideo == null) {
                    Toast.makeText(this, this.getString(R.string.select_video_to_edit), Toast.LENGTH_SHORT).show();
                    Dialog dialog = this.loadingDialog;
                    if (dialog == null || !dialog.isShowing()) break;
                    this.loadingDialog.dismiss();
                    break;
                }
                new Thread(new BackgroundTask(this, 20)).start();
                GalleryPresenter galleryPresenter = this.presenter;
                Video video = this.selectedVideo;
                if (video == null) {
                    Context context = galleryPresenter.context;
                    Toast.makeText(context, context.getString(R.string.please_select_a_video), Toast.LENGTH_SHORT).show();
                    galleryPresenter.view.onError();
                    break;
                }
                // The selected video's uri is resolved with the presenter's context, and the
                // result goes to VideoPathCallback together with the presenter and the video.
                UriPathResolver.resolve(galleryPresenter.context, video.uri, new VideoPathCallback(galleryPresenter, video));
                break;
            }
            case R.id.btn_folder_name: {
                Bundle bundle = new Bundle();
                analytics.logEvent(new AnalyticsEvent("GalleryScr_ButtonShowMore_Clicked1", bundle));
                if (!this.isFolderOpen) {
                    this.isFolderOpen = true;
                    // Opening moves the list to folderY, the position recorded in showGallery. The
                    // update listener keeps the overlay in step with the list.
                    this.rcvFolder.animate().y(this.folderY).setDuration(250).setUpdateListener(new OverlayUpdateListener(this.rcvFolder, this.overlayView)).start();
                    // The arrow points up, at 180 degrees, while the list is open, and
                    // closeFolderList turns it back to 0.
                    this.imgArrow.setRotation(180.0f);
                    break;
                }
                this.closeFolderList();
                break;
            }
            case R.id.btn_back: {
                Bundle bundle = new Bundle();
                analytics.logEvent(new AnalyticsEvent("GalleryScr_ButtonBack_Clicked1", bundle));
                super.onBackPressed();
                break;
            }
            case R.id.txt_enable_access: {
                // Reset to storage because a camera request may have changed it, so askPermission
                // takes the storage or video branch.
                this.permissionDialog.permission = "android.permission.WRITE_EXTERNAL_STORAGE";
                // The button text, set in showPermissionRequest, decides the path: "allow"
                // requests the permission in-app, and any other text opens the app settings.
                if (this.txtEnableAccess.getText().toString().equals(this.getString(R.string.allow))) {
                    this.askPermission();
                    break;
                }
                this.launchAppSettings();
                break;
            }
        }
    }

    @Override
    public void hideLoading() {
        this.loadingBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Dismisses the loading dialog if one exists and is showing. It is called from the Next path
     * when no video is selected.
     */
    @Override
    public void onError() {
        Dialog dialog = this.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    /**
     * Opens the editor that onVideoSelected deferred while the window was hidden. The flag is
     * cleared only when a video is present, so a null video leaves it set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.pendingEditOnResume) {
            Video video = this.selectedVideo;
            if (video != null) {
                this.openEditor(video);
                this.pendingEditOnResume = false;
            }
        }
    }

    @Override
    public void requestPermission() {
        this.askPermission();
    }

    @Override
    public void openAppSettings() {
        this.launchAppSettings();
    }

    /**
     * Forwards to presenter.clear.
     */
    @Override
    public void loadFolders() {
        this.presenter.clear();
    }

    public void closeFolderList() {
        // Closing moves the list up by its own height. For example, with folderY 200 and
        // folderHeight 600 the target is -400, just out of view above the recorded position.
        this.isFolderOpen = false;
        // The same target as the hidden position used in showGallery, animated over 250 ms.
        FolderAnimator.slideTo(this.rcvFolder, this.overlayView, this.folderY - this.folderHeight, 250);
        this.imgArrow.setRotation(0.0f);
    }

    /**
     * Dismisses any loading dialog, then starts EditActivity with the video under the "Video"
     * extra and request code 95, the code onActivityResult checks for the editor.
     */
    public void openEditor(Video video) {
        Dialog dialog = this.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        Intent intent = new Intent(this, EditActivity.class);
        intent.putExtra("Video", video);
        this.startActivityForResult(intent, 95);
        // This finishes only for a video captured with the camera while this screen was hidden.
        // Choosing from the gallery keeps this screen in the back stack.
        if (this.finishAfterEdit) {
            this.finish();
        }
    }

    /**
     * When no app can handle video capture, resolveActivity returns null and nothing happens, with
     * no message to the user.
     */
    public void openCamera() {
        Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
        if (intent.resolveActivity(this.getPackageManager()) != null) {
            this.startActivityForResult(intent, 1);
        }
    }

    /**
     * Loads folders only once permission is held. It hides the enable-access layout, starts the
     * folder stream, positions the folder list off-screen and attaches both adapters.
     */
    public void showGallery() {
        this.loadingBar.setVisibility(View.VISIBLE);
        this.rcvFolder.setVisibility(View.VISIBLE);
        this.layoutEnableAccess.setVisibility(View.GONE);
        GalleryPresenter galleryPresenter = this.presenter;
        // Folders are loaded in the background and delivered on the main thread.
        Disposable subscription = Flowable.create(new VideoFolderLoader(galleryPresenter), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnComplete(new VideoFolderLoader(galleryPresenter)).subscribe(new PresenterConsumer(galleryPresenter, 13));
        // The subscription is kept in the presenter's subscriptions so it can be disposed with
        // them.
        galleryPresenter.subscriptions.add(subscription);
        this.rcvFolder.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){

            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the position is measured only
                // once, after the list has been laid out.
                GalleryActivity.this.rcvFolder.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                GalleryActivity.this.folderY = (int)GalleryActivity.this.rcvFolder.getY();
                GalleryActivity.this.folderHeight = GalleryActivity.this.rcvFolder.getHeight();
                // With duration 0 the list jumps at once to its closed position, one height above
                // where it was laid out.
                FolderAnimator.slideTo(GalleryActivity.this.rcvFolder, GalleryActivity.this.overlayView, GalleryActivity.this.folderY - GalleryActivity.this.folderHeight, 0);
            }
        });
        this.rcvVideo.setAdapter(this.videoAdapter);
        this.rcvFolder.setAdapter(this.folderAdapter);
    }

    /**
     * Shows the enable-access layout with wording for the running API level. The text set on
     * txtEnableAccess later picks the branch in the txt_enable_access click.
     */
    public void showPermissionRequest() {
        this.layoutEnableAccess.setVisibility(View.VISIBLE);
        this.txtAllowPermission.setTextColor(this.getResources().getColor(R.color.white));
        this.txtContent1.setTextColor(this.getResources().getColor(R.color.white));
        this.txtContent2.setTextColor(this.getResources().getColor(R.color.white));
        if (Build.VERSION.SDK_INT >= 33) {
            this.txtAllowPermission.setText(R.string.allow_photos_access);
            this.txtContent1.setText(R.string.content_convert_storage);
            if (!PermissionHelper.isBlocked(this, "android.permission.READ_MEDIA_VIDEO")) {
                this.txtEnableAccess.setText(this.getString(R.string.allow));
            } else {
                this.txtEnableAccess.setText(this.getString(R.string.go_to_settings));
            }
            return;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            this.txtContent1.setText(R.string.content_convert_image);
            this.txtAllowPermission.setText(R.string.allow_storage_access);
            if (!PermissionHelper.isBlocked(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                this.txtEnableAccess.setText(this.getString(R.string.allow));
            } else {
                this.txtEnableAccess.setText(this.getString(R.string.go_to_settings));
            }
        }
    }

    /**
     * Opens the system app-details screen for a fixed package name through settingsLauncher, whose
     * result goes to SettingsResultCallback.
     */
    public void launchAppSettings() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:com.jalnorex.slowmotion.fastmotion.video"));
        this.settingsLauncher.launch(intent);
    }

    /**
     * Picks the permission from permissionDialog.permission and then from the API level. A blocked
     * permission launches nothing here, so callers rely on the go-to-settings text and
     * launchAppSettings instead. For example, on API 34 with storage selected it requests
     * READ_MEDIA_VIDEO.
     */
    public void askPermission() {
        if (this.permissionDialog.permission.equals("android.permission.CAMERA")) {
            if (!PermissionHelper.isBlocked(this, "android.permission.CAMERA")) {
                this.requestCameraPermission.launch("android.permission.CAMERA");
            }
        } else if (Build.VERSION.SDK_INT >= 33) {
            Log.d("DEV", "hasImagePermission:2");
            if (!PermissionHelper.isBlocked(this, "android.permission.READ_MEDIA_VIDEO")) {
                this.requestVideoPermission.launch("android.permission.READ_MEDIA_VIDEO");
            }
        } else {
            Log.d("DEV", "hasImagePermission: ");
            if (!PermissionHelper.isBlocked(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                this.requestStoragePermission.launch("android.permission.WRITE_EXTERNAL_STORAGE");
            }
        }
    }

    /**
     * Switches the shared dialog to the camera: same title and content, with allow or
     * go-to-settings depending on whether the camera permission is blocked. Below API 23 only the
     * permission field changes.
     */
    public void prepareCameraPermissionDialog() {
        this.permissionDialog.permission = "android.permission.CAMERA";
        if (Build.VERSION.SDK_INT >= 23) {
            if (!PermissionHelper.isBlocked(this, "android.permission.CAMERA")) {
                TextView textView = this.permissionDialog.findViewById(R.id.txt_title);
                textView.setText(getString(R.string.pdf_scanner_would_like_to_access_your_camera));
                TextView textView1 = this.permissionDialog.findViewById(R.id.txt_content1);
                textView1.setText(getString(R.string.content_convert_camera));
                TextView textView2 = this.permissionDialog.findViewById(R.id.txt_allow);
                textView2.setText(getString(R.string.allow));
                this.permissionDialog.fromSettings = false;
            } else {
                TextView textView = this.permissionDialog.findViewById(R.id.txt_title);
                textView.setText(getString(R.string.pdf_scanner_would_like_to_access_your_camera));
                TextView textView3 = this.permissionDialog.findViewById(R.id.txt_content1);
                textView3.setText(getString(R.string.content_convert_camera));
                TextView textView4 = this.permissionDialog.findViewById(R.id.txt_allow);
                textView4.setText(getString(R.string.go_to_settings));
                this.permissionDialog.fromSettings = true;
            }
        }
    }
}
