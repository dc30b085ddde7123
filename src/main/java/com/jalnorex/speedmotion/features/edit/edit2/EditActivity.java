/*
 * Previews one chosen video with ExoPlayer, lets the user set a trim range, a speed window and a
 * speed factor, and passes those values to the render or enhance screens. onAttachedToWindow
 * builds the render-failure dialog and then calls init, which reads the Video extra, wires the
 * seek bar and speed view, and calls setupPlayer at once or after the permission result.
 * setupPlayer builds the player and either a VideoView with a computed preview size or a
 * MediaPlayer prepared listener. Each trim, speed-window or speed callback rewinds to the trim
 * start through seekToStart. The flags paused, blockAutoPlay and blockResume are shared with the
 * handler tasks that loop and restart playback.
 */
package com.jalnorex.speedmotion.features.edit.edit2;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Size;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.customview.speedview.SpeedView;
import com.jalnorex.speedmotion.customview.videoseekbar_v2.TimeBarView;
import com.jalnorex.speedmotion.customview.videoseekbar_v2.VideoSeekBar;
import com.jalnorex.speedmotion.data.model.Music;
import com.jalnorex.speedmotion.data.model.Video;
import com.jalnorex.speedmotion.features.edit.decode.VideoView;
import com.jalnorex.speedmotion.features.edit.enhance.EnhanceActivity;
import com.jalnorex.speedmotion.features.render.RenderActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityAction;
import unnamed.ActivityRunnable;
import unnamed.ActivityTask;
import unnamed.AnalyticsEvent;
import unnamed.AnalyticsEvents;
import unnamed.AppComponent;
import unnamed.BaseActivity;
import unnamed.ClickHandler;
import unnamed.EditPresenter;
import unnamed.EditView;
import unnamed.EffectItem;
import unnamed.DispatchRunnable;
import unnamed.PermissionUtils;
import unnamed.SeekBarLayoutListener;
import unnamed.SpeedChangeListener;
import unnamed.SpeedController;
import unnamed.Analytics;
import unnamed.TransformedResult;
import unnamed.VideoDecodeCallback;
import unnamed.VideoPreparedListener;
import unnamed.VideoSeekBarCallback;
import unnamed.VideoUtils;

/**
 * Acts as the presenter's view and as the listener for the speed view, seek bar and video decoder.
 * Helper runnables and click handlers receive this instance with an integer code and read or
 * change its public fields.
 */
public class EditActivity extends BaseActivity implements EditView, SpeedChangeListener, VideoSeekBarCallback, VideoDecodeCallback {

    @BindView(R.id.btn_play)
    public ImageView btnPlay;

    @BindView(R.id.btnEnhance)
    public LinearLayout btnEnhance;

    @BindView(R.id.imgBack)
    public ImageView imgBack;

    @BindView(R.id.txtSave)
    public TextView txtSave;

    @BindView(R.id.btn_full)
    public ImageView btnFull;

    @BindView(R.id.layout_select_speed)
    public LinearLayout layoutSelectSpeed;

    @BindView(R.id.layout_preview)
    public LinearLayout layoutPreview;

    @BindView(R.id.btn_sound)
    public LinearLayout btnSound;

    @BindView(R.id.txt_title)
    public TextView txtTitle;

    @BindView(R.id.img_volume)
    public ImageView imgVolume;

    @BindView(R.id.view_constraint)
    public ConstraintLayout constraint;

    @BindView(R.id.view_black)
    public View viewBlack;

    @BindView(R.id.app_bar)
    public View appBar;

    @BindView(R.id.layout_speed)
    public ConstraintLayout layoutSpeed;

    @BindView(R.id.video_seek_bar)
    public VideoSeekBar videoSeekBar;

    @BindView(R.id.time_view)
    public TimeBarView timeBarView;

    @BindView(R.id.spView)
    public SpeedView speedView;

