/*
 * Its only field is the activity that receives the applied track; it stays unset until someone
 * assigns it.
 */
package unnamed;

import android.app.Activity;

/**
 * What the library dialog's Apply needs of its listener: the screen that takes the track.
 */
public class LibraryApplyCallback {
    public Activity owner;
}
