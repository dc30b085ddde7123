/*
 * A track selection contract with added playback lifecycle calls. It also holds a value type that
 * pairs a track group with the chosen track indices and a type number.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelection;

public interface PlayerControls extends TrackSelection {
    void prepare();
    void pause();
    void resume();
    void stop();
    void seekToStart();
    Format getFormat();
    void release();
    void reset();
    public interface Listener {
    }

    public static final class TrackSelectionDef {
        public final TrackGroup group;
        public final int[] tracks;
        public final int type;

        /**
         * The varargs form sets type to 0. The tracks array is stored without a copy, so later
         * changes by the caller show through.
         */
        public TrackSelectionDef(TrackGroup group, int... tracks) {
            this.group = group;
            this.tracks = tracks;
            this.type = 0;
        }

        public TrackSelectionDef(TrackGroup group, int[] tracks, int type) {
            this.group = group;
            this.tracks = tracks;
            this.type = type;
        }
    }
}
