/*
 * Uses a MediaPlayer only to learn the video's dimensions; playback then belongs to the editor's
 * ExoPlayer through the new VideoView.
 */
package unnamed;

import android.media.MediaPlayer;

import com.jalnorex.speedmotion.features.edit.decode.VideoView;
import com.jalnorex.speedmotion.features.edit.edit2.EditActivity;

/**
 * Once the probe MediaPlayer has opened the video, takes its size, releases it and builds the
 * preview VideoView on the editor's player, replacing any earlier one.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final EditActivity activity;
    public final String path;

    public VideoPreparedListener(EditActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        EditActivity a = activity;
        // The size is read before release, while the player still holds the opened video.
        a.videoWidth = mp.getVideoWidth();
        a.videoHeight = mp.getVideoHeight();
        mp.release();
        // Removing the old view first keeps a re-prepared video from stacking a second preview
        // inside layoutPreview.
        if (a.videoView != null) {
            a.layoutPreview.removeView(a.videoView);
        }
        a.videoView = new VideoView(a);
        a.videoView.setExoPlayer(a.exoPlayer);
        // Takes the container's own layout params, so the preview fills the same area.
        a.videoView.setLayoutParams(a.layoutPreview.getLayoutParams());
        a.layoutPreview.addView(a.videoView);
        a.videoView.setVideoPath(path);
        // The editor itself receives the decoding events, as the VideoDecodeCallback.
        a.videoView.setVideoDecodeCallback(a);
        a.videoView.setupRenderer();
        // Runs last, once videoWidth and videoHeight are set and the new view is attached.
        a.updatePreviewSize();
    }
}
