/*
 * Previews a finished video in an ExoPlayer view and lets the user play, rename, delete, share or
 * leave it. init reads the "path" intent extra, builds the player through setupPlayer and asks the
 * media scanner to index the file. A sticky UriEvent from EventBus supplies videoUri and runs init
 * again. Rename and delete go to ShareDialogController, which calls back through ShareView methods
 * such as setVideoPath and closeScreen. The player is paused in onPause and released in onDestroy,
 * along with the EventBus registration.
 */
package com.jalnorex.speedmotion.features.view.share;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.features.main.MainActivity;

import java.io.File;

import unnamed.AnalyticsEvent;
import unnamed.AnalyticsInjector;
import unnamed.BaseActivity;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import org.greenrobot.eventbus.EventBus;
import unnamed.MediaScanListeners;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import unnamed.ShareActivityComponent;
import unnamed.ShareDialogController;
import androidx.core.app.ShareCompat;
import unnamed.ShareView;
import unnamed.SharePresenterModule;
import org.greenrobot.eventbus.Subscribe;
import unnamed.Analytics;
import unnamed.TransformedResult;
import unnamed.UriEvent;
import com.google.android.exoplayer2.util.Util;

@SuppressLint("NonConstantResourceId")
public class ShareActivity extends BaseActivity implements ShareView {

    @BindView(R.id.video_preview)
    public PlayerView playerView;

    @BindView(R.id.bottom_bar)
    public RelativeLayout bottomBar;

    @BindView(R.id.btn_play)
    public ImageView btnPlay;

    /**
     * Set only by onVideoUriEvent and passed with videoPath to the rename and delete dialogs; it
     * stays null when no UriEvent arrives.
     */
    public Uri videoUri;

    public ExoPlayer player;

    /**
     * Built in injectComponent; bindPresenterView and each dialog action dereference it, so
     * injectComponent has to run before them.
     */
    public ShareDialogController dialogController;

    /**
     * Counts player rebuilds after playback errors; onPlayerError schedules a rebuild only while
     * this is below 4.
     */
    public int retryCount = 0;
    public Analytics analytics;

