/*
 * Lists the videos of one folder, lets the user pick one, and either opens the editor on it
 * directly or first converts it to 1080:1920 while showing progress. Once storage permission is
 * confirmed, presenter.loadVideos is asked for the folder, and showVideos puts a given list into a
 * VideoAdapter. A pick in that adapter reaches onVideoSelected, which runs processVideo. The
 * conversion is driven by messages to progressHandler: arg1 1 shows the dialog and starts a thread
 * that polls the progress file every 100 ms, while 0 or 2 set conversionDone to stop that thread
 * and close the dialog. A native banner ad is shown unless ad removal was bought.
 */
package com.jalnorex.speedmotion.features.video;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import unnamed.ActivityTransition;
import unnamed.AdRemovalChecker;
import unnamed.AnalyticsEvent;
import unnamed.BaseActivity;
import unnamed.EventTracker;
import unnamed.FileUtils;
import unnamed.NativeBannerAdListener;
import unnamed.VideoCommand;
import unnamed.VideoCommands;
import unnamed.VideoListener;
import unnamed.VideoPresenter;

public class VideoActivity extends BaseActivity implements VideoListener {

    public ImageView imgBack;
    public RecyclerView rcvListVideo;
    public LinearLayout layoutBannerAds;
    public NativeAdLayout nativeAdLayout;
    public RelativeLayout layoutAds;
    public ProgressBar progressBar;

