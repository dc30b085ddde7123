/*
 * Each run lowers the cross-ad activity's countdownSeconds by one and shows the new value in
 * tv_count_timer. What happens next is left to updateTimerVisibility. A kind other than 23 does
 * nothing.
 */
package unnamed;

import com.jalnorex.speedmotion.features.view.CrossAdsFullActivity;

/** One second of the cross ad's countdown (kind 23): counts down, shows it, and goes on or ends. */
public final class CountdownTick implements Runnable {
  public final CrossAdsFullActivity activity;
  public final int kind;

  public CountdownTick(CrossAdsFullActivity activity, int kind) {
    this.activity = activity;
    this.kind = kind;
  }

  @Override
  public void run() {
    switch (kind) {
      case 23:
        activity.countdownSeconds--;
        activity.tv_count_timer.setText(String.valueOf(activity.countdownSeconds));
        activity.updateTimerVisibility();
        break;
    }
  }
}
