/*
 * Lists the videos the presenter loads under the name "SpeedMotion", lets the user select and
 * delete them, and starts new edits from the gallery or the camera, showing a native banner ad
 * unless ads are removed. Storage permission is checked on create and on restart, after which
 * presenter.loadVideos leads to showVideos; selection lives in each Video's selected flag and in
 * selectedCount. A camera capture returns through onActivityResult to processVideo, which either
 * opens EditActivity directly or has VideoUtils scale the file while the handler receives start,
 * success and failure messages. After a start, a background thread polls the conversion log every
 * 100 ms to drive the progress dialog until success or failure sets isConvertDone.
 */
package com.jalnorex.speedmotion.features.studio;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.data.model.Video;
import com.jalnorex.speedmotion.features.edit.EditActivity;
import com.jalnorex.speedmotion.features.garelly.GalleryActivity;
import com.jalnorex.speedmotion.features.view.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import unnamed.ActivityComponent;
import unnamed.AdRemovalChecker;
import unnamed.ActivityTransition;
import unnamed.AnalyticsEvent;
import unnamed.AppComponentImpl;
import unnamed.BaseActivity;
import unnamed.EventTracker;
import unnamed.InterpolatedItemAnimator;
import unnamed.StudioNativeAdListener;
import unnamed.StudioPresenter;
import unnamed.StudioView;
import unnamed.VideoItemListener;
import unnamed.VideoUtils;

public class StudioActivity extends BaseActivity implements StudioView, VideoItemListener {
    public ImageView imgDell;
    public RelativeLayout layoutAds;
    public ImageView imgBack;
    public RecyclerView rcvListVideo;
    public LinearLayout layoutBannerAds;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout btnCreateNew;

    public LinearLayout layoutCreateVideo;
    public TextView txtTitle;
    public TextView txtNumberSelected;
    public View viewLine;
    public ProgressBar progressBar;
    public RecyclerView.LayoutManager layoutManager;
    public AdView adView;
    public StudioPresenter presenter;
    public NativeBannerAd nativeBannerAd;
    public LinearLayout adBannerView;
    /**
     * AdMob unit used only by loadBannerAd when it builds the AdView.
     */
    public String adUnitId = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    /**
     * Placement passed to the NativeBannerAd created in onCreate.
     */
    public String fbPlacementId = "YOUR_FACEBOOK_PLACEMENT_ID";
    public StudioAdapter adapter;
    public List<Video> videos;
    public Intent galleryIntent;
    public AlertDialog optionDialog;
    public Video selectedVideo;
    /**
     * Request code for the storage prompt in requestPermissionsAndLoad; onRequestPermissionsResult
     * matches it to load videos or close the screen, while the camera prompt uses the literal 2.
     */
    public int storagePermissionCode = 100;
    /**
     * Number of videos whose selected flag is true; toggleVideoSelection recounts it from the
     * whole list, clearSelection zeroes it, and updateDeleteButton enables the delete icon only
     * while it is above 0.
     */
    public int selectedCount = 0;
    public EventTracker analytics;

    //Progress bar
    public ProgressDialog progressDialog;
    /**
     * Destination of a scaled copy, set in processVideo before scaling and read by
     * onConvertSuccess to open the result.
     */
    public String outputPath;
    /**
     * Latest out_time_ms value as text, written by parseProgress on the monitor thread and parsed
     * by getProgressPercent on the UI thread; "0" means no progress yet.
     */
    public String convertedTime = "0";
    public int progress;
    /**
     * Ends the loop in startProgressMonitor; set true by onConvertSuccess and onConvertFailed, and
     * put back to false by the monitor thread once it exits, so the next conversion's monitor can
     * run.
     */
    public boolean isConvertDone = false;
    /**
     * Duration of the video being converted, copied from selectedVideo in onConvertStart and used
     * as the divisor in getProgressPercent.
     */
    public long videoDuration;

    /**
     * Checked before launching the camera capture, and requested with code 2 when any is missing.
     */
    public String[] cameraPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through StudioActivity_ViewBinding; every view access below
        // depends on this running first.
        ButterKnife.bind(this, getWindow().getDecorView());
        // activity_studio is shared with Saved videos, which shows the delete icon only while
        // videos are selected: this screen keeps it in normal mode
        imgDell.setVisibility(View.VISIBLE);
        analytics = EventTracker.instance;