    /**
     * Replaced by the "path" extra in init and by setVideoPath; the player, the scanner, sharing
     * and both dialogs all read it.
     */
    public String videoPath = "";

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_share;
    }

    /**
     * Runs when a UriEvent arrives, so the player is built once videoUri is set; a result that
     * comes with "path" alone (the older editor's) runs it from onCreate, with no videoUri.
     */
    public final void init() {
        // Reads the extra on every call, so an init triggered by a UriEvent still plays the file
        // named by the intent, not videoUri.
        videoPath = getIntent().getStringExtra("path");
        setupPlayer();
        refreshMediaStore();
    }

    @Override
    public final void injectComponent(TransformedResult transformedResult) {
        // The argument must really be a ShareActivityComponent.Builder, or this cast throws
        // ClassCastException.
        ShareActivityComponent.Builder builder = (ShareActivityComponent.Builder) transformedResult;
        dialogController = new ShareDialogController(SharePresenterModule.provide(builder.appComponent));
    }

    @Override
    public final void bindPresenterView() {
        dialogController.view = this;
    }

    /**
     * Builds a new player on each call, releasing and detaching any previous one first so the view
     * never points at a released player.
     */
    public final void setupPlayer() {
        if (player != null) {
            player.release();
            playerView.setPlayer(null);
        }
        player = new ExoPlayer.Builder(this).build();
        player.addListener(new Player.Listener() {

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // At the end of playback it pauses, rewinds to 0 and shows the play button, so the
                // next tap replays from the start.
                if (playbackState == Player.STATE_ENDED) {
                    player.setPlayWhenReady(false);
                    btnPlay.setVisibility(View.VISIBLE);
                    player.seekTo(0L);
                }
            }

            @Override
            public void onPlayerError(PlaybackException playbackException) {
                // Rebuilds the whole player 500 ms later rather than retrying on the same
                // instance; retryCount rises inside the runnable, after setupPlayer runs.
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
        });

        // Prepared paused, so playback starts only when btn_play sets playWhenReady to true.
        player.setPlayWhenReady(false);
        // A bare file path parses to a Uri with no scheme, which ExoPlayer's default data source
        // reads as a local file.
        Uri uri = Uri.parse(videoPath);
        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(this, Util.getUserAgent(this, getPackageName()));
        ProgressiveMediaSource mediaSource =
                new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(uri));
        player.prepare(mediaSource);
        playerView.setPlayer(player);
        btnPlay.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus hands any pending sticky UriEvent to onVideoUriEvent during register, so init
        // may already have built the player; the null check below then skips a second init.
        EventBus.getDefault().register(this);
        if (player == null) {
            init();
        }
        analytics = Analytics.instance;
        analytics.log(new AnalyticsEvent("ResultScr_Show1", new Bundle()));
        retryCount = 0;
        AnalyticsInjector.inject(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.setPlayWhenReady(false);
            player.release();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // pause player when the app is going background
        if (player != null) {
            player.setPlayWhenReady(false);
            btnPlay.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(sticky = true)
    public void onVideoUriEvent(UriEvent event) {
        videoUri = event.uri;
        init();
        // Removing the sticky event keeps later registrations, such as a recreated activity, from
        // receiving the same Uri again.
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Single handler for every view wired by ShareActivity_ViewBinding, dispatching on the view
     * id.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_play:
                analytics.log(new AnalyticsEvent("ResultScr_ButtonPlay_Clicked1", new Bundle()));
                if (player != null) {
                    player.setPlayWhenReady(true);
                }
                // The play button stays hidden while playing; onPause, the end of playback, rename
                // and taps on control_view show it again.
                btnPlay.setVisibility(View.GONE);
                break;

            case R.id.img_home:
                analytics.log(new AnalyticsEvent("ResultScr_ButtonHome_Clicked1", new Bundle()));
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity, leaving the newly started MainActivity on top.
                finishAffinity();
                break;

            case R.id.btn_rename:
                analytics.log(new AnalyticsEvent("ResultScr_ButtonRename_Clicked1", new Bundle()));
                if (player != null) {
                    player.setPlayWhenReady(false);
                    btnPlay.setVisibility(View.VISIBLE);
                }
                // show rename dialog from ShareDialogController
                dialogController.showRenameDialog(videoPath, videoUri);
                break;
            case R.id.control_view:
                // Tapping the video area only pauses; resuming is left to btn_play.
                if (player != null && player.isPlaying()) {
                    player.setPlayWhenReady(false);
                    btnPlay.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_share:
                analytics.log(new AnalyticsEvent("ResultShare_ButtonShare_Clicked1", new Bundle()));
                File photoFile = new File(videoPath);
                Uri photoURI;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoURI = FileProvider.getUriForFile(this,
                            "com.jalnorex.slowmotion.fastmotion.video.provider",
                            photoFile);
                } else {
                    photoURI = Uri.fromFile(photoFile.getAbsoluteFile());
                }
                ShareCompat.IntentBuilder shareIntentBuilder = new ShareCompat.IntentBuilder(
                        this);
                shareIntentBuilder.setStream(photoURI);
                shareIntentBuilder.setType("video/*");
                shareIntentBuilder.setChooserTitle("Share to");
                shareIntentBuilder.startChooser();
                break;
            case R.id.btn_delete:
                analytics.log(new AnalyticsEvent("ResultScr_ButtonDelete_Clicked1", new Bundle()));
                dialogController.showDeleteDialog(videoPath, videoUri);
                break;
            case R.id.btn_back:
                analytics.log(new AnalyticsEvent("ResultScr_ButtonBack_Clicked1", new Bundle()));
                onBackPressed();
                break;
        }
    }

    /**
     * Asks for videoPath to be indexed twice: directly through MediaScannerConnection, then by a
     * scan broadcast carrying a FileProvider Uri. getUriForFile throws IllegalArgumentException if
     * the path is outside the provider's configured paths, so init and setVideoPath need a path
     * under one of them.
     */
    public final void refreshMediaStore() {
        MediaScannerConnection.scanFile(this, new String[]{videoPath}, null, MediaScanListeners.DEFAULT);
        // scan video
        Uri contentUri = FileProvider
                .getUriForFile(this, "com.jalnorex.slowmotion.fastmotion.video.provider", new File(videoPath));
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    @Override
    public final void setVideoPath(String path) {
        // Called through ShareView; stores the new path, rescans it, then rebuilds the player,
        // which releases the old one.
        videoPath = path;
        refreshMediaStore();
        setupPlayer();
    }

    @Override
    public final void closeScreen() {
        this.finish();
    }

    @Override
    public final void notifyPresenter() {
        dialogController.onFlashAdLoaded();
    }

    @Override
    public final void onBackPressed() {
        finish();
    }
}
