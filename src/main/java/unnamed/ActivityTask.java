/*
 * Runnable that carries out one of two deferred actions on an edit screen, chosen by the kind
 * fixed at construction.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackParameters;
import com.jalnorex.speedmotion.features.edit.edit2.EditActivity;

public final class ActivityTask implements Runnable {
   /**
    * Final, so a given task always performs the same action however often it runs.
    */
   public final int kind;
   public final EditActivity activity;

   public ActivityTask(EditActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   /**
    * Kind 0 re-enables btnEnhance; any other kind sets the player back to normal speed.
    */
   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            this.activity.btnEnhance.setEnabled(true);
            break;
         default:
            this.activity.exoPlayer.setPlaybackParameters(new PlaybackParameters(1.0F));
      }
   }
}
