package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Google User Messaging Platform (UMP consent SDK), which no package registry serves: called members only. No consent is required here: the status is "not required" and no form is ever shown. */
public final class UserMessagingPlatform {
  private static final ConsentInformation INFORMATION = new ConsentInformation();

  private UserMessagingPlatform() {
  }

  public static ConsentInformation getConsentInformation(Context context) {
    return INFORMATION;
  }

  /** No form is required, so the listener hears at once that nothing was shown (no error). */
  public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
    // Always reports no error at once, without showing anything, unlike UMP, which loads and shows
    // a consent form when one is required.
    new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
  }

  /** Privacy options are not required, so there is no form: the listener gets an error. */
  public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
    new Handler(Looper.getMainLooper()).post(
            () -> listener.onConsentFormDismissed(new FormError()));
  }
}
