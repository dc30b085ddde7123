/*
 * Runs the render screen. It reads edit settings from the launching intent, then either encodes
 * the source video directly or first trims it on an IO thread and encodes the trimmed file.
 * Encoder and presenter callbacks update the percent text and the title, then show a done
 * animation and a button that saves the output file. init must run before configureEncoder, which
 * reads the fields it fills. onEncodeFinished sets outputPath, which the view button's save reads.
 * The finished flag lets onRenderComplete hand the result Uri to the share screen once.
 */
package com.jalnorex.speedmotion.features.render;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Range;
import android.util.Size;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.orhanobut.hawk.Hawk;
import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.data.model.Music;
import com.jalnorex.speedmotion.features.view.SplashActivity;
import com.jalnorex.speedmotion.features.view.share.ShareActivity;

import java.io.File;
import java.util.List;
import java.util.Objects;

import unnamed.ActivityAction;
import unnamed.ActivityClickAction;
import unnamed.ActivityClickListener;
import io.reactivex.schedulers.Schedulers;
import unnamed.BaseActivity;
import io.reactivex.BackpressureStrategy;
import unnamed.CodecUtils;
import unnamed.DispatchRunnable;
import unnamed.EncodeConfig;
import unnamed.EncoderListener;
import org.greenrobot.eventbus.EventBus;
import unnamed.FilterItem;
import unnamed.Injector;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.MessageRunnable;
import unnamed.MvpView;
import unnamed.AnalyticsEvent;
import unnamed.PostRenderAction;
import unnamed.RenderPresenter;
import unnamed.RenderView;
import unnamed.SaveResultConsumer;
import unnamed.SaveVideoSource;
import io.reactivex.disposables.Disposable;
import unnamed.TaskRunnable;
import io.reactivex.Flowable;
import unnamed.Analytics;
import unnamed.TransformedResult;
import unnamed.TrimResultConsumer;
import unnamed.TrimResultMapper;
import unnamed.TrimVideoSource;
import unnamed.UiTask;
import unnamed.ValueRunnable;
import unnamed.VideoEncoder;
import unnamed.UriEvent;
import unnamed.VideoTrimmer;

@SuppressLint("NonConstantResourceId")
public class RenderActivity extends BaseActivity implements MvpView, RenderView, EncoderListener {
    public int effectType;
    /**
     * The annotation names only loading_view, but RenderActivity_ViewBinding binds doneView
     * separately to done_view.
     */
    @BindView(R.id.loading_view)
    public LottieAnimationView loadingView, doneView;
    public Analytics analytics;
    /**
     * Holds the last reported percent. It is written by the encoder and presenter callbacks and
     * then shown by runnables posted to the UI thread.
     */
    public int progress;
    public int videoHeight;
    public int videoWidth;
    public Dialog cancelDialog;
    public RenderPresenter presenter;
    @BindView(R.id.txt_current_percent)
    public TextView txtCurrentPercent;
    @BindView(R.id.txt_title)
    public TextView txtTitle;
    public long videoDuration = 0;
    public boolean fromEditActivity;
    public VideoEncoder encoder;
    public String videoPath;
    public String outputPath;
    public Uri outputUri;
    /**
     * init replaces these start values, and any extra missing from the intent becomes 0.
     */
    public int startSpeedTime = -1, endSpeedTime = 0, startEffectTime = 0, endEffectTime = 0;
    public int startTrimTime = 0, endTrimTime = 0;
    /**
     * Passed unchanged to the encoder as config.speed.
     */
    public float speedValue = 0.5f;
    public EncodeConfig encodeConfig;
    /**
     * Set by the first onRenderComplete, so later calls only update outputUri.
     */
    public boolean finished;
    /**
     * Counts onStageUpdate calls. Only init resets it, so the count spans the whole screen
     * session.
     */
    public int callbackCount = 0;
    public String stageText = "";
    public String sessionId = "";
    /**
     * Tracks whether the activity is in the stopped state, so onEncodeFinished can skip the button
     * animation while the screen is not visible.
     */
    public boolean stopped = false;
    /**
     * Non-empty from onEncodeFinished until onRenderComplete clears it, and onNewIntent reads it
     * in between.
     */
    public String pendingPath = "";
    public boolean enableAudio = true;
    public Music music;
    @BindView(R.id.btn_view)
    public LinearLayout btnView;

