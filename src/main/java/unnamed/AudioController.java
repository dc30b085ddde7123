/*
 * Keeps at most one looping MediaPlayer for the track set in path or uri before load is called.
 * load throws away any earlier player and builds a new one from the asset, the uri or the file
 * path. It stores the player only once it has started. Until then pause, resume and reset do
 * nothing and getCurrentPosition returns 0, and release frees whatever is stored.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Plays one music track on a looping MediaPlayer: the enhance screen's chosen track (in time with
 * the preview) and the library dialog's preview. The track is an asset (path), a content uri or
 * a file path; a track with neither (the "none" row) plays nothing.
 */
public class AudioController {
    public Context context;
    /**
     * Asset path or file path: load reads it when assets is true, or as a file path when uri is
     * null.
     */
    public String path;
    public Uri uri;
    public MediaPlayer mediaPlayer;

    public AudioController(Context context) {
        this.context = context;
    }

    /** Starts the track from its beginning; assets tells that path is an asset path. */
    public void load(boolean assets) {
        release();
        // With neither a uri nor a non-empty path the earlier player is already released, so the
        // track simply stays silent.
        if (uri == null && (path == null || path.isEmpty())) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            if (assets) {
                // When assets is true, uri is ignored. An asset is read through its descriptor at
                // its offset and length inside the package, and MediaPlayer lets the caller close
                // that descriptor once setDataSource returns.
                try (AssetFileDescriptor fd = context.getAssets().openFd(path)) {
                    player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                }
            } else if (uri != null) {
                player.setDataSource(context, uri);
            } else {
                player.setDataSource(path);
            }
            player.setLooping(true);
            player.prepare();
            player.start();
            // Stored only after start succeeds, so a failure in any step above leaves mediaPlayer
            // null.
            mediaPlayer = player;
        } catch (Exception e) {
            e.printStackTrace();
            // The half-built player is freed here because nothing else holds it.
            player.release();
        }
    }

    /** Back to the track's start, paused (the preview went back to its trim start). */
    public void reset() {
        if (mediaPlayer != null) {
            pause();
            // Pausing first keeps the seek from leaving the track playing from 0.
            mediaPlayer.seekTo(0);
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void resume() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** Position in the track in ms; 0 with no track. */
    public long getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }
}
