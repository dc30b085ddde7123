/*
 * Keeps one cached app-open ad and tries to show it whenever the whole process comes back to the
 * foreground. The activity lifecycle callbacks record the most recently started or resumed
 * activity in currentActivity. The process ON_START event shows the cached ad on that activity if
 * one is loaded, is under four hours old and no ad is already showing. Otherwise it starts a new
 * load. A successful load stores the ad and its time in loadAd's callback.
 */
package com.jalnorex.speedmotion.util.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import unnamed.Analytics;
import unnamed.AppOpenContentCallback;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

  public AppOpenAd appOpenAd;
  public Activity currentActivity;
  /**
   * Static, so the flag is shared by every instance of this class.
   */
  public static boolean isShowingAd = false;
  public Analytics analytics;

  public AppOpenAd.AppOpenAdLoadCallback loadCallback;

  /**
   * Milliseconds since the epoch, written only when a load succeeds; it stays 0 until then.
   */
  public long loadTime;

  public void loadAd() {
    // A fresh cached ad makes a new request pointless, so the load is skipped.
    if (isAdAvailable()) {
      return;
    }
    loadCallback =
            new AppOpenAd.AppOpenAdLoadCallback() {
              @Override
              public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
              }

              @Override
              public void onAdFailedToLoad(LoadAdError loadAdError) {
              }
            };

    AdRequest request = new AdRequest.Builder().build();
    AppOpenAd.load(
            null, "", request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
  }

  public boolean isAdAvailable() {
    return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
  }

  private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
    // Example: an ad loaded 3.5 hours ago gives 12,600,000 ms, below 4 × 3,600,000 = 14,400,000,
    // so it counts as fresh; at 4 hours exactly it does not.
    long dateDifference = (new Date()).getTime() - this.loadTime;
    long numMilliSecondsPerHour = 3600000;
    return (dateDifference < (numMilliSecondsPerHour * numHours));
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
    // An ad that is missing or stale falls through to loadAd, so the ad is shown on a later
    // foreground event rather than this one.
    if (!isShowingAd && isAdAvailable()) {

      AppOpenContentCallback fullScreenContentCallback =
              new AppOpenContentCallback(this);

      appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
      appOpenAd.show(currentActivity);
    } else {
      loadAd();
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
    // Any destroyed activity clears the field, even if another activity was started later.
    currentActivity = null;
  }
}
