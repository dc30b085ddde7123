/*
 * Callback for a tapped folder in the folder list.
 */
package unnamed;

/** A tap on a folder of the older folder screen. */
public interface OnFolderClickListener {
    void openVideoFolder(VideoFolder folder);
}
