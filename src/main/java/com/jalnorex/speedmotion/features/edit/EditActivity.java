/*
 * Runs the screen that trims, speeds up or slows down, and mutes one video, then hands the output
 * to the share screen. onCreate reads the Video extra and sets up the ads and the slider.
 * onResume, or the permission result, loads the preview and reads the trim range from the slider,
 * whose callbacks keep trimStart and trimEnd current. A render or export tap checks that something
 * changed, starts an interstitial load and opens the progress dialog, which works out the expected
 * output length and asks the presenter to render while a background thread polls the progress
 * file. onRenderFailed closes the dialog; onRenderFinished also opens the share screen, through
 * the interstitial when one is loaded.
 */
package com.jalnorex.speedmotion.features.edit;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.orhanobut.hawk.Hawk;
import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.customview.MyRangerSeekBar;
import com.jalnorex.speedmotion.customview.RangeSeekBar;
import com.jalnorex.speedmotion.data.model.Video;
import com.jalnorex.speedmotion.features.view.share.ShareActivity;

import java.io.File;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import unnamed.AdRemovalChecker;
import unnamed.AnalyticsEvent;
import unnamed.BannerAdListener;
import unnamed.BaseActivity;
import unnamed.Command;
import unnamed.Commands;
import unnamed.EditPresenter;
import unnamed.EditView;
import unnamed.EventTracker;
import unnamed.InterstitialAdListener;
import unnamed.PermissionUtils;
import unnamed.SpeedSeekListener;
import unnamed.VideoUtils;

/**
 * Screen for trimming a video, changing its speed and muting it before rendering the result.
 */
public class EditActivity extends BaseActivity implements EditView, RangeSeekBar.OnRangeSeekListener {

    /**
     * Created in attachPresenter with this activity as its view; it runs the render and answers
     * through onRenderFinished, onRenderFailed, setOutputPath and onCommandReady.
     */
    public EditPresenter presenter;

    public EventTracker analytics;

    public MyRangerSeekBar rangerSeekbar;

    public VideoView videoPreview;

    public ImageView btnPlay;

    public SeekBar sbSpeed;

    public ImageView imgBack;

    public ImageView imgExport;

    public RelativeLayout layoutVideo;

    public TextView txtMusic;

    public ImageView imgMute;

    public RelativeLayout layoutMute;

    public TextView txtLeftTime;

    public TextView txtMidTime;

    public TextView txtRightTime;

    public RelativeLayout layoutTime;

    public TextView txtRender;

    public LinearLayout btnRender;

    public LinearLayout layoutBannerAds;

    public RelativeLayout layoutAds;

    public ProgressBar progressBarAds;

    /**
     * Parcelable read from the "Video" extra in onCreate; onActivityResult and the untrimmed
     * branch of showRenderDialog read its path and duration again.
     */
    public Video video;

    /** Playback progress timer of the preview. */
    public Disposable progressTimer;
    public com.google.android.gms.ads.AdView BannerAdView;
    public com.google.android.gms.ads.AdRequest.Builder interstitialAdRequestBuilder;
    public String BANNER_UNIT_ID = "YOUR_ADMOB_BANNER_UNIT_ID";
    public String Facebook_Banner_ID = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";

    public int videoDuration;
    public int trimStart;
    public int trimEnd;
    /**
     * Count of 50 ms timer ticks since play started; it is reset to 0 when playback reaches the
     * end marker or the trim range changes, but not on a pause.
     */
    public long playTicks = 0;
    public int playIntervalMs = 50;