    public String folderName;
    public RecyclerView.LayoutManager layoutManager;
    public VideoAdapter adapter;
    public Video selectedVideo;
    public String outputPath;
    /**
     * Copied from the selected video in startConversion; getConversionPercent divides by it.
     */
    public long videoDuration;
    /**
     * The last whole percent shown. The polling loop writes it on the UI thread, and resetProgress
     * sets it back to 0.
     */
    public int progress;
    public ProgressDialog progressDialog;
    /**
     * The latest out_time_ms value as text, written by readProgressFile on the polling thread; it
     * is "0" while the progress file reports N/A.
     */
    public String outTimeMs = "0";
    /**
     * The polling thread loops while this is false. onConvertSuccess sets it and startConversion
     * clears it.
     */
    public boolean conversionDone = false;
    public AdView bannerAdView;
    public LinearLayout nativeAdContainer;
    public NativeBannerAd nativeBannerAd;
    public VideoPresenter presenter;
    public EventTracker analytics;
    public String admobUnitId = "ca-app-pub-0000000000000000/0000000000";
    public String nativeAdPlacementId = "YOUR_PLACEMENT_ID";
    /**
     * Requested with code 100, which onRequestPermissionsResult checks for.
     */
    public String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Created on the main thread while the activity is constructed, so with no Looper argument it
     * uses the main looper and handles each message there. arg1 picks the step: 1 starts a
     * conversion, 0 ends it as a success, 2 as a failure, and any other value only reaches super.
     */
    @SuppressLint("HandlerLeak") public Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1){
                case 0:
                    onConvertSuccess();
                    break;
                case 1:
                    startConversion();
                    break;
                case 2:
                    onConvertFailed();
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Static entry point that only calls loadBannerAd on the given activity.
     */
    public static void requestBannerAd(VideoActivity activity) {
        activity.loadBannerAd();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    /**
     * Wires the presenter to this activity. checkPermissions in onCreate uses presenter, so this
     * must have run by then.
     */
    @Override
    public void bindView() {
        presenter = new VideoPresenter();
        presenter.view = this;
    }

    @Override
    public void startLoading() {
        presenter.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields; every later line that touches layoutAds or another view depends
        // on this binding.
        ButterKnife.bind(this, getWindow().getDecorView());

        analytics = EventTracker.instance;
        analytics.track(new AnalyticsEvent("GalleryScr2_Show", new Bundle()));

        // Once ad removal is bought, no ad is requested and the whole ad area is hidden.
        if (!AdRemovalChecker.from(this).isPurchased()) {
            nativeBannerAd = new NativeBannerAd(this, nativeAdPlacementId);
            nativeBannerAd.setAdListener(new NativeBannerAdListener(this));
            nativeBannerAd.loadAd();
        } else {
            layoutAds.setVisibility(View.GONE);
        }

        // The sender must use this exact "foler_name" key, or folderName is null.
        folderName = getIntent().getStringExtra("foler_name");
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        // Created once and reused for every conversion. It can't be cancelled, so within this
        // class only dismissProgress closes it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        // Loading starts only through checkPermissions, here and on each onRestart, so the list
        // reloads when the user returns to this screen.
        checkPermissions();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        checkPermissions();
    }

    @Override
    public void showVideos(List<Video> videos) {
        adapter = new VideoAdapter(this, videos, this);
        rcvListVideo.setLayoutManager(layoutManager);
        rcvListVideo.setAdapter(adapter);
    }

    // Reads the latest out_time_ms value from the conversion progress file
    public void readProgressFile(String path) {
        try {
            String line;
            String last = "";
            boolean isNA = false;

            Scanner s = new Scanner(new File(path));
            // The whole file is read on each call. Only the last out_time_ms line is kept, and a
            // bitrate=N/A or speed=N/A line anywhere forces the result to "0".
            while (s.hasNextLine()){
                line = s.nextLine();
                if (line.contains("out_time_ms")) {
                    last = line;
                }

                if (line.contains("bitrate=N/A") || line.contains("speed=N/A")) {
                    isNA = true;
                }
            }
            s.close();
            // Lines are key=value. With no out_time_ms line, last is empty and parts[1] throws. The
            // exception is swallowed and outTimeMs keeps its previous value.
            String[] parts = last.split("=");
            String outTime = parts[1];

            // For example, a last line of out_time_ms=2500000 splits into out_time_ms and 2500000,
            // so outTimeMs becomes "2500000".
            outTimeMs = isNA ? "0" : outTime;
            FileUtils.clearTempState();
        } catch (Exception ignored) {}
    }

    public void openEditScreen(final Video video) {
        Intent intent = new Intent(this, EditActivity.class);
        intent.putExtra("Video", video);

        startActivity(intent);
        ActivityTransition.apply(this, "fadein-to-fadeout");
    }

    /**
     * A video already in the wanted shape, or one whose size can't be read, goes straight to the
     * editor. Any other video is converted first, and the editor opens later from
     * onConvertSuccess.
     */
    public void processVideo(final Video video) {
        try {
            MediaMetadataRetriever meta = new MediaMetadataRetriever();
            meta.setDataSource(video.path);
            boolean isLandScape = false;
            // extractMetadata returns null for a missing key, and parseInt(null) throws; the catch
            // below then sends the video to the editor unconverted.
            int h = Integer.parseInt(meta.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int w = Integer.parseInt(meta.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));

            if (w > h) {
                isLandScape = true;
            }

            // Set before the check so that onConvertSuccess can find the converted file at this
            // path.
            outputPath = FileUtils.buildOutputPath("scaleVideo.mp4", "Movies/SpeedMotion/tempScale");

            if (FileUtils.shouldSkipScale(w, h, isLandScape)) {
                openEditScreen(video);
            } else {
                String VIDEO_SIZE = "1080:1920";
                // progressHandler goes along with the job; its arg1 codes 0, 1 and 2 drive the
                // dialog and the next screen.
                FileUtils.convertVideo(video.path, VIDEO_SIZE, outputPath, progressHandler);
            }
        } catch (Exception ignored) {
            openEditScreen(video);
        }
    }

    public void onViewClicked() {
        analytics.track(new AnalyticsEvent("GalleryScr2_ButtonBack_Clicked", new Bundle()));
        onBackPressed();
    }

    @Override
    public void onVideoSelected(Video video) {
        selectedVideo = video;
        processVideo(video);
    }

    /**
     * Below Android M no request is made, since runtime permission requests exist only from M
     * onward.
     */
    public final void checkPermissions() {
        if (FileUtils.hasPermissions(this, permissions)) {
            presenter.loadVideos(this, folderName);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(permissions, 100);
            }
        }
    }

    /**
     * Scales the current time against the video's duration. With outTimeMs "5000000" and
     * videoDuration 10000, 5000000 / 10000 * 100 = 50000, and dividing by 1000 gives 50. A
     * non-numeric value returns 0.0. A zero duration gives Infinity or NaN rather than an
     * exception, because the arithmetic is double.
     */
    public double getConversionPercent() {
        try {
            double current;
            double totalDuration;
            current = Double.parseDouble(outTimeMs);
            totalDuration = videoDuration;
            double percent = current / totalDuration * 100;

            return (percent / 1000);
        } catch (Exception e) {
            return 0.0;
        }
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            // Clears the progress state before the dialog closes.
            resetProgress();
            progressDialog.dismiss();
        }
    }

    public void onConvertFailed() {
        // Ends the progress polling, as a success does.
        conversionDone = true;
        dismissProgress();
        Toast.makeText(VideoActivity.this, R.string.convert_falure, Toast.LENGTH_SHORT).show();
    }

    /**
     * Each call creates a new banner and adds it to layoutBannerAds; every id in the
     * admob_test_device array is registered as a test device on the request.
     */
    public final void loadBannerAd() {
        bannerAdView = new AdView(VideoActivity.this);
        bannerAdView.setAdSize(AdSize.BANNER);
        bannerAdView.setAdUnitId(admobUnitId);

        AdRequest.Builder builder = new AdRequest.Builder();
        String[] testDevice = getResources().getStringArray(R.array.admob_test_device);
        for (String aTestDevice : testDevice) {
            builder.addTestDevice(aTestDevice);
        }
        layoutBannerAds.addView(bannerAdView);
        bannerAdView.loadAd(builder.build());
        // On failure the whole ad area is hidden. On success the loading spinner is hidden and the
        // ad area takes the banner's measured height.
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                layoutAds.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                progressBar.setVisibility(View.GONE);
                bannerAdView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                layoutAds.getLayoutParams().height = bannerAdView.getMeasuredHeight();
            }
        });
    }

    /**
     * Stops the poller before the dialog closes, then opens the editor on a Video built from
     * outputPath rather than on the picked one.
     */
    public void onConvertSuccess() {
        conversionDone = true;
        FileUtils.clearTempState();

        dismissProgress();

        Video outVideo = FileUtils.createVideoFromPath(outputPath);
        openEditScreen(outVideo);
    }

    /**
     * Called from dismissProgress, so the next conversion's dialog starts at 0.
     */
    public void resetProgress() {
        this.progress = 0;
        progressDialog.setProgress(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCommandReady(VideoCommand command) {
        ((VideoCommands.ConvertCommand) command).execute(this);
    }

    /**
     * Needs selectedVideo, which onVideoSelected sets, or the first line throws. conversionDone is
     * cleared before polling starts; if it were still true from an earlier conversion, the new
     * loop would exit at once.
     */
    public void startConversion() {
        videoDuration = selectedVideo.duration;
        conversionDone = false;
        FileUtils.clearTempState();

        progressDialog.show();
        startProgressPolling();
    }

    /**
     * Runs on its own thread so file reads and sleeps stay off the UI thread, and only the dialog
     * update is posted back. The loop ends after the pass in which it sees conversionDone set to
     * true.
     */
    public void startProgressPolling() {
        new Thread(() -> {
            while (!conversionDone){
                readProgressFile(FileUtils.getTempProgressPath());
                runOnUiThread(() -> {
                    progress = (int) getConversionPercent();

                    // Values over 100 are skipped; for example, a zero duration gives Infinity,
                    // which the cast turns into Integer.MAX_VALUE.
                    if (progressDialog != null && progress <= 100) {
                        progressDialog.setProgress(progress);
                    }
                });
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super has finished the activity, so the fade covers leaving this screen.
        ActivityTransition.apply(this, "fadein-to-fadeout");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Here permissions is the parameter from the result, not the field. If the permissions are
        // refused, the screen closes after a toast, because no list can be loaded.
        if (requestCode == 100) {
            if (FileUtils.hasPermissions(this, permissions)) {
                presenter.loadVideos(this, folderName);
            } else {
                Toast.makeText(VideoActivity.this, R.string.permission_alert,
                               Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    public final void showNativeAd(NativeBannerAd ad) {
        // Unregisters first so the ad is not tied to views from an earlier registration.
        ad.unregisterView();

        LayoutInflater inflater = LayoutInflater.from(VideoActivity.this);
        // Inflated with attachToRoot false and then added, so the container gets layout params
        // from nativeAdLayout and the returned view is the LinearLayout itself.
        nativeAdContainer = (LinearLayout) inflater.inflate(R.layout.native_banner_ad, nativeAdLayout, false);
        nativeAdLayout.addView(nativeAdContainer);

        RelativeLayout adChoicesContainer = nativeAdContainer.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(VideoActivity.this, ad, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        // The options view is added at index 0 after clearing, so the container holds only this
        // one.
        adChoicesContainer.addView(adOptionsView, 0);

        TextView adTitle = nativeAdContainer.findViewById(R.id.native_ad_title);
        TextView adSocialContext = nativeAdContainer.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeAdContainer.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeIcon = nativeAdContainer.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeAdContainer.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE keeps the button's space, so the layout doesn't shift when an ad has no call
        // to action.
        nativeAdCallToAction.setVisibility(
                ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        adTitle.setText(ad.getAdvertiserName());
        adSocialContext.setText(ad.getAdSocialContext());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Only the title and the call-to-action button respond to taps on the ad.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adTitle);
        clickableViews.add(nativeAdCallToAction);

        ad.registerViewForInteraction(
                nativeAdContainer,
                nativeIcon,
                clickableViews);

        // Measured without constraints to get its natural height, which the ad area then takes.
        nativeAdContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        layoutAds.getLayoutParams().height = nativeAdContainer.getMeasuredHeight();
    }
}
