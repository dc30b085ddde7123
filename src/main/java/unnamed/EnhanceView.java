/*
 * Callbacks by which the enhance presenter delivers effect tiles and music, asks for a tab switch,
 * and passes on seek completion and the playback position.
 */
package unnamed;

import com.jalnorex.speedmotion.data.model.Music;

import java.util.List;

/**
 * The enhance screen as its presenter sees it: the effect tiles and the music list arrive here.
 */
public interface EnhanceView extends ResultListener {
    void onEffectsLoaded(List<EffectItem> effects);

    void onMusicLoaded(List<Music> musics);

    void onTabSelectRequested();

    void onSeekCompleted();

    void onPositionChanged(int progress);
}