    public String outputPath;
    /**
     * Length of the range the labels show, endMs minus startMs from updateTimeLabels.
     */
    public int trimLength;
    /**
     * minThumb and maxThumb hold the slider values from the last touch start; setupPreview sets
     * both to 0, so their sum stays 0 until the slider is touched.
     */
    public int minThumb;
    public int maxThumb;
    /**
     * Written by the polling thread, by startProgressPolling and by dismissRenderDialog; a true
     * value ends the polling loop, which then sets it back to false.
     */
    public boolean renderFinished = false;
    public String videoPath;
    /**
     * Playback speed of the output; at 1 the render check in onViewClicked can refuse the render,
     * and above 1 the expected duration is divided by it.
     */
    public float speedFactor = 1f;
    /**
     * Starts true and becomes the opposite of video.supportAudio once a video is loaded; the mute
     * icon shows ic_no_choose while it is true.
     */
    public boolean muted = true;
    public String INTERSTITIAL_AD_UNIT_ID = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    /** Render progress dialog. */
    public Dialog dialog;

    /** Expected duration of the rendered video, used for the progress percentage. */
    public long durationMs;

    public InterstitialAd mInterstitialAd;
    public boolean adsDisabled = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit;
    }

    /**
     * Last out_time_ms value kept by parseProgressFile, as text; "0" when the file reports N/A
     * values or resetProgress runs.
     */
    public String progressTime = "0";
    public TextView txtPercent;
    public ProgressBar progressBar;
    public ProgressBar progressBar_indeterminate;
    /**
     * True between onPause and onResume; onRenderFinished uses it to defer the share screen.
     */
    public boolean pause = false;
    public boolean pendingResultOpen = false;
    public int PERMISSION_REQUEST_CODE = 100;
    /**
     * Last computed render percentage; onRestart writes it back into the dialog views.
     */
    public int percent;

    public boolean FacebookItemReturn;
    public AdView FacebookBannerAdView;

    /**
     * Static way in to openResultActivity for callers that hold an instance of the activity.
     */
    public static void openResult(EditActivity activity) {
        activity.openResultActivity();
    }

    /**
     * Static way in to loadFacebookBanner for callers that hold an instance of the activity.
     */
    public static void loadBanner(EditActivity activity) {
        activity.loadFacebookBanner();
    }

    @Override
    public void attachPresenter() {
        presenter = new EditPresenter();
        presenter.view = this;
    }

    @Override
    public void detachPresenter() {
        presenter.detachView();
    }

    // --- Progress parsing: reads the last "out_time_ms" value from the render progress file ---
    public void parseProgressFile(String path) {
        // Holds the last line read, so the "progress=end" check below only looks at the final line
        // of the file.
        String content = "";
        try {
            // Keeps its single empty entry until an out_time_ms line appears; without one,
            // lines[1] throws, the catch swallows it, and progressTime, the file and
            // renderFinished stay as they were.
            String[] lines = {""};
            Scanner scanner = new Scanner(new File(path));
            boolean hasNA = false;
            while (scanner.hasNextLine()) {
                content = scanner.nextLine();
                // Each matching line overwrites the previous split, so the last
                // "out_time_ms=value" wins; for example "out_time_ms=4200000" yields "4200000".
                if (content.contains("out_time_ms")) {
                    lines = content.split("=");
                }
                if (content.contains("bitrate=N/A") || content.contains("speed=N/A")) {
                    hasNA = true;
                }
            }
            scanner.close();
            String timeMs = lines[1];
            progressTime = hasNA ? "0" : timeMs;
            // Cleared after each successful read, so the next poll sees only values written since.
            VideoUtils.clearProgressFile();
            if (content.contains("progress=end")) {
                renderFinished = true;
            }
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_edit is shared with the speed editor: this screen shows its own block
        findViewById(R.id.layout_old_editor).setVisibility(View.VISIBLE);
        // The shared back and play buttons lie in the speed editor's bar and preview, under this
        // block: they move onto this screen's preview, play in its middle
        for (View button : new View[]{imgBack, btnPlay}) {
            // Copies the old layout params as RelativeLayout params so that the button keeps its
            // size in layoutVideo; this loop needs imgBack and btnPlay to be bound already.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(button.getLayoutParams());
            ((ViewGroup) button.getParent()).removeView(button);
            // Adding the button with the same params object lets the addRule below change
            // btnPlay's placement after it is attached.
            layoutVideo.addView(button, params);
        }
        ((RelativeLayout.LayoutParams) btnPlay.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
        analytics = EventTracker.instance;
        analytics.log(new AnalyticsEvent("EditScr_Show", new Bundle()));

        // The banner is requested only when ads have not been removed; otherwise the whole ad area
        // is hidden.
        if (!AdRemovalChecker.from(this).isRemoved()) {
            BannerAdView = new com.google.android.gms.ads.AdView(this);
            BannerAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            BannerAdView.setAdUnitId(BANNER_UNIT_ID);
            com.google.android.gms.ads.AdRequest.Builder adRequest = new com.google.android.gms.ads.AdRequest.Builder();
            // Each device id in the admob_test_device array is added to the request as a test
            // device.
            String[] testDevice = getResources().getStringArray(R.array.admob_test_device);
            for (String deviceId : testDevice) {
                adRequest.addTestDevice(deviceId);
            }
            BannerAdView.loadAd(adRequest.build());
            BannerAdView.setAdListener(new BannerAdListener(EditActivity.this));
        } else {
            layoutAds.setVisibility(View.GONE);
        }

        sbSpeed.setOnSeekBarChangeListener(new SpeedSeekListener(this));

        video = getIntent().getParcelableExtra("Video");
        presenter.cachedView = presenter.view;
        if (video != null) {
            // With no extra, videoDuration stays 0 and videoPath stays null, so setupPreview skips
            // loading a preview and the slider maximum is 0.
            videoDuration = (int) video.duration;
            videoPath = video.path;
            muted = !video.supportAudio;
        }

        // Kept when the extra is missing, so the default is 0.
        motionMode = getIntent().getIntExtra("motion_mode", motionMode);
        rangerSeekbar.setMax(videoDuration);
    }

    public int motionMode = 0;

    @Override
    public void onResume() {
        // Cleared before the pending check so the result screen opens now instead of being
        // deferred again.
        pause = false;
        // A result that finished while paused is shown once the screen is visible again
        if (pendingResultOpen) {
            // The interstitial is shown in place of opening the share screen here; nothing in this
            // method opens it after the ad.
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                openResultActivity();
            }
            pendingResultOpen = false;
        }

        super.onResume();

        String[] permissions = {
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
        };
        // Runs on every resume with permissions held. setupPreview then takes the trim from the
        // slider's markers and resets the touched-slider snapshot each time the screen returns.
        // Below API 23 without permissions, nothing is set up or requested.
        if (VideoUtils.hasPermissions(this, permissions)) {
            setupPreview();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onPause() {
        pause = true;
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Refresh the progress view if the render dialog is still showing
        if (dialog != null && dialog.isShowing()) {
            // percent is kept up to date by the polling thread even while the screen is hidden, so
            // the dialog catches up here.
            txtPercent.setText(percent + "%");
            progressBar.setProgress(percent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed with its activity and the field cleared.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Stops the preview progress timer so that it no longer touches the slider after the
        // screen leaves.
        if (progressTimer != null) progressTimer.dispose();
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs when the share screen opened by openResultActivity (request 50) returns with result
        // 49: the screen is reset to the source video at speed 1, with the mute icon matching the
        // restored flag.
        if (requestCode == 50 && resultCode == 49) {
            videoPreview.setVideoPath(video.path);
            sbSpeed.setProgress(25);
            videoPath = video.path;
            muted = !video.supportAudio;
            videoDuration = (int) video.duration;
            rangerSeekbar.setMax(videoDuration);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            speedFactor = 1f;
            if (muted) {
                imgMute.setImageResource(R.drawable.ic_no_choose);
            } else {
                imgMute.setImageResource(R.drawable.ic_choose);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        // Granting both storage permissions loads the preview; a refusal shows a toast and closes
        // the screen.
        if (PermissionUtils.isGranted(grantResults)) {
            setupPreview();
        } else {
            Toast.makeText(this, R.string.permission_alert, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnRender:
                analytics.log(new AnalyticsEvent("EditScr_ButtonRender_Clicked", new Bundle()));
                analytics.log(new AnalyticsEvent("RenderDilg_Show", new Bundle()));
                // Refuses to render when nothing was changed: both slider snapshots still 0 as
                // setupPreview left them, audio muted, and speed 1.
                if (minThumb + maxThumb == 0 && muted && speedFactor == 1.0f) {
                    Toast.makeText(this, getResources().getString(R.string.change_video), Toast.LENGTH_LONG).show();
                } else {
                    showAdThenRender();
                }
                break;
            case R.id.btn_play:
                // Set sự kiện khi play video
                analytics.log(new AnalyticsEvent("EditScr_ButtonPlay_Clicked", new Bundle()));
                videoPreview.start();
                rangerSeekbar.setPlaying(true);
                btnPlay.setVisibility(View.GONE);
                // Every 50 ms on a computation thread, with results handled on the main thread,
                // the timer advances the slider runner by the share of the trim range played so
                // far.
                progressTimer = Observable
                        .interval(playIntervalMs, playIntervalMs, TimeUnit.MILLISECONDS,
                                Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(tick -> {
                            playTicks++;
                            int playMs = (int) (playTicks * playIntervalMs);
                            // Example: markers at 2000 and 6000 give total 4000; after 40 ticks
                            // playMs is 2000 and progress is 50, and at 80 ticks it reaches 100
                            // and playback stops.
                            int total = rangerSeekbar.getMaxThumbValue() - rangerSeekbar.getMinThumbValue();
                            int progress = Math.round(playMs * 100.0f / total);
                            rangerSeekbar.setPercentPositionRunner(progress);
                            if (progress >= 100) {
                                // Playback reached the end marker: rewind to the start marker
                                videoPreview.seekTo(rangerSeekbar.getMinThumbValue());
                                rangerSeekbar.setPlaying(false);
                                videoPreview.pause();
                                btnPlay.setVisibility(View.VISIBLE);
                                if (progressTimer != null) progressTimer.dispose();
                                playTicks = 0;
                            }
                        });
                break;
            case R.id.video_preview:
                // Set sự kiện khi pause video
                if (videoPreview.isPlaying()) {
                    videoPreview.pause();
                    btnPlay.setVisibility(View.VISIBLE);
                    // playTicks is kept here, so the next play continues the percentage from where
                    // it paused.
                    if (progressTimer != null) progressTimer.dispose();
                }
                break;
            case R.id.imgBack:
                analytics.log(new AnalyticsEvent("EditScr_ButtonBack_Clicked", new Bundle()));
                onBackPressed();
                break;
            case R.id.imgExport:
                analytics.log(new AnalyticsEvent("EditScr_ButtonRender2_Clicked", new Bundle()));
                analytics.log(new AnalyticsEvent("RenderDilg_Show", new Bundle()));
                // Same check as btnRender: an unchanged video gives a toast instead of a render.
                if (minThumb + maxThumb == 0 && muted && speedFactor == 1.0f) {
                    Toast.makeText(this, getResources().getString(R.string.change_video), Toast.LENGTH_LONG).show();
                } else {
                    showAdThenRender();
                }
                break;
            case R.id.imgMute:
                // Set sự kiện mute audio
                if (muted) {
                    analytics.log(new AnalyticsEvent("EditScr_ButtonMuteOff_Clicked", new Bundle()));
                    imgMute.setImageResource(R.drawable.ic_choose);
                    muted = false;
                } else {
                    analytics.log(new AnalyticsEvent("EditScr_ButtonMuteOn_Clicked", new Bundle()));
                    imgMute.setImageResource(R.drawable.ic_no_choose);
                    muted = true;
                }
                break;
        }
    }

    // ---------------- render progress dialog ----------------
    public void showRenderDialog(boolean trimmed) {
        // Clears any stale progress file and the percentage before the new render writes to them.
        VideoUtils.clearProgressFile();
        percent = 0;
        dialog = new Dialog(this, R.style.Theme_AppCompat_Dialog_Alert);
        Window window = dialog.getWindow();
        if (window != null) {
            // requestFeature must come before setContentView, or the window refuses the feature
            // once content is added.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.setContentView(R.layout.dialog_render);
        // The dialog cannot be cancelled by back or outside taps; only dismissRenderDialog closes
        // it.
        dialog.setCancelable(false);
        txtPercent = dialog.findViewById(R.id.txtPercent);
        progressBar = dialog.findViewById(R.id.progress_bar_loading);
        progressBar_indeterminate = dialog.findViewById(R.id.progress_bar);
        progressBar_indeterminate.getIndeterminateDrawable()
                .setColorFilter(getResources().getColor(R.color.border_yellow), PorterDuff.Mode.SRC_IN);
        progressBar.getProgressDrawable()
                .setColorFilter(getResources().getColor(R.color.border_yellow), PorterDuff.Mode.SRC_IN);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // Polling starts before durationMs is set below, so the first values can be off; a
        // percentage above 100 is not shown.
        startProgressPolling();
        // Keeps the screen on during the render; openResultActivity clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Expected output duration for the progress percentage
        if (trimmed) {
            long ms = trimEnd - trimStart;
            if (speedFactor > 1.0f) {
                durationMs = (long) (ms / (speedFactor));
            } else if (speedFactor < 1.0f) {
                durationMs = (long) (ms * speedFactor * -1);
            } else {
                durationMs = ms;
            }
        } else {
            // Untrimmed output keeps the rest of the video at normal speed: a 10000 ms video with
            // the whole range at speed 2 gives 10000 - 10000 + 5000 = 5000 ms.
            long duration = video.duration;
            long ms = trimEnd - trimStart;
            if (speedFactor > 1.0f) {
                durationMs = duration - ms + (long) (ms / speedFactor);
            } else if (speedFactor < 1.0f) {
                durationMs = duration - ms + (long) (ms * speedFactor * -1);
            } else {
                durationMs = duration;
            }
        }
        // Every branch that renders passes the range as start plus length, trimEnd - trimStart,
        // along with the muted flag and whether only the range is kept.
        if (speedFactor == 1.0f) {
            if (trimmed) {
                presenter.render(speedFactor, videoPath, trimStart, trimEnd - trimStart, muted, trimmed);
            } else {
                // With speed 1, the whole video and muted set, no render starts: the dialog closes
                // and only a toast is shown.
                if (!muted) {
                    presenter.render(speedFactor, videoPath, trimStart, trimEnd - trimStart, muted, trimmed);
                } else {
                    dismissRenderDialog();
                    Toast.makeText(this, getResources().getString(R.string.change_video), Toast.LENGTH_LONG).show();
                }
            }
        } else {
            presenter.render(speedFactor, videoPath, trimStart, trimEnd - trimStart, muted, trimmed);
        }
    }

    /**
     * Polls the progress file every 100 ms in a background thread until the render is reported
     * as finished.
     */
    public void startProgressPolling() {
        // Each call starts a new thread. The loop ends when the progress file reports
        // "progress=end" or the dialog is dismissed, and renderFinished is then cleared for the
        // next render; it is cleared here too, since a dismiss after the loop ended sets it again.
        renderFinished = false;
        new Thread(() -> {
            while (!renderFinished) {
                parseProgressFile(VideoUtils.getProgressFilePath());
                // The views are touched only on the main thread; percent is also written there,
                // which is what onRestart reads.
                runOnUiThread(() -> {
                    percent = (int) getProgressPercent();
                    // The views are updated only for values up to 100.
                    if (dialog != null && percent <= 100) {
                        txtPercent.setText(percent + " %");
                        progressBar.setProgress(percent);
                    }
                });
                try {
                    // Sets the 100 ms polling period; an interrupt only prints the stack trace and
                    // the loop goes on.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            renderFinished = false;
        }).start();
    }

    public void resetProgress() {
        percent = 0;
        progressTime = "0";
        if (progressBar != null) {
            progressBar.setProgress(0);
        }
    }

    public double getProgressPercent() {
        try {
            // progressTime is text and may be anything parseProgressFile kept; a parse failure
            // gives 0.
            double ms = Double.parseDouble(this.progressTime);
            double dur = this.durationMs;
            // The progress value is scaled down by 1000 against durationMs: "5000000" with
            // durationMs 10000 gives 5000000 / 10000 * 100 / 1000 = 50.
            return ((ms / dur) * 100.0D) / 1000.0D;
        } catch (Exception e) {
            return 0.0D;
        }
    }

    public void dismissRenderDialog() {
        if (dialog != null) {
            // Stops the progress polling thread
            renderFinished = true;
            resetProgress();
            // The dialog reference stays set after the dismiss, so later calls still reach this
            // branch.
            dialog.dismiss();
        }
    }

    /**
     * Render finished: shows the interstitial if one is loaded and ads are allowed, otherwise
     * opens the result directly. While paused, the result is deferred to the next onResume.
     */
    @Override
    public void onRenderFinished(boolean success) {
        // Clears the progress file so that the stopped poller and the next render do not read this
        // render's values.
        VideoUtils.clearProgressFile();
        dismissRenderDialog();
        // isLoaded is only asked when FacebookItemReturn is set and ads are allowed; otherwise the
        // share screen opens directly.
        if (FacebookItemReturn
                && !adsDisabled
                && mInterstitialAd.isLoaded()) {
            if (!pause) {
                mInterstitialAd.show();
            } else {
                pendingResultOpen = true;
            }
        } else {
            if (!pause) {
                openResultActivity();
            } else {
                pendingResultOpen = true;
            }
        }
    }

    @Override
    public void onRenderFailed(String message) {
        dismissRenderDialog();
        Toast.makeText(this, R.string.faild_to_execute_command, Toast.LENGTH_LONG).show();
    }

    public final void showAdThenRender() {
        // A new interstitial is built and loaded on each call; it loads while the render runs, and
        // onRenderFinished shows it if it is ready.
        if (!AdRemovalChecker.from(this).isRemoved()) {
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
            interstitialAdRequestBuilder = new AdRequest.Builder();
            String[] testDevice = getResources().getStringArray(R.array.google_test_device);
            for (String deviceId : testDevice) {
                interstitialAdRequestBuilder.addTestDevice(deviceId);
            }
            mInterstitialAd.loadAd(interstitialAdRequestBuilder.build());
            mInterstitialAd.setAdListener(new InterstitialAdListener(EditActivity.this));
        } else {
            // Once set, this flag is not cleared again in this class.
            adsDisabled = true;
        }
        // Render the whole video when no trim range was set
        if (trimStart == 0 && trimEnd == videoDuration) {
            showRenderDialog(false);
        } else {
            showRenderDialog(true);
        }
    }

    public final void openResultActivity() {
        // Stops the preview timer and drops the keep-screen-on flag set for the render before the
        // screen is left.
        if (progressTimer != null) progressTimer.dispose();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Count saved edits
        int saveCount = Hawk.get("SAVE_COUNT", 0);
        Hawk.put("SAVE_COUNT", saveCount + 1);
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("path", outputPath);
        // Request code 50 is the one onActivityResult waits for to reset the screen.
        startActivityForResult(intent, 50);
    }

    public final void loadFacebookBanner() {
        FacebookBannerAdView = new AdView(this, Facebook_Banner_ID, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        FacebookBannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // On load, the spinner is hidden and the banner replaces whatever the container
                // held.
                progressBarAds.setVisibility(View.GONE);
                layoutBannerAds.removeAllViews();
                layoutBannerAds.addView(FacebookBannerAdView);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load hides the whole ad area.
                layoutAds.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked(Ad ad) {}

            @Override
            public void onLoggingImpression(Ad ad) {}
        });
        FacebookBannerAdView.loadAd();
    }

    // --- trim slider callbacks ---
    @Override
    public void onSeekTouchStart() {
        minThumb = rangerSeekbar.getMinThumbValue();
        maxThumb = rangerSeekbar.getMaxThumbValue();
    }

    @Override
    public void onSeekTouchEnd() {
        // The in marker is checked first, so if both markers moved in one touch only the In event
        // is logged.
        if (minThumb != rangerSeekbar.getMinThumbValue()) {
            analytics.log(new AnalyticsEvent("EditScr_ButtonIn_Clicked", new Bundle()));
        } else if (maxThumb != rangerSeekbar.getMaxThumbValue()) {
            analytics.log(new AnalyticsEvent("EditScr_ButtonOut_Clicked", new Bundle()));
        }
    }

    @Override
    public void onRangeSeekStarted(int playMs) {}

    @Override
    public void onRangeSeekReleased() {}

    @Override
    public void onTrimRangeChanged(int newStart, int newEnd) {
        // stop the preview and seek to the new start marker
        rangerSeekbar.setPercentPositionRunner(-1);
        rangerSeekbar.setPlaying(false);
        if (videoPreview.isPlaying()) {
            videoPreview.pause();
            btnPlay.setVisibility(View.VISIBLE);
            if (progressTimer != null) {
                progressTimer.dispose();
            }
        }
        // Resetting the tick count makes the next play measure its progress from the new start
        // marker.
        playTicks = 0;
        trimStart = newStart;
        trimEnd = newEnd;
        updateTimeLabels(trimStart, trimEnd);
        // Rewinds the preview to the new start marker, so play starts from the range start.
        videoPreview.seekTo(trimStart);
    }

    // --- video preview setup ---
    public final void setupPreview() {
        minThumb = 0;
        maxThumb = 0;
        String loadedVideoPath = videoPath;
        if (loadedVideoPath != null) {
            videoPreview.setVideoPath(loadedVideoPath);
            // Shows the frame at 100 ms instead of an empty view.
            videoPreview.seekTo(100);
        }
        // Passes DEFAULT_MIN_RANGE_MS, 1000, as the slider's minimum range.
        rangerSeekbar.setMinRange(DEFAULT_MIN_RANGE_MS);
        // Registers this activity for the touch and range callbacks below, which keep trimStart
        // and trimEnd up to date.
        rangerSeekbar.setSeekBarChangeListener(this);
        rangerSeekbar.setPlaying(false);
        // The slider holds the whole video until its markers move, and keeps them while the screen
        // is away.
        trimStart = rangerSeekbar.getMinThumbValue();
        trimEnd = rangerSeekbar.getMaxThumbValue();
        updateTimeLabels(trimStart, trimEnd);

        videoPreview.setOnCompletionListener(mp -> {
            // When the file plays to its end, the preview goes back to the start marker.
            videoPreview.seekTo(rangerSeekbar.getMinThumbValue());
        });
        if (muted) {
            imgMute.setImageResource(R.drawable.ic_no_choose);
        } else {
            imgMute.setImageResource(R.drawable.ic_choose);
        }
    }

    // --- trim marker labels ---
    public final void updateTimeLabels(int startMs, int endMs) {
        // Example: 2000 and 8000 give the labels for 2000, 8000 and a middle length of 6000, each
        // through VideoUtils.formatDuration.
        trimLength = endMs - startMs;
        txtLeftTime.setText(VideoUtils.formatDuration(startMs));
        txtRightTime.setText(VideoUtils.formatDuration(endMs));
        txtMidTime.setText(VideoUtils.formatDuration(trimLength));
    }

    @Override
    public void setOutputPath(String path) {
        // Called by the presenter; openResultActivity passes this path to the share screen.
        outputPath = path;
    }

    @Override
    public void onCommandReady(Command command) {
        ((Commands.Handler) command).handle(this);
    }

    private static final int DEFAULT_MIN_RANGE_MS = 1000;
}
