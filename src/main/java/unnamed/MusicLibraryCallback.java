/*
 * Callbacks the music library dialog receives for the user's picks and preview play state, and for
 * the device track list once it has loaded.
 */
package unnamed;

import com.jalnorex.speedmotion.data.model.Music;

import java.util.List;

/**
 * The device music library dialog as its adapter and presenter see it.
 */
public interface MusicLibraryCallback extends MvpView {
    void onMusicSelected(Music music);

    void onMusicPaused();

    void onMusicResumed(Music music);

    void onMusicsLoaded(List<Music> list);

    /** The enhance screen's name for onMusicPaused (it leaves while a preview plays). */
    default void pauseForMusicPreview() {
        onMusicPaused();
    }
}
