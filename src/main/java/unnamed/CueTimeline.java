/*
 * A Subtitle with a single event at time 0 and a fixed cue list. Queries at or after 0 get every
 * cue, and earlier ones get none.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Collections;
import java.util.List;

public final class CueTimeline implements Subtitle {

    public final List<Cue> cues;

    public CueTimeline(List<Cue> list) {
        // The unmodifiable view stops writes through this object but still shows later changes
        // made to the caller's list.
        this.cues = Collections.unmodifiableList(list);
    }

    @Override
    public final List<Cue> getCues(long timeUs) {
        return timeUs >= 0 ? this.cues : Collections.emptyList();
    }

    @Override
    public final int getEventTimeCount() {
        return 1;
    }

    @Override
    public final long getEventTime(int index) {
        // Only index 0 exists, so any other index fails the assertion.
        Assertions.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public final int getNextEventTimeIndex(long timeUs) {
        // For timeUs of -5 the next event is index 0. From 0 onward there is none, and -1 says so.
        return timeUs < 0 ? 0 : -1;
    }
}
