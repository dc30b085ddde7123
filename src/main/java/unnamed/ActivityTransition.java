/*
 * Maps a mode name to an enter and exit animation pair through overridePendingTransition, which
 * takes effect only when called right after startActivity or finish. An unknown name leaves the
 * system's default transition, and a null name throws NullPointerException from the string switch.
 */
package unnamed;

import android.app.Activity;

import com.jalnorex.slowmotion.fastmotion.video.R;

/** The transition between two screens, by name, applied right after a start or a finish. */
public final class ActivityTransition {
  private ActivityTransition() {
  }

  public static void apply(Activity activity, String mode) {
    switch (mode) {
      case "bottom-to-up":
        // The first argument animates the screen coming in and the second the screen going out.
        activity.overridePendingTransition(R.anim.tr_bottom_up, R.anim.nothing);
        break;
      case "up-to-bottom":
        activity.overridePendingTransition(R.anim.nothing, R.anim.bottom_down);
        break;
      case "left-to-right":
        activity.overridePendingTransition(R.anim.tr_in_left, R.anim.tr_out_right);
        break;
      case "right-to-left":
        activity.overridePendingTransition(R.anim.tr_in_right, R.anim.tr_out_left);
        break;
      case "fadein-to-fadeout":
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        break;
    }
  }
}