    /**
     * Copied from video.supportAudio in init. When false, the sound button does nothing and
     * setupPlayer shows the muted icon.
     */
    public boolean hasSound = true;
    /**
     * Flipped by the sound button and sent to the render screen, so muting the preview also
     * decides whether the output keeps audio.
     */
    public boolean volumeOn = true;
    /**
     * onRequestPermissionsResult only acts on results whose request code equals this value.
     */
    public int permissionRequestCode = 100;
    public String videoPath;
    /**
     * Duration from the Video extra, passed unchanged to the render screen.
     */
    public long videoTime;
    /**
     * Player position in milliseconds, refreshed by progressUpdater and schedulePlayback.
     */
    public long currentPosition = 0L;
    /**
     * init clears the list before adding layoutSpeed, so a repeated init holds one entry, not
     * duplicates.
     */
    public ArrayList<ViewGroup> viewGroups = new ArrayList<>();
    public ArrayList<TextView> textViews = new ArrayList<>();
    /**
     * Main-thread handler that carries the progressUpdater loop.
     */
    public Handler handler = new Handler();
    /**
     * While true, progressUpdater stops posting itself, which ends the 10 ms polling loop.
     */
    public boolean paused = false;
    /** Set while the user has paused by hand, or while the screen is not in front: DispatchRunnable code 14 then does not resume. */
    public boolean blockAutoPlay;
    /**
     * True from onPause until onResume, so it marks the time the screen is not in front.
     */
    public boolean blockResume;
    /**
     * Counts player rebuilds after errors. onPlayerError retries while it is below 4. Both
     * activity results reset it to 0 so a new player gets a fresh set of retries.
     */
    public int retryCount = 0;
    /**
     * Chooses the dialog text: false gives the failed text with a visible Try Again, true gives
     * the failing text with Try Again hidden.
     */
    public boolean renderFailed = false;
    /**
     * Polls the player every 10 ms. The seek bar only follows while the player is playing. When
     * the position reaches endTrimTime, for example 8003 ms against an end of 8000, it rewinds to
     * startTrimTime and asks delayedRestart to restart 500 ms later. seekToStart sets paused, so
     * the loop ends after rewinding, and togglePlayback posts it again on the next start.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            currentPosition = exoPlayer.getCurrentPosition();
            if (exoPlayer != null && exoPlayer.isPlaying()) {
                videoSeekBar.setCurrentDuration(currentPosition);
            }
            if (currentPosition >= endTrimTime) {
                seekToStart();
                videoSeekBar.setCurrentDuration(startTrimTime);
                delayedRestart(EditActivity.this);
            }
            if (!paused) {
                handler.postDelayed(progressUpdater, 10);
            }
        }
    };
    /**
     * Created by setupPlayer only when no MediaPlayer could be made for the file. Most callers
     * check it for null first.
     */
    public VideoView videoView;
    public ExoPlayer exoPlayer;
    /**
     * Playback factor, 0.5 by default and again after resetSpeed. schedulePlayback divides by it,
     * and it is sent to both the render and enhance screens.
     */
    public float speed = 0.5f;
    /**
     * Start of the speed window in milliseconds. It stays -1 until the speed view reports a start,
     * and after that onStartTimeChanged keeps it at 0 or above.
     */
    public int startTimeSpeed = -1;

