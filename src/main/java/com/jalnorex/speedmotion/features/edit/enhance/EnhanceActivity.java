/*
 * Runs the enhance screen, where a video received through the launching intent is previewed in an
 * ExoPlayer-backed VideoView, trimmed, given a slide or zoom-in effect and optionally a music
 * track, then handed to RenderActivity for saving. Setup happens in onAttachedToWindow, which
 * builds the render-failure dialog and then calls init; init reads the intent extras, wires the
 * seek bar and asks for storage permission, after which preparePlayer creates the player and the
 * preview view. While playing, progressTicker polls the player every 10 ms, moving speedPhase
 * through the effect window and looping back to the trim start at trimEndTime. Trim and
 * effect-time changes from the seek bar rewind through seekToTrimStart, so the preview restarts
 * from trimStartTime with speedPhase 0. The chosen values travel to RenderActivity as extras under
 * request code 50, and a result code of 5 or an intent with FROM_NOTI reopens the failure dialog.
 */
package com.jalnorex.speedmotion.features.edit.enhance;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.customview.videoseekbar_v2.IconBarView;
import com.jalnorex.speedmotion.customview.videoseekbar_v2.TimeBarView;
import com.jalnorex.speedmotion.customview.videoseekbar_v2.VideoSeekBar;
import com.jalnorex.speedmotion.data.model.Music;
import com.jalnorex.speedmotion.data.model.Video;
import com.jalnorex.speedmotion.features.edit.EffectAdapter;
import com.jalnorex.speedmotion.features.edit.decode.VideoView;
import com.jalnorex.speedmotion.features.edit.library.MusicLibraryAdapter;
import com.jalnorex.speedmotion.features.edit.library.MusicLibraryDialog;
import com.jalnorex.speedmotion.features.edit.music.MusicAdapter;
import com.jalnorex.speedmotion.features.feedback.FeedbackActivity;
import com.jalnorex.speedmotion.features.render.RenderActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AnalyticsEvent;
import unnamed.AnalyticsEvents;
import unnamed.AppComponent;
import unnamed.AudioController;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.BackpressureStrategy;
import unnamed.BaseActivity;
import androidx.core.content.ContextCompat;
import unnamed.DispatchRunnable;
import io.reactivex.disposables.Disposable;
import unnamed.EffectItem;
import unnamed.EffectRenderer;
import unnamed.EnhancePresenter;
import unnamed.EnhanceView;
import unnamed.LoopRestartAction;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.MusicLoader;
import unnamed.PermissionUtils;
import unnamed.PostAction;
import unnamed.RenderCallback;
import unnamed.SeekBarLayoutListener;
import unnamed.SpeedChangeListener;
import io.reactivex.Flowable;
import unnamed.SwitchingCallback;
import unnamed.Analytics;
import unnamed.TransformedResult;
import unnamed.VideoDecodeCallback;
import unnamed.VideoSeekBarCallback;
import unnamed.VideoUtils;

/**
 * Acts as its own listener for the seek bar, the effect and music adapters, the renderer and the
 * decoder, so many interface methods below are empty and only the ones this screen needs do any
 * work.
 */
