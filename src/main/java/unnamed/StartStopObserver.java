/*
 * Lifecycle observer that copies start/stop state into the owner's started flag: ON_START sets it,
 * ON_STOP clears it, and other events leave it unchanged.
 */
package unnamed;

public final class StartStopObserver implements androidx.lifecycle.d {
   public final LifecycleTracker owner;

   public StartStopObserver(LifecycleTracker owner) {
      this.owner = owner;
   }

   @Override
   public final void a(LifecycleOwner source, androidx.lifecycle.c.b event) {
      if (event == androidx.lifecycle.c.b.ON_START) {
         this.owner.started = true;
      } else if (event == androidx.lifecycle.c.b.ON_STOP) {
         this.owner.started = false;
      }

   }
}
