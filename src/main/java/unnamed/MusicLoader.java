/*
 * Emits the enhance screen's music list once, then completes. The list starts with two fixed rows
 * and continues with one row per file in the assets folder. Each file's duration is read through a
 * MediaMetadataRetriever.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;

import com.jalnorex.speedmotion.data.model.Music;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Builds the enhance screen's music list: row 0 "none", row 1 the device library, then the
 * tracks bundled in assets/music (name = file name without extension, duration in ms).
 */
public final class MusicLoader implements FlowableOnSubscribe<List<Music>> {
    public static final String FOLDER = "music";
    public final EnhancePresenter presenter;

    public MusicLoader(EnhancePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(FlowableEmitter<List<Music>> emitter) throws Exception {
        List<Music> musics = new ArrayList<>();
        // Both fixed rows have an empty path, so code that plays a path must skip rows 0 and 1.
        musics.add(new Music("None", ""));
        musics.add(new Music("Library", ""));
        String[] files = presenter.context.getAssets().list(FOLDER);
        if (files != null) {
            // One retriever serves every file and is released once after the loop.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            for (String file : files) {
                // Requiring dot > 0 keeps a name that starts with a dot whole: "beat.mp3" becomes
                // "beat", while ".mp3" stays ".mp3".
                int dot = file.lastIndexOf('.');
                Music music = new Music(dot > 0 ? file.substring(0, dot) : file, FOLDER + "/" + file);
                music.assetsPath = true;
                // openFd throws for an asset stored compressed. The error is only printed, and the
                // track is still listed with its default duration.
                try (AssetFileDescriptor fd = presenter.context.getAssets().openFd(music.path)) {
                    retriever.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                    String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    if (duration != null) {
                        // The metadata value is a decimal string of milliseconds.
                        music.duration = Long.parseLong(duration);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                musics.add(music);
            }
            retriever.release();
        }
        emitter.onNext(musics);
        emitter.onComplete();
    }
}
