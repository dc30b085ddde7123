/*
 * Wraps one of several small UI actions in a Runnable; the kind code picks the action, and the
 * payload is cast to the type that kind expects. Kind 9 asks an ImageView for a new layout pass,
 * kind 11 only checks a GalleryActivity for null, and kind 12 copies a RenderActivity's progress
 * value into its percent text view. Any other kind does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.jalnorex.speedmotion.features.gallery.GalleryActivity;
import com.jalnorex.speedmotion.features.render.RenderActivity;

import java.io.File;
import java.util.Objects;
import java.util.Scanner;

public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object payload;

    public TaskRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public final void run() {
        // The payload must match its kind or the cast throws ClassCastException; kinds 9 and 12
        // touch views, so they must run on the UI thread.
        switch (kind) {
            case 9:
                ((ImageView) this.payload).requestLayout();
                return;
            case 11: {
                GalleryActivity gallery = (GalleryActivity) payload;
                // Throws NullPointerException for a null payload; nothing else is done with the
                // activity.
                Objects.requireNonNull(gallery);
                return;
            }
            case 12: {
                RenderActivity render = (RenderActivity) payload;
                // The text is exactly String.valueOf(progress), with no percent sign or formatting
                // added.
                render.txtCurrentPercent.setText(String.valueOf(render.progress));
                return;
            }
        }
    }

}
