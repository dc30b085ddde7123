/*
 * A plain mutable record of one folder: the constructor sets only name, and whoever builds the
 * list fills in the other fields.
 */
package unnamed;

import android.net.Uri;

/**
 * A device folder that holds videos. uri is the folder's newest video, shown as its thumbnail;
 * path is what the folder's video query matches _data against; selected marks the folder shown.
 */
public class VideoFolder {
    public String name;
    public Uri uri;
    public String path;
    public boolean selected;
    /** The older folder screen's thumbnail (newest video's path) and number of videos. */
    public String thumbnail;
    public int count;

    public VideoFolder(String name) {
        this.name = name;
    }
}