    /**
     * The extra keys must match exactly what the launching screen puts. Each missing extra falls
     * back to the default given here, for example a size of 1080 by 1920.
     */
    public void init() {
        callbackCount = 0;
        // The default is true, so an intent without this extra takes the direct-encode path and no
        // trim runs.
        fromEditActivity = getIntent().getBooleanExtra("FROM_EDIT_ACTIVITY", true);
        videoDuration = getIntent().getLongExtra("video_time", 0);
        enableAudio = getIntent().getBooleanExtra("enable_udio", true);
        music = getIntent().getParcelableExtra("music");
        videoPath = getIntent().getStringExtra("video_path");
        effectType = getIntent().getIntExtra("effect_type", 0);
        startEffectTime = getIntent().getIntExtra("start_effect_time", 0);
        endEffectTime = getIntent().getIntExtra("end_effect_time", 0);
        startTrimTime = getIntent().getIntExtra("start_trim_time", 0);
        endTrimTime = getIntent().getIntExtra("end_trim_time", 0);
        startSpeedTime = getIntent().getIntExtra("start_time_speed", 0);
        endSpeedTime = getIntent().getIntExtra("end_time_speed", 0);
        videoWidth = getIntent().getIntExtra("width", 1080);
        videoHeight = getIntent().getIntExtra("height", 1920);
        speedValue = getIntent().getFloatExtra("speed_view", 0.5f);
    }

    @Override
    public void injectComponent(TransformedResult transformedResult) {
        // The cast throws ClassCastException if the injected result is not an ActivityGraph.
        presenter = ((Injector.ActivityGraph) transformedResult).renderPresenter();
    }

    @Override
    public void attachView() {
        // Must run before onCreate's trim branch, because that branch calls
        // presenter.view.resetPercent().
        presenter.view = this;
    }

