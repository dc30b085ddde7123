/*
 * Preview player for the library dialog.
 */
package unnamed;

import android.content.Context;

/**
 * The library dialog's preview player: the enhance screen's AudioController under the names the
 * dialog uses.
 */
public class MusicPlayer extends AudioController {

    public MusicPlayer(Context context) {
        super(context);
    }

    /**
     * Delegates to load; assets tells whether the track is an asset file.
     */
    public void play(boolean assets) {
        load(assets);
    }

    /**
     * Stopping releases the player, so the next preview loads it again.
     */
    public void stop() {
        release();
    }
}
