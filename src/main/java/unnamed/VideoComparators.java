package unnamed;

import com.jalnorex.speedmotion.data.model.Video;

import java.util.Comparator;

/**
 * Orders of the saved videos list.
 */
public final class VideoComparators {
    /** Newest first (by the date the video was added). */
    public static final Comparator<Video> DEFAULT = (a, b) -> Long.compare(b.date, a.date);
}
