/*
 * Loads an app-open ad and shows it only while the splash activity is in front, then hands control
 * back to the splash screen when the ad closes. The constructor registers for activity callbacks,
 * which keep currentActivity current, and for the process ON_START event. That event does nothing
 * for premium users. On the splash activity it calls showAdIfAvailable, which shows a cached ad
 * under four hours old or else starts a load. loadFailed and adLoadFinished report how the latest
 * load ended. The show callback logs analytics events, remembers the activity the ad covered, and
 * when dismissed calls SplashActivity.continueAfterAd and preloads another ad.
 */
package com.jalnorex.speedmotion.util.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.jalnorex.speedmotion.SpeedMotionApplication;
import com.jalnorex.speedmotion.features.view.SplashActivity;

import java.util.Date;

import unnamed.AdEventFactory;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.AppPreferences;

public class SplashAppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

  public final SpeedMotionApplication application;
  public AppOpenAd appOpenAd = null;
  public Activity currentActivity;
  public AppOpenAd.AppOpenAdLoadCallback loadCallback;

  /**
   * Static, so it is shared across instances. It is true from the moment an ad appears until it is
   * dismissed, and blocks a second show in that time.
   */
  public static boolean isShowingAd = false;

  public long loadTime = 0;

  /**
   * Public so other code can poll a load. adLoadFinished turns true after success, after failure,
   * or at once when a fresh ad is already cached. loadFailed turns true only on failure.
   */
  public boolean loadFailed = false;
  public boolean adLoadFinished = false;

  /**
   * The activity that was in front when the ad appeared; on dismissal it receives continueAfterAd
   * if it is the splash activity.
   */
  public Activity pendingActivity = null;
  public Analytics analytics;

  public SplashAppOpenManager(SpeedMotionApplication application) {
    this.analytics = Analytics.instance;
    this.application = application;
    // Registering here means that constructing the manager is enough to start tracking activities
    // and foreground events.
    this.application.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  public void loadAd() {
    if (isAdAvailable()) {
      // A cached fresh ad counts as a finished load, so callers waiting on adLoadFinished are not
      // held up.
      adLoadFinished = true;
      return;
    }
    // Both flags are reset before each request, so a result left over from an earlier load is not
    // read as this one's.
    loadFailed = false;
    adLoadFinished = false;
    loadCallback =
            new AppOpenAd.AppOpenAdLoadCallback() {
              @Override
              public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
                adLoadFinished = true;
              }

              @Override
              public void onAdFailedToLoad(LoadAdError loadAdError) {
                loadFailed = true;
                adLoadFinished = true;
              }
            };

    AdRequest request = new AdRequest.Builder().build();
    // The application object is passed as the context, not an activity.
    AppOpenAd.load(
            application, "ca-app-pub-0000000000000000/0000000000", request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
  }

  public boolean isAdAvailable() {
    return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
  }

  public void showAdIfAvailable() {
    // A missing or stale ad falls through to loadAd, so nothing is shown this time and
    // adLoadFinished reports when a new ad is ready.
    if (!isShowingAd && isAdAvailable()) {

      FullScreenContentCallback fullScreenContentCallback =
              new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                  // The dismissed ad is dropped, so isAdAvailable is false until the reload below
                  // succeeds.
                  appOpenAd = null;
                  isShowingAd = false;
                  // pendingActivity is cleared whether or not it was the splash screen, so an
                  // activity is never resumed twice.
                  if (pendingActivity != null) {
                    if (pendingActivity instanceof SplashActivity) {
                      ((SplashActivity) pendingActivity).continueAfterAd();
                    }
                    pendingActivity = null;
                  }
                  loadAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                }

                @Override
                public void onAdShowedFullScreenContent() {
                  Analytics.tracker.logEvent(AdEventFactory.showEvent());
                  Analytics.tracker.logEvent(new AnalyticsEvent("Ad_show_open", new Bundle()));

                  appOpenAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                      Analytics.tracker.logEvent(AdEventFactory.paidEvent("ca-app-pub-0000000000000000/0000000000", appOpenAd, adValue));
                    }
                  });
                  // The flag is raised when the ad actually appears rather than when show is
                  // called.
                  isShowingAd = true;
                  pendingActivity = currentActivity;
                }

                @Override
                public void onAdImpression() {
                  super.onAdImpression();
                  Analytics.tracker.logEvent(AdEventFactory.impressionEvent());
                }

                @Override
                public void onAdClicked() {
                  Analytics.tracker.logEvent(new AnalyticsEvent("Ad_click_open", new Bundle()));
                }
              };

      appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
      // If the foreground activity is the ads SDK's own AdActivity, nothing is shown, but the
      // callback stays attached for a later show.
      if (!(currentActivity instanceof AdActivity)) {
        appOpenAd.show(currentActivity);
      }
    } else {
      loadAd();
    }
  }

  private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
    long dateDifference = (new Date()).getTime() - this.loadTime;
    long numMilliSecondsPerHour = 3600000;
    return (dateDifference < (numMilliSecondsPerHour * numHours));
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
    // Premium users never see this ad; the check runs before the foreground activity is examined.
    if (AppPreferences.getInstance(application.getApplicationContext()).isPremium()) {
      return;
    }

    // Returning to the app on any other activity neither shows an ad nor starts a load from here.
    if (currentActivity instanceof SplashActivity) {
      showAdIfAvailable();
    }

  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityResumed(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityStopped(Activity activity) {
  }

  @Override
  public void onActivityPaused(Activity activity) {

  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    // Cleared for whichever activity is destroyed, so the splash check in onStart fails until
    // another activity starts or resumes.
    currentActivity = null;
  }
}