public class EnhanceActivity extends BaseActivity implements EnhanceView, SpeedChangeListener, VideoSeekBarCallback,
        RenderCallback, EffectAdapter.EffectListener, MusicAdapter.OnMusicSelectedListener, VideoDecodeCallback {

    /**
     * Set when a trim value differs from the first one reported or when music is applied;
     * onBackPressed then asks before discarding. Nothing in this class sets it back to false.
     */
    public boolean hasEdits;
    /**
     * Duration computed by scheduleSpeedEffect from the speed window divided by speedView; it
     * stays in this field after that method returns, and only the branch past the trim start uses
     * it directly as a post delay.
     */
    public long pendingDelay;
    /**
     * Pixel size chosen for the preview by updatePreviewSize; once non-zero these are reused, so
     * later calls keep the first computed size.
     */
    public int previewWidth;
    public int previewHeight;
    public VideoView videoView;
    /**
     * Source dimensions from MediaPlayer or VideoUtils; they are sent to RenderActivity as width
     * and height, and updatePreviewSize keeps waiting while either is 0.
     */
    public int videoWidth;
    public int videoHeight;
    /**
     * Drag positions from the start_time_ratio and end_time_ratio extras (default 0), given to the
     * seek bar as dragStartX and dragEndX.
     */
    public float startRatio;
    public float endRatio;

    @BindView(R.id.app_bar)
    public View appBar;

    /**
     * Track chosen in applyMusic; null means the video keeps only its own sound. It goes to the
     * renderer as the music extra and also makes the sound button work for a video without audio.
     */
    public Music selectedMusic;

    @BindView(R.id.btn_effect)
    public LinearLayout btnEffect;

    @BindView(R.id.btnEnhance)
    public LinearLayout btnEnhance;

    @BindView(R.id.btn_music)
    public LinearLayout btnMusic;

    @BindView(R.id.btn_play)
    public ImageView btnPlay;

    @BindView(R.id.btn_full)
    public ImageView btnScreen;

    @BindView(R.id.btn_send_effect)
    public LinearLayout btnSendEffect;

    @BindView(R.id.btn_sound)
    public LinearLayout btnSound;

    @BindView(R.id.btn_trim)
    public View btnTrim;

    @BindView(R.id.view_constraint)
    public ConstraintLayout constraint;

    /**
     * First positive trim end and start reported by the seek bar, with 0 meaning none has been
     * seen yet; later values that differ from these set hasEdits.
     */
    public int initialEndTime;
    public int initialStartTime;

    @BindView(R.id.guideLine1)
    public Guideline guideLine1;

    @BindView(R.id.guideLine2)
    public Guideline guideLine2;

    public EnhancePresenter presenter;
    public EffectAdapter effectAdapter;

    @BindView(R.id.icon_bar_view)
    public IconBarView iconBarView;

    @BindView(R.id.imgBack)
    public ImageView imgBack;

    @BindView(R.id.img_volume)
    public ImageView imgVolume;

    public MusicAdapter musicAdapter;
    public AudioController audioController;
    public MusicLibraryDialog musicLibraryDialog;

    @BindView(R.id.layout_effect)
    public ConstraintLayout layoutEffect;

    @BindView(R.id.layout_line)
    public ConstraintLayout layoutLine;

    @BindView(R.id.layout_menu)
    public LinearLayout layoutMenu;

    @BindView(R.id.layout_music)
    public ConstraintLayout layoutMusic;

    @BindView(R.id.layout_preview)
    public LinearLayout layoutPreview;

    @BindView(R.id.layout_select_speed)
    public LinearLayout layoutSelectSpeed;

    /**
     * Views inside renderFailDialog, looked up in onAttachedToWindow and null until then, which is
     * why the failure paths check renderFailDialog before touching them.
     */
    public TextView tryAgainText;
    public TextView contentText;
    public TextView titleText;
    public TextView sendReportText;
    public ImageView closeImage;

    @BindView(R.id.rcv_effect)
    public RecyclerView rcvEffect;

    @BindView(R.id.rcv_music)
    public RecyclerView rcvMusic;

    public String videoPath;

    @BindView(R.id.time_view)
    public TimeBarView timeBarView;

    @BindView(R.id.txt_effect)
    public TextView txtEffect;

    @BindView(R.id.txt_music)
    public TextView txtMusic;

    @BindView(R.id.txtSave)
    public TextView txtSave;

    @BindView(R.id.txt_title)
    public TextView txtTitle;

    @BindView(R.id.txt_trim)
    public TextView txtTrim;

    public Dialog renderFailDialog;
    public Video video;

    @BindView(R.id.video_seek_bar)
    public VideoSeekBar videoSeekBar;

    @BindView(R.id.view_black)
    public View viewBlack;

    @BindView(R.id.view_line)
    public View viewLine;

    public Analytics analytics;
    public ExoPlayer player;
    /**
     * Comes from video.supportAudio; decides the starting volume icon and whether the sound button
     * changes anything.
     */
    public boolean hasAudio = true;
    public boolean volumeOn = true;
    public int permissionRequestCode = 100;
    /**
     * Last position read from the player by progressTicker or scheduleSpeedEffect, in the player's
     * milliseconds.
     */
    public long playbackPosition = 0;
    /**
     * Panels that switchTab shows or hides, filled in init with the effect and music layouts only;
     * the trim panel is iconBarView and is handled separately.
     */
    public ArrayList<ViewGroup> tabContainers = new ArrayList<>();
    public ArrayList<TextView> tabTitles = new ArrayList<>();
    /**
     * Speed factor from the speed_view extra; scheduleSpeedEffect divides the speed window by it,
     * and it is passed on to RenderActivity.
     */
    public float speedView = 0.5f;
    public Handler progressHandler = new Handler();
    /**
     * True while playback is stopped; progressTicker reads it before posting itself again, so
     * setting it ends the polling loop after the current tick.
     */
    public boolean isPaused = false;
    /**
     * Separate handlers for the two delayed actions posted by scheduleSpeedEffect, so
     * togglePlayback can cancel them with removeCallbacksAndMessages(null) without touching
     * progressHandler.
     */
    public Handler trimEndHandler = new Handler();
    public Handler effectHandler = new Handler();
    /**
     * Counts player rebuilds after playback errors; retries stop once it reaches 4, and it goes
     * back to 0 in onCreate and when a render result arrives.
     */
    public int retryCount = 0;
    public boolean renderFailing = false;
    /**
     * Polls the player every 10 ms. Example with effectStartTime 1000, effectEndTime 3000 and
     * trimEndTime 5000: at position 1000 speedPhase goes from 0 to 1 and the renderer effect is
     * switched on, at 3000 it goes to 2 and rendering stops, and at 5000 the player is rewound and
     * a LoopRestartAction is posted 500 ms later.
     */
    public Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            playbackPosition = player.getCurrentPosition();

            // Phase changes and seek bar updates happen only while the player is actually playing;
            // a paused player still reaches the trim-end check below.
            if (player.isPlaying()) {
                if (speedPhase == 0 && playbackPosition >= effectStartTime) {
                    speedPhase = 1;
                    EffectRenderer renderer = videoView.renderer;
                    // Without a renderer the phase still advances, but no effect is switched on.
                    if (renderer != null) {
                        renderer.effectEnabled = true;
                    }
                } else if (speedPhase == 1 && playbackPosition >= effectEndTime) {
                    videoView.stopRendering();
                    speedPhase = 2;
                }
                videoSeekBar.setCurrentDuration(playbackPosition);
            }

            // Reaching the trim end rewinds through seekToTrimStart, which pauses and sets
            // isPaused, so this tick does not post itself again and the restart is left to
            // LoopRestartAction.
            if (playbackPosition >= trimEndTime) {
                seekToTrimStart();
                videoSeekBar.setCurrentDuration(trimStartTime);
                speedPhase = 0;
                audioController.reset();
                musicAdapter.stopCurrentPlay();
                new Handler().postDelayed(new LoopRestartAction(EnhanceActivity.this, 0), 500);
            }
            // The loop continues only while isPaused is false; pausePlayback and the pause branch
            // of togglePlayback end it.
            if (!isPaused)
                progressHandler.postDelayed(progressTicker, 10);
        }
    };
    /**
     * 0 before the effect window, 1 inside it and 2 after it; progressTicker advances it, and each
     * rewind sets it back to 0.
     */
    public int speedPhase = 0;
    /**
     * Speed window from the start_time_speed and end_time_speed extras; initialSpeedEndTime keeps
     * the end value read at start, and that copy is the one scheduleSpeedEffect uses.
     */
    public int startSpeedTime = -1;
    public int speedEndTime = 0;
    public int initialSpeedEndTime = -1;
    /**
     * Effect window reported by the seek bar, compared against player positions in progressTicker
     * and sent to the renderer.
     */
    public int effectStartTime = 0;
    public int effectEndTime = 0;
    /**
     * Trim bounds: trimStartTime is the seek target of each rewind, and trimEndTime is where
     * progressTicker loops back.
     */
    public int trimEndTime = 0;
    public int trimStartTime = 0;
    /**
     * Cleared while a full-screen transition runs and restored in onTransitionEnd, so
     * toggleFullScreen ignores calls made in the middle of a transition.
     */
    public boolean controlsEnabled = true;
    /**
     * Stops a second Save tap from launching RenderActivity again; onResume clears it when the
     * screen comes back.
     */
    public boolean isSaving = false;
    public boolean isFullScreen = false;

    /**
     * Storage permissions requested below API 33; from API 33 the single media-video permission
     * below replaces them.
     */
    private static final String[] storage_permissions = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    private static final String[] storage_permissions_33 = {
            android.Manifest.permission.READ_MEDIA_VIDEO,
    };

    /**
     * Keeps the first positive end as the baseline and flags an edit once a later value differs.
     * Example: a first call with 8000 sets initialEndTime to 8000 without an edit, and a later
     * 7000 sets hasEdits; a first call with 0 leaves the baseline unset, so the next positive
     * value becomes it. After storing the value, the preview rewinds to the trim start.
     */
    @Override
    public final void onTrimEndChanged(int microseconds) {
        if (microseconds > 0 && initialEndTime == 0) {
            initialEndTime = microseconds;
        }
        if (initialEndTime != 0 && microseconds != initialEndTime) {
            hasEdits = true;
        }
        trimEndTime = microseconds;
        seekToTrimStart();
        videoSeekBar.setCurrentDuration(trimStartTime);
        speedPhase = 0;
    }

    /**
     * Swaps the background track and restarts the preview from trimStartTime: seekToTrimStart
     * pauses first, then playWhenReady and the ticker start playback again. The old track is
     * released before the new one's path and uri are set and it is loaded from its assets path;
     * passing null only releases, leaving no music.
     */
    public final void applyMusic(Music music) {
        hasEdits = true;
        this.selectedMusic = music;
        seekToTrimStart();
        videoSeekBar.setCurrentDuration(trimStartTime);
        speedPhase = 0;
        player.setPlayWhenReady(true);
        btnPlay.setImageResource(R.drawable.ic_pause);
        startProgressTicker();
        audioController.release();
        if (music != null) {
            audioController.path = music.path;
            audioController.uri = music.uri;
            audioController.load(music.assetsPath);
        }
    }

    /**
     * Appends the loaded tracks to the adapter's list, so a second call adds to the existing
     * entries instead of replacing them, then attaches the adapter to rcvMusic.
     */
    @Override
    public final void onMusicLoaded(List<Music> musics) {
        musicAdapter.musics.addAll(musics);
        musicAdapter.listener = this;
        rcvMusic.setAdapter(musicAdapter);
    }

    /**
     * Ignores a start equal to the current one; a new value rewinds so that the effect phase is
     * detected again from the trim start.
     */
    @Override
    public final void onEffectStartChanged(int microseconds) {
        if (microseconds == effectStartTime) return;
        effectStartTime = microseconds;
        seekToTrimStart();
        videoSeekBar.setCurrentDuration(trimStartTime);
        speedPhase = 0;
    }

    /**
     * Same baseline rule as onTrimEndChanged, applied to the trim start.
     */
    @Override
    public final void onTrimStartChanged(int microseconds) {
        if (microseconds > 0 && initialStartTime == 0) {
            initialStartTime = microseconds;
        }
        if (initialStartTime != 0 && microseconds != initialStartTime) {
            hasEdits = true;
        }
        trimStartTime = microseconds;
        seekToTrimStart();
        videoSeekBar.setCurrentDuration(trimStartTime);
        speedPhase = 0;
    }

    /**
     * Reads the launch extras and, only when a Video extra is present, wires the seek bar, builds
     * the player or asks for permission, publishes the two effects and loads music off the main
     * thread. It runs from onAttachedToWindow and needs presenter, set in injectComponent. Missing
     * int extras default to 0 and speed_view to 0.5.
     */
    public final void init() {
        video = getIntent().getParcelableExtra("Video");
        startSpeedTime = getIntent().getIntExtra("start_time_speed", 0);
        // Both fields start from the same extra; initialSpeedEndTime keeps that starting value for
        // scheduleSpeedEffect.
        initialSpeedEndTime = speedEndTime = getIntent().getIntExtra("end_time_speed", 0);
        startRatio = getIntent().getFloatExtra("start_time_ratio", 0);
        endRatio = getIntent().getFloatExtra("end_time_ratio", 0);
        speedView = getIntent().getFloatExtra("speed_view", 0.5f);

        if (video != null) {
            videoPath = video.path;
            hasAudio = video.supportAudio;
            videoSeekBar.setListener(this);

            videoSeekBar.timeBar = timeBarView;
            videoSeekBar.iconBar = iconBarView;
            videoSeekBar.setVideoPath(videoPath);

            // The drag ratios are set before SeekBarLayoutListener is registered, so they are
            // already in place when it fires on a later layout pass.
            videoSeekBar.dragStartX = startRatio;
            videoSeekBar.dragEndX = endRatio;
            videoSeekBar.getViewTreeObserver().addOnGlobalLayoutListener(new SeekBarLayoutListener(videoSeekBar));

            String[] permissions = storage_permissions;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions = storage_permissions_33;
            }

            // With permission already granted the player is built now; otherwise preparePlayer
            // waits for onRequestPermissionsResult, and the request is made only from API 23,
            // where runtime permission requests exist.
            if (PermissionUtils.hasPermissions(this, permissions)) {
                preparePlayer();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(permissions, permissionRequestCode);
                }
            }

            ArrayList<EffectItem> effects = new ArrayList<>();
            effects.add(new EffectItem(presenter.context.getString(R.string.slide)));
            effects.add(new EffectItem(presenter.context.getString(R.string.zoom_in)));
            // The effect list is routed through presenter.view, which attachView points at this
            // activity, so it arrives in onEffectsLoaded below; if the presenter has no view,
            // nothing is shown.
            EnhanceView view = presenter.view;
            if (view != null) {
                view.onEffectsLoaded(effects);
            }

            // load the music list in the background and hand it to the presenter
            Disposable musicTask = Flowable.create(new MusicLoader(presenter), BackpressureStrategy.BUFFER)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SwitchingCallback(presenter, 9));
            // The subscription is kept in presenter.disposables, not in a field of this activity.
            presenter.disposables.add(musicTask);
        }

        // The tab lists are filled even when no video arrived, so switchTab has them to work with;
        // clearing first avoids duplicate entries if init runs again.
        tabContainers.clear();
        tabContainers.add(layoutEffect);
        tabContainers.add(layoutMusic);

        tabTitles.clear();
        tabTitles.add(txtEffect);
        tabTitles.add(txtMusic);
    }

    /**
     * Waits until rcvEffect has been laid out before attaching the adapter, because the adapter
     * needs containerWidth; the listener removes itself, so this happens once for each call.
     */
    @Override
    public final void onEffectsLoaded(List<EffectItem> effects) {
        effectAdapter.effects.addAll(effects);
        effectAdapter.listener = this;
        rcvEffect.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rcvEffect.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                effectAdapter.containerWidth = rcvEffect.getWidth();
                rcvEffect.setAdapter(effectAdapter);
            }
        });
    }

    /**
     * Points the presenter at this activity, which init relies on when it publishes the effect
     * list through presenter.view.
     */
    @Override
    public final void attachView() {
        presenter.view = this;
    }

    /**
     * Takes the presenter and builds both adapters and the audio controller from the dependency
     * component. Any other component type fails the cast with ClassCastException, and a null
     * context throws NullPointerException carrying the given message.
     */
    @Override
    public final void injectComponent(TransformedResult component) {
        AppComponent.ActivityComponent activityComponent = (AppComponent.ActivityComponent) component;
        presenter = activityComponent.presenter();
        effectAdapter = new EffectAdapter(activityComponent.host);
        musicAdapter = new MusicAdapter(activityComponent.host);
        Context context = activityComponent.outer.component.context();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        audioController = new AudioController(context);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 50 matches startActivityForResult in the Save branch; any result for it resets the
        // player retry count.
        if (requestCode == 50) {
            retryCount = 0;
            // Only result code 5 (the render failed) shows the failure dialog; 4 is a cancel. The
            // dialog is created in onAttachedToWindow, so a result arriving before that shows nothing.
            if (resultCode == 5 && renderFailDialog != null) {
                analytics.logEvent(AnalyticsEvents.renderFailShown());
                // renderFailing picks between the retryable message, which shows Try again, and
                // the continuing-failure message, which hides it; the same choice is made in
                // onAttachedToWindow and onNewIntent.
                if (!renderFailing) {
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

    /**
     * Builds the bottom-anchored failure dialog, wires its three actions and then runs init, so
     * this screen's setup waits until the window exists.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        renderFailDialog = new Dialog(this, R.style.DialogSlideAnim);
        Window window = renderFailDialog.getWindow();
        if (window != null) {
            // requestFeature has to be called before setContentView below, or the platform throws.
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

        if (!renderFailing) {
            titleText.setText(R.string.render_failed);
            contentText.setText(R.string.an_error_was_found_please_try_again_later);
            tryAgainText.setVisibility(View.VISIBLE);
        } else {
            titleText.setText(R.string.render_failing);
            contentText.setText(R.string.error_render_continue);
            tryAgainText.setVisibility(View.GONE);
        }

        // Try again dismisses the dialog and replays the Save tap, taking the same path, including
        // its isSaving guard.
        tryAgainText.setOnClickListener(v -> {
            renderFailDialog.dismiss();
            txtSave.performClick();
        });

        sendReportText.setOnClickListener(v -> {
            Intent intent = new Intent(EnhanceActivity.this, FeedbackActivity.class);
            startActivity(intent);
            renderFailDialog.dismiss();
        });

        closeImage.setOnClickListener(v -> renderFailDialog.dismiss());

        init();
    }

    /**
     * Back first leaves full screen; otherwise a confirmation dialog decides when there are edits,
     * and without edits the player is released and the screen closes.
     */
    @Override
    public final void onBackPressed() {
        if (isFullScreen) {
            toggleFullScreen();
        } else if (hasEdits) {
            LayoutInflater inflater = LayoutInflater.from(this);
            final View dialogEdit = inflater.inflate(R.layout.dialog_ask_back_enhance, null);
            View txtNo = dialogEdit.findViewById(R.id.txtNo);
            View txtYes = dialogEdit.findViewById(R.id.txtYes);
            TextView txtContent = dialogEdit.findViewById(R.id.txtContent);
            txtContent.setText(getString(R.string.back_enhance_cannot_recover));
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(dialogEdit);
            final Dialog dialog = builder.create();
            Window window = dialog.getWindow();
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.show();

            txtNo.setOnClickListener(v -> dialog.dismiss());

            // Confirming releases the player before finishing, the same as the path without edits.
            txtYes.setOnClickListener(v -> {
                dialog.dismiss();
                if (player != null) {
                    player.release();
                }
                finish();
            });
        } else {
            if (player != null) {
                player.release();
            }
            finish();
        }
    }

    /**
     * Only logs the screen view and resets the retry count; view setup waits for
     * onAttachedToWindow.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = Analytics.instance;
        analytics.logEvent(new AnalyticsEvent("EnhanceScr_Show", new Bundle()));
        retryCount = 0;
    }

    @Override
    public final void onDestroy() {
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    /**
     * An intent carrying FROM_NOTI set to true reopens the failure dialog, using the same
     * renderFailing text choice as onActivityResult; before the dialog has been built it does
     * nothing.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        boolean failed = intent.getBooleanExtra("FROM_NOTI", false);
        if (failed && renderFailDialog != null) {
            analytics.logEvent(AnalyticsEvents.renderFailShown());
            if (!renderFailing) {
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

    /**
     * Stops everything audible when leaving: the decoder view, the adapter's music preview, the
     * player, the background track, and any preview playing in an open music library dialog.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.onPause();
        }
        musicAdapter.stopCurrentPlay();
        pausePlayback();
        audioController.pause();
        if (musicLibraryDialog != null && musicLibraryDialog.isShowing()) {
            MusicLibraryAdapter adapter = musicLibraryDialog.adapter;
            int selectedPosition = adapter.selectedPosition;
            // selectedPosition -1 means nothing is selected in the library. A playing entry is
            // marked stopped, its listener pauses playback and the row is redrawn.
            if (selectedPosition != -1) {
                Music music = (Music) adapter.musics.get(selectedPosition);
                if (music.playing) {
                    music.playing = false;
                    adapter.listener.pauseForMusicPreview();
                    adapter.notifyItemChanged(adapter.selectedPosition);
                }
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this screen's own request code is handled: a full grant builds the player, and any
        // refusal shows a toast, releases the player and closes the screen.
        if (requestCode == permissionRequestCode) {
            // An empty grantResults array is an interrupted request and counts as refused.
            boolean isPermissionGranted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isPermissionGranted = false;
                    break;
                }
            }
            if (isPermissionGranted) {
                preparePlayer();
            } else {
                Toast.makeText(this, R.string.permission_alert, Toast.LENGTH_LONG).show();
                if (player != null) {
                    player.release();
                }
                finish();
            }
        }
    }

    /**
     * Resumes the decoder view paused in onPause; the player itself stays paused until play is
     * tapped.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        if (videoView != null) {
            videoView.onResume();
        }
    }

    /**
     * Re-enables Save whenever the screen returns, including coming back from RenderActivity.
     */
    @Override
    public final void onResume() {
        super.onResume();
        isSaving = false;
    }

    /**
     * One dispatcher for the bound buttons; most branches log an analytics event before acting.
     */
    @OnClick({R.id.btn_effect, R.id.btn_full, R.id.btn_music, R.id.btn_play, R.id.btn_send_effect,
            R.id.btn_sound, R.id.btn_trim, R.id.imgBack, R.id.layout_preview, R.id.txtSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Tapping the preview area and the play button do the same thing.
            case R.id.layout_preview:
            case R.id.btn_play:
                analytics.logEvent(AnalyticsEvents.playClicked());
                togglePlayback();
                break;

            case R.id.btn_effect:

                analytics.logEvent(new AnalyticsEvent("EnhanceScr_ButtonEffect_Clicked", new Bundle()));
                analytics.logEvent(new AnalyticsEvent("EnhanceScr_TabEffect_Show", new Bundle()));

                videoSeekBar.configureBars();

                switchTab(layoutEffect, txtEffect);

                break;

            case R.id.btn_music:

                analytics.logEvent(new AnalyticsEvent("EnhanceScr_ButtonMusic_Clicked", new Bundle()));
                analytics.logEvent(new AnalyticsEvent("EnhanceScr_TabMusic_Show", new Bundle()));

                switchTab(layoutMusic, txtMusic);

                break;

            case R.id.btn_trim:

                analytics.logEvent(new AnalyticsEvent("EnhanceScr_ButtomTrim_Clicked", new Bundle()));

                analytics.logEvent(new AnalyticsEvent("EnhanceScr_TabTrim_Show", new Bundle()));

                switchTab(iconBarView, txtTrim);

                break;

            case R.id.btn_full:
                analytics.logEvent(new AnalyticsEvent("EditScr_ButtonFull_Clicked1", new Bundle()));
                toggleFullScreen();
                break;

            // Muting changes only the player's volume; music from audioController is left as it
            // is. With neither video audio nor music selected, the tap is ignored.
            case R.id.btn_sound:
                analytics.logEvent(new AnalyticsEvent("EditScr_ButtonSound_Clicked1", new Bundle()));
                if (hasAudio || selectedMusic != null) {
                    if (volumeOn) {
                        imgVolume.setImageResource(R.drawable.ic_no_volume);
                        player.setVolume(0f);
                    } else {
                        imgVolume.setImageResource(R.drawable.ic_volume);
                        player.setVolume(1f);
                    }
                    volumeOn = !volumeOn;
                }
                break;

            case R.id.imgBack:
                analytics.logEvent(new AnalyticsEvent("EnhanceScr_ButtonBack_Clicked", new Bundle()));
                onBackPressed();
                break;

            case R.id.btn_send_effect:
                Intent intent = new Intent(this, FeedbackActivity.class);
                startActivity(intent);
                break;

            case R.id.txtSave:

                // Ignores repeat taps until onResume clears the flag.
                if (isSaving) return;
                isSaving = true;

                analytics.logEvent(new AnalyticsEvent("EnhanceScr_ButtonSave_Clicked", new Bundle()));
                // Rewinds and stops the music preview before the hand-off, so the preview is
                // paused while RenderActivity runs.
                seekToTrimStart();
                musicAdapter.stopCurrentPlay();
                videoSeekBar.setCurrentDuration(trimStartTime);
                speedPhase = 0;

                // The extras carry every edit, and their key names must match what RenderActivity
                // reads; the result returns to onActivityResult under code 50.
                Intent renderIntent = new Intent(EnhanceActivity.this, RenderActivity.class);
                renderIntent.putExtra("FROM_EDIT_ACTIVITY", false);
                renderIntent.putExtra("video_path", videoPath);
                renderIntent.putExtra("effect_type", videoView.getEffectType());
                renderIntent.putExtra("start_effect_time", effectStartTime);
                renderIntent.putExtra("end_effect_time", effectEndTime);
                renderIntent.putExtra("start_trim_time", trimStartTime);
                renderIntent.putExtra("end_trim_time", trimEndTime);
                renderIntent.putExtra("music", selectedMusic);
                renderIntent.putExtra("width", videoWidth);
                renderIntent.putExtra("height", videoHeight);
                renderIntent.putExtra("speed_view", speedView);
                renderIntent.putExtra("start_time_speed", startSpeedTime);
                renderIntent.putExtra("end_time_speed", speedEndTime);
                renderIntent.putExtra("enable_udio", volumeOn);
                startActivityForResult(renderIntent, 50);

                break;

            default:
                break;
        }
    }

    /**
     * Shows the panel for the chosen tab, hides the others, dims inactive titles to 0.5 alpha and
     * slides the underline under the chosen title; layout is the panel and tab is its title view.
     */
    public final void switchTab(View layout, View tab) {
        if (layout.getId() != R.id.icon_bar_view) {
            iconBarView.setVisibility(View.INVISIBLE);
            layoutSelectSpeed.setVisibility(View.INVISIBLE);
        } else {
            // bring the trim bar and the progress line to the front
            VideoSeekBar seekBar = this.videoSeekBar;
            seekBar.effectBar.setDrawArrows(false);
            seekBar.speedBar.setDrawArrows(false);
            seekBar.trimBar.setDrawArrows(true);
            seekBar.trimBar.resetPosition();
            seekBar.trimBar.refresh();
            // Removing and re-adding trimBar and positionView moves them to the end of the child
            // list, so they draw over the effect and speed bars.
            seekBar.removeView(seekBar.trimBar);
            seekBar.removeView(seekBar.positionView);
            seekBar.addView(seekBar.trimBar);
            seekBar.addView(seekBar.positionView);
            iconBarView.setVisibility(View.VISIBLE);
            layoutSelectSpeed.setVisibility(View.INVISIBLE);
        }

        // This check runs after the ones above and decides the outcome: layoutSelectSpeed ends up
        // visible for every tab except music.
        if (layout.getId() == R.id.layout_music) {
            layoutSelectSpeed.setVisibility(View.INVISIBLE);
        } else {
            layoutSelectSpeed.setVisibility(View.VISIBLE);
        }
        // tabContainers holds only the effect and music panels, so choosing trim hides both of
        // them.
        for (ViewGroup group : tabContainers) {
            if (layout.getId() == group.getId()) {
                group.setVisibility(View.VISIBLE);
            } else {
                group.setVisibility(View.INVISIBLE);
            }
        }

        for (TextView tabTxt : tabTitles) {
            if (tabTxt.getId() == tab.getId()) {
                tabTxt.setAlpha(1f);
            } else {
                tabTxt.setAlpha(0.5f);
            }
        }

        // The underline takes the title's width and animates over 200 ms to the title's x plus its
        // parent's x, because tab.getX is relative to that LinearLayout parent; a parent of
        // another type would fail the cast.
        viewLine.clearAnimation();
        int txtWidth = tab.getWidth();
        float linearX = ((LinearLayout) tab.getParent()).getX();
        float moveToX = tab.getX() + linearX;
        viewLine.getLayoutParams().width = txtWidth;
        viewLine.requestLayout();
        viewLine.animate().x(moveToX).setDuration(200).start();
        // txtTrim is not in tabTitles, so its alpha is set here along with the other two titles.
        switch (tab.getId()) {
            case R.id.txt_trim:
                txtTrim.setAlpha(1f);
                txtEffect.setAlpha(0.5f);
                txtMusic.setAlpha(0.5f);
                break;
            case R.id.txt_effect:
                txtTrim.setAlpha(0.5f);
                txtEffect.setAlpha(1f);
                txtMusic.setAlpha(0.5f);
                break;
            case R.id.txt_music:
                txtTrim.setAlpha(0.5f);
                txtEffect.setAlpha(0.5f);
                txtMusic.setAlpha(1f);
                break;
        }
    }

    /**
     * Moves the preview between filling the parent and sitting between top_view and layout_edit by
     * reapplying a cloned ConstraintSet under a ChangeBounds transition. isFullScreen flips only
     * in onTransitionEnd, so during the transition it still describes the old state while
     * controlsEnabled blocks further toggles.
     */
    public final void toggleFullScreen() {
        if (!controlsEnabled) return;
        viewBlack.setVisibility(View.VISIBLE);
        controlsEnabled = false;
        btnSound.setVisibility(View.INVISIBLE);
        btnPlay.setVisibility(View.INVISIBLE);

        ConstraintSet set = new ConstraintSet();
        set.clone(constraint);
        Transition transition = new ChangeBounds();
        if (!isFullScreen) {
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
        transition.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
        // A duration of 0 makes the bounds change immediate; the state flip and the restoring of
        // controls happen in onTransitionEnd.
        transition.setDuration(0);
        transition.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {

            }

            @Override
            public void onTransitionCancel(Transition transition) {

            }

            @Override
            public void onTransitionEnd(Transition transition) {
                controlsEnabled = true;
                if (!isFullScreen) {
                    // Full screen has been enabled.
                    isFullScreen = true;
                    btnScreen.setImageResource(R.drawable.ic_small_screen);
                    txtTitle.setVisibility(View.INVISIBLE);
                    txtSave.setVisibility(View.INVISIBLE);
                    appBar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.dim_background));
                } else {
                    // Leaving full screen brings back the sound and play buttons hidden at the
                    // start of the toggle.
                    btnSound.setVisibility(View.VISIBLE);
                    btnPlay.setVisibility(View.VISIBLE);
                    txtTitle.setVisibility(View.VISIBLE);
                    txtSave.setVisibility(View.VISIBLE);
                    appBar.setBackgroundColor(Color.TRANSPARENT);
                    isFullScreen = false;
                    btnScreen.setImageResource(R.drawable.ic_full_screen);
                }
                // Posted to layoutPreview so it runs after the new layout pass.
                layoutPreview.post(new PostAction(EnhanceActivity.this, 19));
            }

            @Override
            public void onTransitionPause(Transition transition) {

            }

            @Override
            public void onTransitionResume(Transition transition) {

            }
        });
        // beginDelayedTransition must come before applyTo so the constraint change is captured and
        // animated.
        TransitionManager.beginDelayedTransition(constraint, transition);
        set.applyTo(constraint);
    }

    /**
     * Mirror of onEffectStartChanged for the end of the effect window.
     */
    @Override
    public final void onEffectEndChanged(int microseconds) {
        if (microseconds == effectEndTime) return;
        effectEndTime = microseconds;
        seekToTrimStart();
        videoSeekBar.setCurrentDuration(trimStartTime);
        speedPhase = 0;
    }

    /**
     * Flips between paused and playing based on player.isPlaying. Pausing stops rendering,
     * background audio and the music preview; resuming clears both speed handlers before
     * scheduleSpeedEffect posts new actions, so earlier pending actions do not fire as well, and
     * then restarts the ticker. Without a player the tap does nothing.
     */
    public final void togglePlayback() {
        if (player != null) {
            if (player.isPlaying()) {
                isPaused = true;
                videoView.stopRendering();
                audioController.pause();
                player.setPlayWhenReady(false);
                btnPlay.setImageResource(R.drawable.ic_play_white);
                musicAdapter.stopCurrentPlay();
            } else {
                musicAdapter.startCurrentPlay();
                audioController.resume();
                player.setPlayWhenReady(true);
                btnPlay.setImageResource(R.drawable.ic_pause);
                trimEndHandler.removeCallbacksAndMessages(null);
                effectHandler.removeCallbacksAndMessages(null);
                scheduleSpeedEffect();
                startProgressTicker();
            }
        }
    }

    /**
     * Pauses the video if it is playing and pauses the background track in either case; unlike
     * togglePlayback, it expects player to exist already.
     */
    public final void pauseForMusicPreview() {
        if (player.isPlaying()) {
            player.setPlayWhenReady(false);
            btnPlay.setImageResource(R.drawable.ic_play_white);
            isPaused = true;
            videoView.stopRendering();
        }
        audioController.pause();
    }

    /**
     * Rebuilds the player for videoPath, then finds the video's pixel size and creates a new
     * VideoView bound to that player. The size comes from MediaPlayer, first through the
     * FileProvider uri and then through the plain path; VideoUtils reads it only if both attempts
     * return null. The volume icon is set from hasAudio even when videoPath is null.
     */
    public final void preparePlayer() {

        if (videoPath != null) {

            // Any previous player is released first, which matters when an error triggers a
            // rebuild.
            if (player != null) {
                player.release();
                player = null;
            }

            player = new ExoPlayer.Builder(this).build();

            player.addListener(new Player.Listener() {
                @Override
                public void onPlayerError(PlaybackException error) {
                    // While retryCount is below 4, an error schedules a full rebuild 500 ms later;
                    // the count is raised only after that rebuild runs.
                    if (retryCount < 4) {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                preparePlayer();
                                retryCount++;
                            }
                        }, 500);
                    }
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // Reaching the end of the file loops the same way progressTicker does at
                    // trimEndTime: rewind, reset the audio, stop the preview, then post
                    // LoopRestartAction after 500 ms.
                    if (playbackState == Player.STATE_ENDED) {
                        seekToTrimStart();
                        videoSeekBar.setCurrentDuration(trimStartTime);
                        speedPhase = 0;
                        audioController.reset();
                        musicAdapter.stopCurrentPlay();
                        new Handler().postDelayed(new LoopRestartAction(EnhanceActivity.this, 0), 500);
                    }
                }

                @Override
                public void onAvailableCommandsChanged(Player.Commands availableCommands) {

                }

                @Override
                public void onEvents(Player player, Player.Events events) {

                }

                @Override
                public void onIsLoadingChanged(boolean isLoading) {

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
                public void onPlaybackStateChanged(int state) {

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

                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                }

                @Override
                public void onTracksChanged(Tracks tracksInfo) {

                }
            });

            // The player starts paused; playback is started later, for example by togglePlayback
            // or applyMusic.
            player.setPlayWhenReady(false);

            DefaultDataSourceFactory dataSourceFactory =
                    new DefaultDataSourceFactory(this, Util.getUserAgent(this,
                            getPackageName()));

            ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(dataSourceFactory);
            ProgressiveMediaSource videoSource = factory.createMediaSource(MediaItem.fromUri(Uri.fromFile(new File(videoPath))));

            // Prepare the player with the source.
            player.prepare(videoSource);

            btnPlay.setImageResource(R.drawable.ic_play_white);

            final String path = videoPath;
            File videoFile = new File(path);
            // The authority is the package name plus .provider; FileProvider.getUriForFile throws
            // IllegalArgumentException for a file outside the provider's configured paths.
            Uri mediaPath = FileProvider.getUriForFile(this, getPackageName() + ".provider", videoFile);
            MediaPlayer mp = MediaPlayer.create(this, mediaPath);
            if (mp == null) {
                mp = MediaPlayer.create(this, Uri.parse(path));
            }
            // Both MediaPlayer attempts returned null, so the dimensions come from VideoUtils and
            // the view is built right away.
            if (mp == null) {
                Size videoSize = VideoUtils.getVideoSize(path);
                videoWidth = videoSize.getWidth();
                videoHeight = videoSize.getHeight();
                // The old VideoView is removed before the new one is added, so rebuilds do not
                // stack views in layoutPreview.
                if (videoView != null) {
                    layoutPreview.removeView(videoView);
                }
                videoView = new VideoView(this);
                videoView.setExoPlayer(player);
                videoView.setLayoutParams(layoutPreview.getLayoutParams());
                layoutPreview.addView(videoView);
                videoView.setVideoPath(path);
                videoView.setVideoDecodeCallback(this);
                videoView.setupRenderer();
                updatePreviewSize();
            } else {
                // The view is built in the prepared callback, and the MediaPlayer is released
                // there because only its dimensions were needed.
                mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        videoWidth = mp.getVideoWidth();
                        videoHeight = mp.getVideoHeight();
                        mp.release();
                        if (videoView != null) {
                            layoutPreview.removeView(videoView);
                        }
                        videoView = new VideoView(EnhanceActivity.this);
                        videoView.setExoPlayer(player);
                        videoView.setLayoutParams(layoutPreview.getLayoutParams());
                        layoutPreview.addView(videoView);
                        videoView.setVideoPath(path);
                        videoView.setVideoDecodeCallback(EnhanceActivity.this);
                        videoView.setupRenderer();
                        updatePreviewSize();
                    }
                });
            }
        }

        if (hasAudio) {
            imgVolume.setImageResource(R.drawable.ic_volume);
            volumeOn = true;
        } else {
            imgVolume.setImageResource(R.drawable.ic_no_volume);
            volumeOn = false;
        }
    }

    /**
     * Opens the effect tab when the seek bar asks, switching the tab before configuring the bars,
     * the reverse of the btn_effect branch.
     */
    @Override
    public final void onTabSelectRequested() {
        switchTab(layoutEffect, txtEffect);
        videoSeekBar.configureBars();
    }

    /**
     * Shared rewind for the trim, effect, music and save paths and for both loops: resets
     * background audio, pauses, seeks to trimStartTime and sets the speed back to 1.0. It does not
     * move the seek bar, so callers reset that themselves.
     */
    public final void seekToTrimStart() {
        audioController.reset();
        pausePlayback();
        speedPhase = 0;
        if (player != null) {
            player.seekTo(trimStartTime);
            player.setPlaybackParameters(new PlaybackParameters(1.0f));
        }
    }

    /**
     * Posts the delayed speed action for the current position. At or before the trim start it
     * waits until startSpeedTime and stores the whole window in pendingDelay; past the trim start
     * but before initialSpeedEndTime it posts PostAction after the rest of the window; past the
     * window it posts nothing. Example with trimStartTime 0, startSpeedTime 2000,
     * initialSpeedEndTime 6000 and speedView 0.5: at position 0, delay is 2000 and pendingDelay
     * 8000; at 3000, PostAction runs after 6000 ms.
     */
    public final void scheduleSpeedEffect() {
        long currentPosition = player.getCurrentPosition();
        playbackPosition = currentPosition;
        if (currentPosition <= trimStartTime) {
            int delay = 0;
            // delay stays 0 when the player is already at or past startSpeedTime, and Math.max
            // keeps it from going negative when startSpeedTime lies before trimStartTime.
            if (currentPosition < startSpeedTime) {
                delay = Math.max(startSpeedTime - trimStartTime, 0);
            }
            // Dividing by speedView stretches the span for factors below 1 and shortens it for
            // factors above 1; a negative result is clamped to 0.
            pendingDelay = (long) ((initialSpeedEndTime - startSpeedTime) / speedView);
            if (pendingDelay < 0) {
                pendingDelay = 0;
            }
            trimEndHandler.postDelayed(new DispatchRunnable(this, 16), delay);
        } else {
            if (player.getCurrentPosition() < initialSpeedEndTime) {
                pendingDelay = (long) ((initialSpeedEndTime - player.getCurrentPosition()) / speedView);
                if (pendingDelay < 0) {
                    pendingDelay = 0;
                }
                effectHandler.postDelayed(new PostAction(this, 18), pendingDelay);
            }
        }
    }

    /**
     * Clears isPaused and posts the ticker after 10 ms. Phase 1 is reset to 0 so the effect start
     * is detected again and the renderer effect switched back on in a later tick; phase 2 is kept.
     */
    public final void startProgressTicker() {
        isPaused = false;
        if (speedPhase == 1) {
            speedPhase = 0;
        }
        progressHandler.postDelayed(progressTicker, 10);
    }

    /**
     * Does nothing without a player; otherwise marks playback paused, which ends the ticker loop,
     * stops rendering when a view exists and shows the play icon.
     */
    public final void pausePlayback() {
        if (player != null) {
            isPaused = true;
            if (videoView != null) {
                videoView.stopRendering();
            }
            player.setPlayWhenReady(false);
            btnPlay.setImageResource(R.drawable.ic_play_white);
        }
    }

    /**
     * Callbacks from the implemented interfaces that this screen does not act on are left empty.
     */
    @Override
    public final void onSaveStarted() {

    }

    @Override
    public final void onFileSaved(String path) {

    }

    @Override
    public final void onVolumeChanged(float volume) {

    }

    @Override
    public final void onRenderDone() {

    }

    @Override
    public final void showMessage(String message) {

    }

    @Override
    public final void onRenderComplete(Uri uri) {

    }

    /**
     * A decode failure is reported only as a short toast.
     */
    @Override
    public final void onVideoCreateFailed() {
        Toast.makeText(this, getString(R.string.video_create_faild), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onStageUpdate(String message) {

    }

    @Override
    public final void onPreviewReady() {

    }

    @Override
    public final void onDurationChanged(long duration) {

    }

    @Override
    public final void onProgress(int progress) {

    }

    @Override
    public final void onRatioChanged(float ratio) {

    }

    @Override
    public final void onRenderError(String message) {

    }

    @Override
    public final void onLoadFailed() {

    }

    /**
     * Hands teardown to the presenter.
     */
    @Override
    public final void detachView() {
        presenter.detach();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_enhance;
    }

    @Override
    public final void onSeekCompleted() {

    }

    @Override
    public final void onPositionChanged(int progress) {

    }

    /**
     * Sizes the VideoView to the video's aspect ratio inside layoutPreview, running after layout
     * through post and posting itself again while either video dimension is still 0. Portrait
     * videos take the layout height and others take the layout width. Example: 1080x1920 in a
     * layout 1200 pixels high gives 675x1200, and 1920x1080 in a layout 1080 wide gives 1080x607
     * after integer division. Sizes already computed are kept for later calls.
     */
    public final void updatePreviewSize() {
        layoutPreview.post(() -> {
            if (videoWidth == 0 || videoHeight == 0) {
                updatePreviewSize();
                return;
            }
            if (previewWidth == 0 || previewHeight == 0) {
                // Square videos fall into the width-based branch.
                if (videoHeight > videoWidth) {
                    previewHeight = previewHeight == 0 ? layoutPreview.getHeight() : previewHeight;
                    previewWidth = previewWidth == 0 ? previewHeight * videoWidth / videoHeight : previewWidth;
                } else {
                    previewWidth = previewWidth == 0 ? layoutPreview.getWidth() : previewWidth;
                    previewHeight = previewHeight == 0 ? previewWidth * videoHeight / videoWidth : previewHeight;
                }
            }
            videoView.setViewSize(previewWidth, previewHeight);
            videoView.getLayoutParams().width = previewWidth;
            videoView.getLayoutParams().height = previewHeight;
            videoView.requestLayout();
        });
    }

    @Override
    public final void onError() {

    }

    @Override
    public final void onDecodeFinished() {

    }

    @Override
    public final void onScaleChanged(float scale) {

    }

    @Override
    public final void onFrameDecoded(int frame) {

    }
}