    /**
     * End of the speed window. It is -1 until the first report, is used to skip repeated reports,
     * and serves as the end time in schedulePlayback.
     */
    public int lastEndTime = -1;
    /**
     * Trim end in milliseconds. progressUpdater loops back once the position reaches it.
     */
    public int endTrimTime = 0;
    /**
     * Wall-clock length of the speed window at the current speed, computed by schedulePlayback and
     * never below 0.
     */
    public long outputDuration;
    public int startTrimTime = 0;
    /**
     * False while a full-screen transition is running, so a second tap is ignored until
     * onTransitionEnd sets it again.
     */
    public boolean fullScreenReady = true;
    public boolean enhancing = false;
    public int endTimeSpeed = 0;
    /**
     * Source frame size. It is filled from VideoUtils on the VideoView path of setupPlayer, polled
     * by updatePreviewSize, and sent to the render screen.
     */
    public int videoWidth;
    public int videoHeight;
    /**
     * Preview size in pixels. updatePreviewSize computes it once, and after that both values are
     * kept.
     */
    public int previewWidth;
    public int previewHeight;
    public Analytics analytics;
    public EditPresenter presenter;
    public SpeedController speedController;
    public Video video;
    /**
     * schedulePlayback posts its delayed tasks on these two handlers. togglePlayback empties both,
     * so a task from an earlier start cannot fire after a pause or a new start.
     */
    public Handler playHandler = new Handler();
    public Handler seekHandler = new Handler();
    public TextView tryAgainText;
    public TextView contentText;
    /**
     * Built in onAttachedToWindow. Before that it is null, and onActivityResult and onNewIntent
     * then skip showing it.
     */
    public Dialog renderFailDialog;
    public ImageView closeImage;
    public TextView titleText;
    /**
     * Stored from the seek bar and only forwarded to the enhance screen, together with
     * endTimeRatio.
     */
    public float startTimeRatio;
    public TextView sendReportText;
    public float endTimeRatio;
    /**
     * Needs the bound views, which is why it runs from onAttachedToWindow. Without a Video extra,
     * no listeners are wired and no player is built.
     */
    public final void init() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // From API 33 the single media-video permission replaces the two storage permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[] {Manifest.permission.READ_MEDIA_VIDEO};
        }

        video = getIntent().getParcelableExtra("Video");
        if(video != null) {
            speedView.setSpeedViewListener(this);
            videoPath = video.path;
            videoTime = video.duration;
            hasSound = video.supportAudio;
            videoSeekBar.setListener(this);
            videoSeekBar.timeBar = timeBarView;
            videoSeekBar.setVideoPath(videoPath);
            // SeekBarLayoutListener is given the seek bar once layout happens.
            videoSeekBar.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new SeekBarLayoutListener(videoSeekBar));
            // With permissions missing, the player is built only later, in
            // onRequestPermissionsResult. Otherwise it is built here at once.
            if (!PermissionUtils.hasPermissions(this, permissions)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(permissions, permissionRequestCode);
                }
            } else {
                setupPlayer();
            }
        }
        viewGroups.clear();
        viewGroups.add(layoutSpeed);
        textViews.clear();
    }

    @Override
    public final void attachView() {
        // presenter is assigned in setComponent. If this runs first, presenter is null and the
        // assignment throws.
        presenter.view = this;
    }

    @Override
    public final void setComponent(TransformedResult component) {
        // The cast throws ClassCastException unless the component is an ActivityComponent.
        AppComponent.ActivityComponent appComponent = (AppComponent.ActivityComponent)component;
        presenter = appComponent.editPresenter();
        // The controller is built from the component's parent. onDestroy marks it released.
        speedController = new SpeedController(appComponent.parent);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 50 comes from startRenderActivity and 51 from the Enhance button.
        switch (requestCode) {
            case 50:
                retryCount = 0;
                // Only result code 5 (failed) from the render screen shows the failure dialog. Its text
                // depends on renderFailed.
                if (resultCode == 5) {
                    if (renderFailDialog != null) {
                        analytics.log(AnalyticsEvents.renderFailShown());
                        if (!renderFailed) {
                            titleText.setText(R.string.render_failed);
                            contentText.setText(R.string.an_error_was_found_please_try_again_later);
                            tryAgainText.setVisibility(View.VISIBLE);
                        } else {
                            titleText.setText(R.string.render_failing);
                            contentText.setText(R.string.error_render_continue);
                            tryAgainText.setVisibility(View.GONE);
                        }
                        renderFailDialog.show();
                    }
                }
                break;
            case 51:
                // The Enhance button released the player before leaving, so the player is rebuilt
                // here on return, whatever the result code.
                retryCount = 0;
                setupPlayer();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        renderFailDialog = new Dialog(this, R.style.DialogSlideAnim);
        Window window = renderFailDialog.getWindow();
        if (window != null) {
            // requestFeature has to come before setContentView below, or Android throws.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        renderFailDialog.setContentView(R.layout.dialog_render_fail);
        tryAgainText = renderFailDialog.findViewById(R.id.txtTryAgain);
        sendReportText = renderFailDialog.findViewById(R.id.txtSendReport);
        titleText = renderFailDialog.findViewById(R.id.txtTitle);
        contentText = renderFailDialog.findViewById(R.id.txtContent);
        closeImage = renderFailDialog.findViewById(R.id.imgClose);
        if (!renderFailed) {
            titleText.setText(R.string.render_failed);
            contentText.setText(R.string.an_error_was_found_please_try_again_later);
            tryAgainText.setVisibility(View.VISIBLE);
        } else {
            titleText.setText(R.string.render_failing);
            contentText.setText(R.string.error_render_continue);
            tryAgainText.setVisibility(View.GONE);
        }
        // Codes 3, 4 and 1 tell ClickHandler which dialog control was tapped.
        tryAgainText.setOnClickListener(new ClickHandler(this, 3));
        sendReportText.setOnClickListener(new ClickHandler(this, 4));
        closeImage.setOnClickListener(new ClickHandler(this, 1));

        init();
    }

    @Override
    public final void onBackPressed() {
        if (fullScreen) {
            toggleFullScreen();
        }
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = Analytics.instance;
        analytics.log(new AnalyticsEvent("EditSpeedScr_Show", new Bundle()));
        retryCount = 0;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Marks the speed controller released before the player is freed.
        speedController.released = true;
        if (exoPlayer != null) {
            exoPlayer.release();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getBooleanExtra("FROM_NOTI", false)) {
            if (renderFailDialog != null) {
                analytics.log(AnalyticsEvents.renderFailShown());
                if (!renderFailed) {
                    titleText.setText(R.string.render_failed);
                    contentText.setText(R.string.an_error_was_found_please_try_again_later);
                    tryAgainText.setVisibility(View.VISIBLE);
                } else {
                    titleText.setText(R.string.render_failing);
                    contentText.setText(R.string.error_render_continue);
                    tryAgainText.setVisibility(View.GONE);
                }
                renderFailDialog.show();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        blockResume = true;
        if (videoView != null) {
            videoView.onPause();
        }
        pausePlayback();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every entry must be granted. An empty array is an interrupted request and counts as
        // refused.
        if (requestCode == permissionRequestCode) {
            boolean granted = grantResults.length > 0;
            for (int g : grantResults) {
                if (g != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                setupPlayer();
            } else {
                Toast.makeText(this, R.string.permission_alert, Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        if (videoView != null) {
            videoView.onResume();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        blockResume = false;
        saving = false;
    }

    /**
     * This callback and onPathSelected have no effect on this screen.
     */
    @Override
    public final void onEffectsLoaded(List<EffectItem> effects) {

    }

    @Override
    public final void onPathSelected(String string) {

    }

    @Override
    public final void startRender() {
        presenter.startRender();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_edit;
    }

    /**
     * This callback and all the callbacks below it through onReset do nothing here.
     */
    @Override
    public final void onError() {

    }

    @Override
    public final void onCancelled() {

    }


    @Override
    public final void onTextSelected(String text) {

    }

    @Override
    public final void onMessage(String message) {

    }

    @Override
    public final void onUriPicked(Uri uri) {

    }

    @Override
    public final void onSelectionCleared() {

    }

    @Override
    public final void onMusicListLoaded(List<Music> musicList) {

    }

    @Override
    public final void onTimeSelected(long timeUs) {

    }

    @Override
    public final void onDurationChanged(int duration) {
    }

    @Override
    public final void onProgressChanged(int value) {

    }

    @Override
    public final void onDismissed() {

    }

    @Override
    public final void onReset() {

    }

    @OnClick({R.id.imgBack, R.id.txtSave, R.id.btn_full, R.id.layout_preview, R.id.btn_sound, R.id.btn_play, R.id.btnEnhance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnEnhance:
                analytics.log(new AnalyticsEvent("EditSpeedScr_ButtonEnhance_Clicked", new Bundle()));
                if (enhancing) {
                    return;
                }
                enhancing = true;
                btnEnhance.setEnabled(false);
                enhancing = false;
                // Sends the speed window, ratios, speed and Video to the enhance screen. The
                // player is released first, and the result for code 51 rebuilds it.
                Intent intent = new Intent(this, EnhanceActivity.class);
                intent.putExtra("start_time_speed", startTimeSpeed);
                intent.putExtra("end_time_speed", endTimeSpeed);
                intent.putExtra("start_time_ratio", startTimeRatio);
                intent.putExtra("end_time_ratio", endTimeRatio);
                intent.putExtra("speed_view", speed);
                intent.putExtra("Video", video);
                if (exoPlayer != null) {
                    exoPlayer.release();
                }
                startActivityForResult(intent, 51);
                // ActivityTask receives code 0 and runs one second after the enhance screen is
                // started.
                new Handler().postDelayed(new ActivityTask(this, 0), 1000);
                seekToStart();
                if (videoSeekBar != null) {
                    videoSeekBar.setCurrentDuration(startTrimTime);
                }
                break;

            case R.id.btn_full:
                analytics.log(new AnalyticsEvent("EditScr_ButtonFull_Clicked1", new Bundle()));
                toggleFullScreen();
                break;
            case R.id.btn_play:
                analytics.log(AnalyticsEvents.playClicked());
                togglePlayback();
                break;
            case R.id.btn_sound:
                analytics.log(new AnalyticsEvent("EditScr_ButtonSound_Clicked1", new Bundle()));
                // With no audio track, the button changes nothing. Otherwise it flips between
                // volume 0 and 1 and swaps the icon.
                if (hasSound) {
                    if (volumeOn) {
                        imgVolume.setImageResource(R.drawable.ic_no_volume);
                        exoPlayer.setVolume(0f);
                    } else {
                        imgVolume.setImageResource(R.drawable.ic_volume);
                        exoPlayer.setVolume(1f);
                    }
                    volumeOn = !volumeOn;
                }
                break;
            case R.id.imgBack:
                analytics.log(new AnalyticsEvent("EditSpeedScr_ButtonBack_Clicked", new Bundle()));
                onBackPressed();
                break;
            case R.id.layout_preview:
                analytics.log(AnalyticsEvents.playClicked());
                togglePlayback();
                break;
            case R.id.txtSave:
                // saving blocks a second tap from starting a second render until onResume clears
                // it.
                if(saving) {
                    return;
                }
                saving = true;
                analytics.log(new AnalyticsEvent("EditSpeedScr_ButtonSave_Clicked", new Bundle()));
                seekToStart();
                if (videoSeekBar != null) {
                    videoSeekBar.setCurrentDuration(startTrimTime);
                }
                startRenderActivity();
                break;
        }
    }

    /**
     * The current mode. It changes only in onTransitionEnd, not when the transition starts.
     */
    public boolean fullScreen = false;

    /**
     * Switches the preview between filling the parent and sitting between top_view and
     * layout_edit. It works by cloning the current constraints, changing the four edges of
     * layout_preview and applying them with a ChangeBounds transition. Sound and play are hidden
     * while the change runs. They reappear only when leaving full screen, so in full screen they
     * stay invisible.
     */
    public final void toggleFullScreen() {
        if (!fullScreenReady) {
            return;
        }

        viewBlack.setVisibility(View.VISIBLE);
        fullScreenReady = false;
        btnSound.setVisibility(View.INVISIBLE);
        btnPlay.setVisibility(View.INVISIBLE);

        ConstraintSet set = new ConstraintSet();
        set.clone(constraint);
        Transition changeBounds = new ChangeBounds();

        if (!fullScreen) {
            set.connect(R.id.layout_preview, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            set.connect(R.id.layout_preview, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
            set.connect(R.id.layout_preview, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            set.connect(R.id.layout_preview, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

        } else {
            set.connect(R.id.layout_preview, ConstraintSet.TOP, R.id.top_view, ConstraintSet.BOTTOM);
            set.connect(R.id.layout_preview, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
            set.connect(R.id.layout_preview, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            set.connect(R.id.layout_preview, ConstraintSet.BOTTOM, R.id.layout_edit, ConstraintSet.TOP);

        }
        changeBounds.setInterpolator(new AnticipateOvershootInterpolator(1f));
        // With a duration of 0 the bounds jump at once, and the interpolator shapes no visible
        // motion.
        changeBounds.setDuration(0L);

        changeBounds.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {

            }

            @Override
            public void onTransitionCancel(Transition transition) {

            }

            @Override
            public void onTransitionEnd(Transition transition) {
                // Re-arms the toggle, then flips fullScreen to the mode the layout has just
                // reached.
                fullScreenReady = true;
                if (!fullScreen) {
                    btnEnhance.setVisibility(View.GONE);
                    fullScreen = true;
                    btnFull.setImageResource(R.drawable.ic_small_screen);
                    txtTitle.setVisibility(View.INVISIBLE);
                    txtSave.setVisibility(View.INVISIBLE);
                    appBar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.dim_background));
                } else {
                    btnEnhance.setVisibility(View.VISIBLE);
                    btnSound.setVisibility(View.VISIBLE);
                    btnPlay.setVisibility(View.VISIBLE);
                    txtTitle.setVisibility(View.VISIBLE);
                    txtSave.setVisibility(View.VISIBLE);
                    appBar.setBackgroundColor(Color.TRANSPARENT);
                    fullScreen = false;
                    btnFull.setImageResource(R.drawable.ic_full_screen);
                }
                // Index 15 is handed to DispatchRunnable after the layout settles. Its meaning
                // lives in that class.
                layoutPreview.post(new DispatchRunnable(EditActivity.this, 15));
            }

            @Override
            public void onTransitionPause(Transition transition) {

            }

            @Override
            public void onTransitionResume(Transition transition) {

            }
        });

        // The delayed transition must start before applyTo, so that the constraint change is
        // caught and animated.
        TransitionManager.beginDelayedTransition(constraint, changeBounds);
        set.applyTo(constraint);
    }

    /**
     * Pausing here also sets blockAutoPlay and clears both task handlers. Starting clears any old
     * tasks, schedules the speed-window tasks from the current position, starts the player and
     * restarts the progressUpdater loop.
     */
    public final void togglePlayback() {
        if (exoPlayer != null) {
            if (exoPlayer.isPlaying()) {
                paused = true;
                blockAutoPlay = true;
                videoView.stopRendering();
                exoPlayer.setPlayWhenReady(false);
                btnPlay.setImageResource(R.drawable.ic_play_white);
                playHandler.removeCallbacksAndMessages(null);
                seekHandler.removeCallbacksAndMessages(null);
            } else {
                playHandler.removeCallbacksAndMessages(null);
                seekHandler.removeCallbacksAndMessages(null);
                schedulePlayback();
                exoPlayer.setPlayWhenReady(true);
                btnPlay.setImageResource(R.drawable.ic_pause);
                paused = false;
                blockAutoPlay = false;
                handler.postDelayed(progressUpdater, 10);
            }
        }
    }

    /**
     * Builds a new player for videoPath, releasing any earlier one, and leaves it paused. It then
     * finds a way to show frames. If a MediaPlayer can be created, the work passes to
     * VideoPreparedListener. If not, a VideoView is built directly and the preview is sized from
     * VideoUtils.
     */
    public final void setupPlayer() {
        if (videoPath != null) {
            if (exoPlayer != null) {
                exoPlayer.release();
            }
            exoPlayer = new ExoPlayer.Builder(this).build();
            exoPlayer.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {

                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    // Each error posts a rebuild after 500 ms and counts it after setupPlayer
                    // returns. Errors with retryCount at 0 through 3 retry, so at most four
                    // rebuilds happen before errors are ignored.
                    if (retryCount < 4) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setupPlayer();
                                retryCount++;
                            }
                        }, 500);
                    }
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // Reaching the end of the media loops back the same way progressUpdater does
                    // at endTrimTime.
                    if (playbackState == Player.STATE_ENDED) {
                        seekToStart();
                        videoSeekBar.setCurrentDuration(startTrimTime);
                        delayedRestart(EditActivity.this);
                    }
                }

                @Override
                public void onIsLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onAvailableCommandsChanged(Player.Commands availableCommands) {

                }

                @Override
                public void onEvents(Player player, Player.Events events) {

                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {

                }

                @Override
                public void onLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onMediaItemTransition(MediaItem mediaItem, int reason) {

                }

                @Override
                public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

                }

                @Override
                public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                }

                @Override
                public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

                }

                @Override
                public void onPlayerErrorChanged(PlaybackException error) {

                }

                @Override
                public void onPositionDiscontinuity(int reason) {

                }

                @Override
                public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition,
                                                    int reason) {

                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {

                }

                public void onSeekProcessed() {

                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                }

                @Override
                public void onTimelineChanged(Timeline timeline, int reason) {
                }

                @Override
                public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {

                }

                public void onTracksChanged(TrackGroupArray trackGroups,
                                            TrackSelectionArray trackSelections) {

                }

                @Override
                public void onTracksChanged(Tracks tracks) {

                }
            });
            // Playback starts only through togglePlayback or the restart tasks, never on its own
            // once prepared.
            exoPlayer.setPlayWhenReady(false);
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, getPackageName()));
            MediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.fromFile(new File(videoPath))));
            exoPlayer.prepare(videoSource);
            btnPlay.setImageResource(R.drawable.ic_play_white);

            // MediaPlayer.create returns null when it cannot open the source. It is tried first
            // with a content URI from the app's FileProvider, then with the raw path.
            MediaPlayer mp = MediaPlayer.create(this, FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(videoPath)));
            if (mp == null) {
                mp = MediaPlayer.create(this, Uri.parse(videoPath));
            }
            if (mp == null) {
                Size size = VideoUtils.getVideoSize(videoPath);
                videoWidth = size.getWidth();
                videoHeight = size.getHeight();

                if (videoView != null) {
                    // Drops the previous decoder view, so a rebuild leaves only one in the
                    // preview.
                    layoutPreview.removeView(videoView);
                }
                videoView = new VideoView(this);
                videoView.setExoPlayer(exoPlayer);
                videoView.setLayoutParams(layoutPreview.getLayoutParams());
                layoutPreview.addView(videoView);
                videoView.setVideoPath(videoPath);
                videoView.setVideoDecodeCallback(this);
                videoView.setupRenderer();
                updatePreviewSize();
            } else {
                mp.setOnPreparedListener(new VideoPreparedListener(this, videoPath));
            }
        }
        // Runs even when videoPath is null, so the volume icon and volumeOn always follow
        // hasSound.
        if (hasSound) {
            imgVolume.setImageResource(R.drawable.ic_volume);
            volumeOn = true;
        } else {
            imgVolume.setImageResource(R.drawable.ic_no_volume);
            volumeOn = false;
        }
    }

    /**
     * Sizes the decoder view to the video's aspect ratio inside layoutPreview. It posts itself
     * again until the video size is known. Portrait takes the layout height and scales the width:
     * a 1080x1920 video in a 1200 px tall layout gives a width of 1200*1080/1920 = 675. Landscape
     * takes the width: 1000 px for a 1920x1080 video gives 1000*1080/1920 = 562 after integer
     * division.
     */
    public final void updatePreviewSize() {
        layoutPreview.post(new Runnable() {
            @Override
            public void run() {
                if (videoWidth == 0 || videoHeight == 0) {
                    updatePreviewSize();
                    return;
                }
                if (previewHeight == 0 || previewWidth == 0) {
                    if (videoHeight > videoWidth) {
                        previewHeight = previewHeight == 0 ? layoutPreview.getHeight() : previewHeight;
                        previewWidth = previewWidth == 0 ? (previewHeight * videoWidth) / videoHeight : previewWidth;
                    } else {
                        previewWidth = previewWidth == 0 ? layoutPreview.getWidth() : previewWidth;
                        previewHeight = previewHeight == 0 ? (previewWidth * videoHeight) / videoWidth : previewHeight;
                    }
                }
                // Needs videoView to exist, which holds on the setupPlayer path that calls this
                // method.
                videoView.setViewSize(previewWidth, previewHeight);
                videoView.getLayoutParams().width = previewWidth;
                videoView.getLayoutParams().height = previewHeight;
                videoView.requestLayout();
            }
        });
    }

    /**
     * Rewinds the preview to the trim start, then sends the trim range, speed window, speed, size,
     * audio flag and effect type to the render screen. The result arrives in onActivityResult
     * under code 50, and result code 5 opens the failure dialog.
     */
    public final void startRenderActivity() {
        Intent renderIntent = new Intent(EditActivity.this, RenderActivity.class);
        renderIntent.putExtra("FROM_EDIT_ACTIVITY", true);
        renderIntent.putExtra("IS_SHOW_ADS_EDIT_SAVE", false);
        seekToStart();
        videoSeekBar.setCurrentDuration(startTrimTime);
        renderIntent.putExtra("video_time", videoTime);
        renderIntent.putExtra("enable_udio", volumeOn);
        renderIntent.putExtra("video_path", videoPath);
        renderIntent.putExtra("effect_type", videoView.getEffectType());
        renderIntent.putExtra("start_trim_time", startTrimTime);
        renderIntent.putExtra("end_trim_time", endTrimTime);
        renderIntent.putExtra("start_time_speed", startTimeSpeed);
        renderIntent.putExtra("end_time_speed", endTimeSpeed);
        renderIntent.putExtra("width", videoWidth);
        renderIntent.putExtra("height", videoHeight);
        renderIntent.putExtra("speed_view", speed);
        startActivityForResult(renderIntent, 50);
    }

    /**
     * Every edit callback calls this before touching the seek bar. It pauses playback, jumps to
     * the trim start and puts the rate back to 1.0, undoing any speed change made during playback.
     */
    public final void seekToStart() {
        pausePlayback();
        if (exoPlayer != null) {
            exoPlayer.seekTo(startTrimTime);
            exoPlayer.setPlaybackParameters(new PlaybackParameters(1.0f));
        }
    }

    @Override
    public final void onStartTimeChanged(int newStart) {
        int startTime = newStart - 350;
        if (startTime == startTimeSpeed) {
            return;
        }
        startTimeSpeed = startTime;
        if (startTimeSpeed < 0) {
            startTimeSpeed = 0;
        }
        seekToStart();
        videoSeekBar.setCurrentDuration(startTrimTime);
    }

    @Override
    public final void onEndTimeSpeedChanged(int endTime) {
        if (endTime == lastEndTime) {
            return;
        }
        endTimeSpeed = endTime;
        lastEndTime = endTime;
        seekToStart();
        videoSeekBar.setCurrentDuration(startTrimTime);
    }

    @Override
    public final void onEndTrimChanged(int endTime) {
        endTrimTime = endTime;
        seekToStart();
        videoSeekBar.setCurrentDuration(startTrimTime);
    }

    @Override
    public final void resetSpeed() {
        this.speed = 0.5f;
    }

    @Override
    public final void onSpeedChanged(float newSpeed) {
        speed = newSpeed;
        videoSeekBar.setSpeed(newSpeed);
        seekToStart();
    }

    @Override
    public final void onSeekStarted() {
        
    }

    @Override
    public final void onStartTrimChanged(int startTime) {
        startTrimTime = startTime;
        seekToStart();
        videoSeekBar.setCurrentDuration(startTrimTime);
    }

    @Override
    public final void onStartRatioChanged(float startRatio) {
        this.startTimeRatio = startRatio;
    }

    @Override
    public final void onEndRatioChanged(float endRatio) {
        this.endTimeRatio = endRatio;

    }

    /**
     * DispatchRunnable code 14 runs 500 ms later on the calling thread's looper.
     */
    public static void delayedRestart(EditActivity activity) {
        new Handler().postDelayed(new DispatchRunnable(activity, 14), 500);
    }

    /**
     * Schedules the speed-window task from the current position. At or before the trim start, with
     * startTrim 0, speed start 2000, end 5000 and speed 0.5, it waits 2000 ms (source time at the
     * 1.0 rate seekToStart leaves) and sets outputDuration to (5000-2000)/0.5 = 6000. From 3000
     * ms, before the end, it posts code 13 after (5000-3000)/0.5 = 4000 ms. At or past
     * lastEndTime, nothing is scheduled.
     */
    public final void schedulePlayback() {
        currentPosition = exoPlayer.getCurrentPosition();
        if (currentPosition <= startTrimTime) {
            // The delay stays 0 when the position is already at or past the speed start.
            int delay = 0;
            if (currentPosition < startTimeSpeed) {
                delay = Math.max(startTimeSpeed - startTrimTime, 0);
            }
            outputDuration = (long) ((lastEndTime - startTimeSpeed) / speed);
            // A window end of -1, never reported, makes this negative, and it is clamped to 0.
            if (outputDuration < 0) {
                outputDuration = 0;
            }
            playHandler.postDelayed(new ActivityRunnable(this, 17), delay);
        } else if (exoPlayer.getCurrentPosition() < lastEndTime) {
            outputDuration = (long) ((lastEndTime - exoPlayer.getCurrentPosition()) / speed);
            if (outputDuration < 0) {
                outputDuration = 0;
            }
            seekHandler.postDelayed(new ActivityAction(this, 13), outputDuration);
        }
    }

    /**
     * Unlike togglePlayback, this sets neither blockAutoPlay nor clears playHandler and
     * seekHandler, so tasks that are already pending can still run.
     */
    public final void pausePlayback() {
        if (exoPlayer != null) {
            paused = true;
            if (videoView != null) {
                videoView.stopRendering();
            }
            exoPlayer.setPlayWhenReady(false);
            btnPlay.setImageResource(R.drawable.ic_play_white);
        }
    }

    /**
     * Set by the Save button and cleared in onResume. It stops repeated taps from starting more
     * renders.
     */
    public boolean saving;
}