        analytics.logEvent(new AnalyticsEvent("StudioScr_Show", new Bundle()));

        // With ads removed the whole ad area is hidden and nothing is requested; otherwise a
        // native banner loads with StudioNativeAdListener receiving its events.
        if (AdRemovalChecker.from(this).isAdRemoved()){
            layoutAds.setVisibility(View.GONE);
        }else {
            nativeBannerAd = new NativeBannerAd(this, fbPlacementId);
            nativeBannerAd.setAdListener(new StudioNativeAdListener(this));
            nativeBannerAd.loadAd();
        }

        // Created here but attached to the list only in showVideos, together with each new
        // adapter.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        InterpolatedItemAnimator itemAnimator = new InterpolatedItemAnimator(new OvershootInterpolator(1));
        rcvListVideo.setItemAnimator(itemAnimator);
        // Loads the list or asks for storage permission; the progress dialog set up next is only
        // needed once a conversion starts.
        requestPermissionsAndLoad();
        setupProgressDialog();
    }

    /**
     * Gives the presenter this activity as its StudioView, so its results reach showVideos and the
     * other view methods.
     */
    @Override
    public void attachView() {
        presenter.view = this;
    }

    /**
     * Only disposes the presenter; the list itself is loaded through requestPermissionsAndLoad.
     */
    public void loadVideos() {
        presenter.dispose();
    }

    /**
     * Builds an AdMob banner, registering every id in the admob_test_device array as a test device
     * before the request is sent.
     */
    public final void loadBannerAd(){
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);

        AdRequest.Builder builder = new AdRequest.Builder();
        String[] testDevices = getResources().getStringArray(R.array.admob_test_device);
        for (String deviceId : testDevices) {
            builder.addTestDevice(deviceId);
        }
        adView.loadAd(builder.build());

        // Load outcomes arrive here: a failure hides the whole ad area, while success swaps the
        // banner into its container and hides the spinner.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                layoutAds.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                layoutBannerAds.removeAllViews();
                layoutBannerAds.addView(adView);
                progressBar.setVisibility(View.GONE);
                // Measuring with no constraints gives the banner's natural height, which the ad
                // area then takes.
                adView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                layoutAds.getLayoutParams().height = adView.getMeasuredHeight();

            }
        });
    }

    public final void inflateNativeBannerAd(final NativeBannerAd nativeBannerAd) {
        // Detaches the ad from any views registered earlier before it is bound to the newly
        // inflated layout.
        nativeBannerAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(StudioActivity.this);
        // Add the Ad view into the ad container.
        adBannerView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad, nativeAdLayout, false);
        // Inflated without attaching so the layout params come from nativeAdLayout, then added
        // explicitly.
        nativeAdLayout.addView(adBannerView);
        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adBannerView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(StudioActivity.this, nativeBannerAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adBannerView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adBannerView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adBannerView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adBannerView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adBannerView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the row does not shift when the
        // ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button respond to clicks; the icon view is passed
        // separately to show the ad's icon.
        nativeBannerAd.registerViewForInteraction(adBannerView, nativeAdIconView, clickableViews);
        // Sizes the ad area to the inflated ad's unconstrained height.
        adBannerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        layoutAds.getLayoutParams().height = adBannerView.getMeasuredHeight();
    }

    @Override
    public void openEditFromEvent(Video video) {
        // Records the video as the current selection before EditActivity opens with it as the
        // "Video" extra; unlike openEditActivity this also applies the fade transition.
        selectedVideo = video;
        Intent intentCreateNew = new Intent(this, EditActivity.class);
        intentCreateNew.putExtra("Video", video);
        startActivity(intentCreateNew);
        ActivityTransition.apply(this, "fadein-to-fadeout");
    }

    /**
     * Used by processVideo and onConvertSuccess; it neither records selectedVideo nor applies a
     * transition.
     */
    public void openEditActivity(Video video){
        Intent intentCreateNew = new Intent(this, EditActivity.class);
        intentCreateNew.putExtra("Video", video);
        startActivity(intentCreateNew);
    }
    // arg1: 0 = conversion finished, 1 = conversion started, 2 = conversion failed
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        // The handler is built with the no-argument constructor during field initialisation, so it
        // dispatches on the thread that creates the activity and the callbacks can touch views;
        // processVideo hands it to VideoUtils.scaleVideo.
        @Override
        public void handleMessage(Message msg) {
            // Values of arg1 other than 0, 1 and 2 are ignored.
            switch (msg.arg1) {
                case 0:
                    onConvertSuccess();
                    break;
                case 1:
                    onConvertStart();
                    break;
                case 2:
                    onConvertFailed();
                    break;

            }
            super.handleMessage(msg);
        }
    };

    public void deleteVideoFile(String path) {
        // Removes the MediaStore row whose DATA column equals the path, then the file itself if it
        // still exists; a missing file only skips the second step.
        getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + "=?", new String[]{path});

        File deleteFile = new File(path);
        if (deleteFile.exists())
            deleteFile.delete();
    }

    // Reads the latest out_time_ms value from the conversion progress log
    public void parseProgress(String logString) {
        try {
            // Holds the split of the last out_time_ms line seen, so when the log holds many
            // progress blocks the newest one wins.
            String[] progressParts = null;
            boolean foundError = false;
            File file = new File(logString);
            Scanner scanner = new Scanner(file);
            while (scanner.hasNextLine()) {
                String line = scanner.nextLine();
                if (line.contains("out_time_ms"))
                    progressParts = line.split("=");
                // An N/A bitrate or speed anywhere in the log makes this round report "0".
                if (line.contains("bitrate=N/A") || line.contains("speed=N/A"))
                    foundError = true;
            }
            scanner.close();
            // Example: "out_time_ms=4500000" gives "4500000"; with no out_time_ms line
            // progressParts stays null, the exception is swallowed below, and convertedTime keeps
            // its previous value.
            String timeStr = progressParts[1];
            convertedTime = foundError ? "0" : timeStr;
            VideoUtils.refreshState();
        } catch (Exception e) {
        }
    }

    /**
     * Landscape means width strictly greater than height, so a square video counts as portrait;
     * for example 1920 by 1080 gives isLandScape true, and VideoUtils.isSizeSupported decides with
     * that flag whether scaling is needed.
     */
    public void processVideo(Video selectedVideo) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(selectedVideo.path);
            // A missing dimension makes parseInt throw, which lands in the catch and opens the
            // editor on the original file.
            int videoHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int videoWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            boolean isLandScape = videoWidth > videoHeight;
            // The output path is computed before the size check, even when no scaling follows.
            outputPath = VideoUtils.createOutputPath("scaleVideo.mp4", "Movies/SpeedMotion/tempScale");
            if (VideoUtils.isSizeSupported(videoWidth, videoHeight, isLandScape)){
                openEditActivity(selectedVideo);
            }else {
                // Editing then continues from onConvertSuccess with outputPath, driven by the
                // handler's messages, not from here.
                VideoUtils.scaleVideo(selectedVideo.path, "1080:1920", outputPath, handler);
            }
        } catch (Exception e) {
            openEditActivity(selectedVideo);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is used only for the camera capture started from onClick or after the
        // camera permission is granted.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {

            Uri uri = data.getData();
            if (uri != null) {
                selectedVideo = VideoUtils.getVideoFromUri(StudioActivity.this, uri);
                // A uri that VideoUtils cannot turn into a Video is reported and logged instead of
                // edited.
                if (selectedVideo == null){
                    Toast.makeText(this, getString(R.string.can_not_edit_video), Toast.LENGTH_SHORT).show();
                    analytics.logEvent(new AnalyticsEvent("video_uri_can_not_convert", new Bundle()));
                }else {
                    processVideo(selectedVideo);
                }
            } else {
                Toast.makeText(this, "Error! Please record other video!", Toast.LENGTH_LONG).show();
            }

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_studio;
    }

    @Override
    public void onBackPressed() {
        // In selection mode Back only leaves that mode: flags are cleared, the list redrawn, the
        // icon reset and the header restored.
        if (adapter != null && adapter.selectionMode) {
            // Leave selection mode and unselect all items
            adapter.selectionMode = false;
            clearSelection();
            adapter.notifyDataSetChanged();

            imgDell.setImageDrawable(getResources().getDrawable(R.drawable.ic_del_no_video));
            imgDell.setEnabled(true);
            imgDell.setColorFilter(null);

            txtNumberSelected.setVisibility(View.GONE);
            txtTitle.setVisibility(View.VISIBLE);
        } else {
            // Not in delete mode: go back to the main screen
            Intent data = new Intent(this, MainActivity.class);
            // The cast requires the list given to showVideos to be an ArrayList; the current list,
            // after any deletions made here, goes to MainActivity.
            data.putParcelableArrayListExtra("VideoList", (ArrayList<Video>) videos);
            // super.onBackPressed is not called, so closing this screen relies on CLEAR_TOP
            // finishing the activities above MainActivity when it is already in the task.
            data.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Result code 90 is set alongside the fresh start of MainActivity.
            setResult(90, data);
            startActivity(data);
            ActivityTransition.apply(this, "up-to-bottom");
        }
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                analytics.logEvent(new AnalyticsEvent("StudioScr_ButtonBack_Clicked", new Bundle()));
                onBackPressed();
                break;
            case R.id.img_dell:
                if (adapter != null) {
                    // The first tap only enters selection mode; with nothing selected
                    // updateDeleteButton greys the icon until an item is picked, and a later tap
                    // while enabled opens the confirmation dialog.
                    if (!adapter.selectionMode) {
                        imgDell.setImageDrawable(getResources().getDrawable(R.drawable.ic_del));

                        adapter.selectionMode = true;
                        adapter.notifyDataSetChanged();

                        txtTitle.setVisibility(View.GONE);
                        txtNumberSelected.setVisibility(View.VISIBLE);

                        // Always the singular wording here; toggleVideoSelection switches to the
                        // plural above one.
                        txtNumberSelected.setText(selectedCount + " video selected");
                        updateDeleteButton();
                    } else {
                        analytics.logEvent(new AnalyticsEvent("DelDilg_Show", new Bundle()));
                        View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_delete_video, null);
                        TextView btnNo = view1.findViewById(R.id.txtNo);
                        TextView btnYes = view1.findViewById(R.id.txtYes);
                        TextView textContent = view1.findViewById(R.id.txtContent);

                        textContent.setText(getString(R.string.delete_videos_amp_cannot_recover));


                        AlertDialog.Builder alert = new AlertDialog.Builder(this);
                        alert.setView(view1);
                        AlertDialog dialog = alert.create();

                        dialog.show();

                        btnNo.setOnClickListener(v -> {
                            dialog.dismiss();
                        });

                        btnYes.setOnClickListener(e -> {
                            // After a removal the next video shifts into index i, so i-- makes the
                            // loop check that index again; with indexes 2 and 3 selected, removing
                            // 2 moves the old 3 into 2, which is then checked and removed too.
                            for (int i = 0; i < videos.size(); i++) {
                                if (videos.get(i).selected) {
                                    deleteVideoFile(videos.get(i).path);
                                    videos.remove(i);
                                    i--;
                                }
                            }
                            dialog.dismiss();
                            txtTitle.setVisibility(View.VISIBLE);
                            txtNumberSelected.setVisibility(View.GONE);
                            clearSelection();
                            adapter.selectionMode = false;
                            // A full refresh is needed because items were removed without per-item
                            // notifications.
                            adapter.notifyDataSetChanged();
                            imgDell.setImageDrawable(getResources().getDrawable(R.drawable.ic_del_no_video));
                            // Shows the create prompt and disables the icon if every video was
                            // deleted.
                            updateEmptyState(videos);

                            Toast.makeText(this, getResources().getString(R.string.deleted), Toast.LENGTH_LONG).show();

                        });
                    }

                }

                break;
            case R.id.btnCreateNew:
                analytics.logEvent(new AnalyticsEvent("StudioScr_ButtonAddVideo_Clicked", new Bundle()));
                analytics.logEvent(new AnalyticsEvent("AddVideoDilg_Show", new Bundle()));
                // Option dialog offering gallery or camera; it is kept in optionDialog so each
                // button can dismiss it.
                View view1 = getLayoutInflater().inflate(R.layout.dialog_option, null);
                LinearLayout btnGarelly = view1.findViewById(R.id.btnGarelly);
                LinearLayout btnCamera = view1.findViewById(R.id.btnCamera);
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setView(view1);
                optionDialog = alert.create();
                optionDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationInOut;
                optionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                optionDialog.show();
                optionDialog.setCanceledOnTouchOutside(true);
                // The gallery screen is started without a result, so a pick made there does not
                // return through onActivityResult.
                btnGarelly.setOnClickListener(e -> {
                    analytics.logEvent(new AnalyticsEvent("AddVideoDilg_ButtonGallery_Clicked", new Bundle()));
                    optionDialog.dismiss();
                    galleryIntent = new Intent(StudioActivity.this, GalleryActivity.class);
                    startActivity(galleryIntent);
                    ActivityTransition.apply(this, "bottom-to-up");
                });
                btnCamera.setOnClickListener(e -> {
                    analytics.logEvent(new AnalyticsEvent("AddVideoDilg_ButtonCamera_Clicked", new Bundle()));
                    optionDialog.dismiss();

                    // With permissions granted, capture starts with request code 1 only if some
                    // app can handle it; otherwise the prompt uses code 2 and
                    // onRequestPermissionsResult retries, and below Android M no prompt is shown.
                    if (VideoUtils.hasPermissions(this, cameraPermissions)) {
                        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                        if (takeVideoIntent.resolveActivity(StudioActivity.this.getPackageManager()) != null)
                            startActivityForResult(takeVideoIntent, 1);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            requestPermissions(cameraPermissions, 2);
                    }
                });
        }
    }

    @Override
    public void inject(ActivityComponent component) {
        ((AppComponentImpl.ActivityComponentImpl) component).inject(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 2 repeats the camera launch once the permissions are granted, otherwise explains
        // with a toast.
        if (requestCode == 2) {
            if (VideoUtils.hasPermissions(this, cameraPermissions)) {
                Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                if (takeVideoIntent.resolveActivity(StudioActivity.this.getPackageManager()) != null)
                    startActivityForResult(takeVideoIntent, 1);
            } else {
                Toast.makeText(this, R.string.permission_camera, Toast.LENGTH_LONG).show();

            }
        } else if (requestCode == storagePermissionCode) {
            // Storage code: load on grant, otherwise show a toast and finish this screen.
            if (VideoUtils.hasPermissions(this, storagePermissions)) {
                presenter.loadVideos(this, "SpeedMotion");

            } else {
                Toast.makeText(this, R.string.permission_alert, Toast.LENGTH_LONG).show();
                finish();
            }
        }

    }

    @Override
    public void toggleVideoSelection(Video video, int position) {
        // Flips the flag of the item at position, not using the video argument, and recounts the
        // whole list instead of adjusting the count; 1 gives "1 video selected", 3 gives "3 videos
        // selected", and 0 keeps the singular.
        selectedCount = 0;
        videos.get(position).selected = !videos.get(position).selected;
        adapter.notifyItemChanged(position);
        for (Video vd : videos) {
            if (vd.selected)
                selectedCount++;
        }
        String strNumber = " video selected";
        if (selectedCount > 1)
            strNumber = " videos selected";

        txtNumberSelected.setText(selectedCount + strNumber);

        updateDeleteButton();
    }

    @Override
    public void playVideo(Video video) {
        selectedVideo = video;
        Intent intent = new Intent(Intent.ACTION_VIEW, video.uri);
        intent.setDataAndType(video.uri, "video/*");
        // Opens the video in an external player by its uri, granting that app read access through
        // this intent.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    /**
     * Requires videos to be loaded; it resets the flags but leaves redrawing to the caller.
     */
    public final void clearSelection() {
        selectedCount = 0;
        for (Video vd : videos) {
            vd.selected = false;
        }

    }

    /**
     * The disabled state is both non-clickable and tinted with colorDisalbe.
     */
    public final void updateDeleteButton() {
        if (selectedCount > 0) {
            imgDell.setEnabled(true);
            imgDell.setColorFilter(null);

        } else {
            imgDell.setEnabled(false);
            imgDell.setColorFilter(getResources().getColor(R.color.colorDisalbe));
        }
    }

    @Override
    public void showVideos(List<Video> videos) {
        this.videos = videos;
        // A fresh adapter replaces any earlier one on each load, and the stored layoutManager is
        // attached with it.
        adapter = new StudioAdapter(this, this.videos, this);

        rcvListVideo.setLayoutManager(layoutManager);
        rcvListVideo.setAdapter(adapter);

        // Same rule as updateEmptyState: no videos shows the create prompt and disables delete.
        if (videos.size() == 0) {
            layoutCreateVideo.setVisibility(View.VISIBLE);
            btnCreateNew.setVisibility(View.VISIBLE);

            imgDell.setEnabled(false);
            imgDell.setColorFilter(getResources().getColor(R.color.colorDisalbe));
        } else {
            imgDell.setEnabled(true);
            imgDell.setColorFilter(null);
            layoutCreateVideo.setVisibility(View.GONE);
            btnCreateNew.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateEmptyState(List<Video> videos) {
        if (videos.size() == 0) {
            layoutCreateVideo.setVisibility(View.VISIBLE);
            btnCreateNew.setVisibility(View.VISIBLE);

            imgDell.setEnabled(false);
            imgDell.setColorFilter(getResources().getColor(R.color.colorDisalbe));
        } else {
            layoutCreateVideo.setVisibility(View.GONE);
            btnCreateNew.setVisibility(View.GONE);

            imgDell.setEnabled(true);
            imgDell.setColorFilter(null);
        }
    }


    /**
     * Item clicks reported by the adapter have no effect on this screen.
     */
    @Override
    public void onVideoItemClick(Video video) {

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads the list, or asks again for permission, each time the screen comes back.
        requestPermissionsAndLoad();
    }

    /**
     * Shared by onCreate and onRestart; a missing permission is answered in
     * onRequestPermissionsResult under storagePermissionCode, and below Android M nothing is
     * requested and nothing loads.
     */
    public final void requestPermissionsAndLoad() {
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        if (VideoUtils.hasPermissions(this, permissions)) {
            presenter.loadVideos(this, "SpeedMotion");
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(permissions, storagePermissionCode);
            }
        }
    }

    public double getProgressPercent() {
        try {
            double timeInMilSec = Double.parseDouble(convertedTime);
            // Example: convertedTime "5000000" with videoDuration 10000 gives 5000000 / 10000 *
            // 100 / 1000 = 50; a videoDuration of 0 yields infinity or NaN rather than an
            // exception, so the catch only covers text that will not parse.
            double percent = (timeInMilSec / videoDuration) * 100.00 / 1000;
            return percent;
        }
        catch (Exception e) {
            return 0;
        }
    }

    /**
     * Does nothing before setupProgressDialog has run; otherwise zeroes the counters so the next
     * conversion starts at 0, then closes the dialog.
     */
    public void resetProgress() {
        if (progressDialog != null) {
            progress = 0;
            convertedTime = "0";
            progressDialog.setProgress(0);
            progressDialog.dismiss();
        }
    }

    public void setupProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Not cancelable, so it stays until resetProgress dismisses it.
        progressDialog.setCancelable(false);
    }

    public void onConvertFailed() {
        // Ends the progress monitor, as a success does.
        isConvertDone = true;
        // Closes the dialog after the monitor flag is set, then reports the failure.
        resetProgress();
        Toast.makeText(this, R.string.convert_falure, Toast.LENGTH_SHORT).show();
    }

    public void onConvertSuccess(){
        // Stops the monitor first, then closes the dialog and opens the editor on the scaled file
        // at outputPath.
        isConvertDone = true;
        VideoUtils.refreshState();
        resetProgress();
        Video video = VideoUtils.getVideoFromPath(outputPath);
        openEditActivity(video);
    }

    public void onConvertStart(){
        // Relies on selectedVideo having been set by onActivityResult before processVideo started
        // the scaling.
        videoDuration = selectedVideo.duration;
        VideoUtils.refreshState();
        progressDialog.show();
        // The dialog is shown before the monitor thread starts, so the first update has a visible
        // dialog to reach.
        startProgressMonitor();
    }


    public void startProgressMonitor() {
        Thread thread = new Thread(() -> {
            // Polls every 100 ms: the log is parsed on this background thread, while the
            // percentage and the dialog update run on the UI thread.
            while (!isConvertDone) {
                parseProgress(VideoUtils.getLogFilePath());
                runOnUiThread(() -> {
                    progress = (int) getProgressPercent();
                    // Values above 100 are skipped, which also drops the very large number an
                    // infinite percentage becomes after the int cast.
                    if (progressDialog != null && progress <= 100)
                        progressDialog.setProgress(progress);
                });
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            isConvertDone = false;
        });
        thread.start();
    }
}