    @OnClick
    public void onClick(View view) {
        if (view.getId() == R.id.btn_view) {
            // Taps are ignored while the window's root view is not shown.
            if (!getWindow().getDecorView().getRootView().isShown()) {
                return;
            }
            // Disabling the button keeps a second save from starting. Only onRenderComplete
            // enables it again.
            btnView.setEnabled(false);
            analytics.logEvent(new AnalyticsEvent("RenderScr_TapToView_Clicked", new Bundle()));
            RenderPresenter renderPresenter = presenter;
            String path = outputPath;
            // Throws NullPointerException if the presenter has not been injected.
            Objects.requireNonNull(renderPresenter);
            // outputPath is only assigned in onEncodeFinished, and a null path would make the File
            // constructor throw.
            File file = new File(path);
            // If the file does not exist yet, no save starts and the button stays disabled.
            if (file.exists()) {
                String name = file.getName();
                ContentValues values = new ContentValues();
                // "_display_name" is the MediaStore display-name column, filled with the file's
                // bare name.
                values.put("_display_name", name);
                // The save runs on the IO scheduler and its result arrives on the main thread.
                // BUFFER keeps every emission until it is consumed.
                Disposable saveTask = Flowable.create(new SaveVideoSource(renderPresenter, values, name, path), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SaveResultConsumer(renderPresenter));
                // Adding the subscription to the presenter's disposables ties its lifetime to the
                // presenter.
                renderPresenter.disposables.add(saveTask);
            }

        } else if (view.getId() == R.id.img_close) {
            analytics.logEvent(new AnalyticsEvent("RenderScr_ButtonClose_Clicked", new Bundle()));
            // The close button asks for confirmation instead of finishing right away.
            showCancelDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        analytics = Analytics.INSTANCE;
        // Logged before the notification check, so relaunches from a notification are counted too.
        analytics.logEvent(new AnalyticsEvent("RenderScr_Show", new Bundle()));

        // A launch from a notification goes to the splash screen and renders nothing.
        if (getIntent().getBooleanExtra("FROM_NOTI", false)) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            return;
        }

        init();

        if (fromEditActivity) {
            configureEncoder(videoPath);
            // The untrimmed source is the input here, so the encoder is told the input is not
            // trimmed.
            encoder.trimmedInput = false;
            encoder.start();
        } else {
            // Trim the source first; the encoder is started once the trimmed file is ready
            VideoTrimmer trimmer = new VideoTrimmer();
            trimmer.context = this;
            trimmer.inputPath = videoPath;
            trimmer.startTime = VideoTrimmer.toTrimTime(trimmer, startTrimTime);
            trimmer.endTime = VideoTrimmer.toTrimTime(trimmer, endTrimTime);
            // The trim output always uses this fixed name in the output directory, so each trim
            // overwrites the previous one.
            trimmer.outputPath = new File(CodecUtils.getOutputDir(trimmer.context), "trim_video.mp4").getAbsolutePath();

            // The trim length is handed to the result consumer; for example, 2000 to 7000 gives
            // 5000.
            int trimDuration = endTrimTime - startTrimTime;

            presenter.view.resetPercent();

            // Trimming runs on the IO scheduler, and progress and results are delivered on the
            // main thread.
            Flowable<Integer> obs = Flowable.create(new TrimVideoSource(trimmer), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            TrimResultMapper mapper = new TrimResultMapper(presenter, trimmer, 10);
            Disposable handle = obs.map(mapper).subscribe(new TrimResultConsumer(presenter, trimDuration, 3));
            presenter.disposables.add(handle);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Analytics.INSTANCE.logEvent(new AnalyticsEvent("RenderScr_Notification_Clicked", new Bundle()));
        // A non-empty pendingPath means the encode has finished but onRenderComplete has not run
        // yet, so the done animation jumps to its last frame.
        if (!pendingPath.isEmpty()) {
            doneView.setProgress(1.0f);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        stopped = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }

    /**
     * Required by the view interface; this screen has no use for music or filter lists.
     */
    @Override
    public void onMusicLoaded(List<Music> list) {

    }

    @Override
    public void onFilterListLoaded(List<FilterItem> list) {

    }

    /**
     * Called from onCreate with the source path and from startEncoding with the trimmed file. The
     * encoder is always started right after, once config is set.
     */
    public void configureEncoder(String inputPath) {
        encoder = new VideoEncoder();
        encoder.listener = this;

        // The trim window bounds every other window. android.util.Range throws
        // IllegalArgumentException if endTrimTime is less than startTrimTime, and when both are 0
        // the window is [0, 0].
        Range<Integer> totalRange = new Range<>(startTrimTime, endTrimTime);
        // The presenter computes the effect and speed windows from the trim window.
        Range<Integer> effectRange = presenter.clampRange(totalRange, startEffectTime, endEffectTime);
        Range<Integer> speedRange = presenter.clampRange(totalRange, startSpeedTime, endSpeedTime);

        EncodeConfig config = new EncodeConfig();
        config.inputPath = inputPath;
        // The encoder always writes to this fixed file name. onAudioReady later passes this same
        // path to onEncodeFinished.
        config.outputPath = new File(CodecUtils.getOutputDir(this), "encoded_video.mp4").getAbsolutePath();

        // The output format is fixed here whatever the source is: 60 frames per second, a
        // key-frame interval of 1 and a bit rate of 8,000,000, at the size taken from the intent.
        config.size = new Size(videoWidth, videoHeight);
        config.frameRate = 60;
        config.keyFrameInterval = 1;
        config.bitRate = 8000000;

        config.totalRange = totalRange;
        config.effectRange = effectRange;
        config.speedRange = speedRange;
        config.speed = speedValue;
        config.effectType = effectType;

        // Kept so that onAudioReady can read the output path.
        encodeConfig = config;
        encoder.config = config;
    }

    @Override
    public void onRenderComplete(Uri result) {
        // outputUri is updated on every call, but only the first call does the rest.
        outputUri = result;
        if (!finished) {
            finished = true;
            // Stops keeping the screen on now that rendering is over.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            Intent intent = new Intent(RenderActivity.this, ShareActivity.class);

            // Increments the stored save count on each completed render; an absent key reads as 0,
            // so the first save stores 1.
            int count = Hawk.get("NEW_SAVE_COUNT", 0);
            count++;
            Hawk.put("NEW_SAVE_COUNT", count);

            // outputPath is the timestamped path set in onEncodeFinished.
            intent.putExtra("path", outputPath);
            intent.putExtra("IS_SHOW_ADS_EDIT_SAVE", getIntent().getBooleanExtra("IS_SHOW_ADS_EDIT_SAVE", false));
            btnView.setEnabled(true);

            startActivityForResult(intent, 50);

            // A sticky post lets subscribers that register later still receive the result Uri.
            EventBus.getDefault().postSticky(new UriEvent(outputUri));

            // Clearing pendingPath means onNewIntent no longer treats the render as pending.
            pendingPath = "";
            finish();
        }
    }

    @Override
    public void onStageUpdate(String stage) {
        callbackCount = callbackCount + 1;

        stageText = stage;
        // Only the second stage result is passed on to the presenter
        if (callbackCount == 2) {
            presenter.finishStages(sessionId, stage);
        }
    }

    @Override
    public void onProgress(int progressPercent) {
        // The percent is stored on the calling thread, and the text is updated through a runnable
        // posted to the UI thread.
        progress = progressPercent;
        runOnUiThread(new TaskRunnable(this, 12));
    }

    @Override
    public void onEncodeCancelled() {
        // Result code 4 marks a cancel, and closeWithFailure uses 5.
        setResult(4);
        finish();
    }

    @Override
    public void closeWithFailure() {
        setResult(5);
        finish();
    }

    @Override
    public void startEncoding(String outputPath) {
        // The parameter is the trimmed file, which becomes the encoder's input, so trimmedInput is
        // true.
        configureEncoder(outputPath);
        encoder.trimmedInput = true;
        encoder.start();
    }

    @Override
    public void onEncodeFinished(String resultPath) {
        // The encoded file's path. onNewIntent and onRenderComplete check whether it is empty.
        pendingPath = resultPath;

        // A new path named after the current time in milliseconds. It is set before the background
        // action starts and before the view button is shown.
        outputPath = new File(CodecUtils.getOutputDir(RenderActivity.this), System.currentTimeMillis() + ".mp4").getAbsolutePath();
        new Thread(new ActivityAction(RenderActivity.this, 17)).start();

        txtTitle.setText(R.string.video_ready);
        loadingView.setVisibility(View.GONE);
        doneView.setVisibility(View.VISIBLE);

        // While the activity is stopped the pop-in animation is skipped, but the button is still
        // made visible below.
        if (!stopped) {
            // Scales the button from 0 to 1 about its own centre over 500 ms, and fillAfter keeps
            // the final scale.
            Animation scaleAnim = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnim.setFillAfter(true);
            scaleAnim.setDuration(500);
            btnView.startAnimation(scaleAnim);
        }


        btnView.setVisibility(View.VISIBLE);

        // Increments the stored count of successful renders; an absent key reads as 0.
        int renderCount = Hawk.get("RENDER_SUCCESS_NUMBER", 0);
        renderCount++;
        Hawk.put("RENDER_SUCCESS_NUMBER", renderCount);

        PostRenderAction.run(this);
    }

    @Override
    public void resetPercent() {
        progress = 0;
        txtCurrentPercent.setText("0");
    }

    /** The sound track is ready (an empty path: none); the output file is written next. */
    @Override
    public void onAudioReady(String audioPath) {
        stageText = audioPath;
        // Completes the encode with the config's fixed output path, which exists because
        // configureEncoder always runs before the encoder starts.
        onEncodeFinished(encodeConfig.outputPath);
    }

    @Override
    public void onRenderDone() {
        // Encoder callbacks may arrive off the main thread, so UI work is posted with
        // runOnUiThread.
        runOnUiThread(new DispatchRunnable(this, 18));
    }

    @Override
    public void showMessage(String message) {
        runOnUiThread(new MessageRunnable(this, message, 10));
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation through the same dialog instead of leaving at once.
        showCancelDialog();
    }

    public void showCancelDialog() {
        // A new dialog is built on every call and stored in cancelDialog.
        cancelDialog = new Dialog(this, R.style.StyleDialog);
        Window window = cancelDialog.getWindow();

        if (window != null) {
            // The feature must be requested before setContentView.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background lets the layout's own shape show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        cancelDialog.setContentView(R.layout.dialog_cancel);
        cancelDialog.findViewById(R.id.txtYes).setOnClickListener(new ActivityClickAction(this, 7));
        cancelDialog.findViewById(R.id.txtNo).setOnClickListener(new ActivityClickListener(this, 5));
        // Touching outside the dialog dismisses it without choosing either option.
        cancelDialog.setCanceledOnTouchOutside(true);
        cancelDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_render;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void cancelEncoding() {
        presenter.cancel();
    }

    @Override
    public void onSaveCancelled() {
        setResult(4);
        finish();
    }

    @Override
    public void onShareCancelled() {
        setResult(4);
        finish();
    }

    @Override
    public void onError() {
        runOnUiThread(new UiTask(this, 22));
    }

    @Override
    public void updateProgress(long progressValue) {
        // The long value is cast to int for the field, and the full value is passed to the
        // runnable.
        progress = (int) progressValue;
        runOnUiThread(new ValueRunnable(this, progressValue, 1));
    }
}
