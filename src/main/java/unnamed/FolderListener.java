/*
 * One callback that carries the VideoFolder the user chose.
 */
package unnamed;

/** Told which folder the user picked in the folder list. */
public interface FolderListener {
    void onFolderSelected(VideoFolder folder);
}
