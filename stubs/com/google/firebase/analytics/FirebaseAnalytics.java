package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for Firebase Analytics, which no package registry serves for this build: called members
 * only. Events are dropped.
 */
public final class FirebaseAnalytics {
  private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

  public static FirebaseAnalytics getInstance(Context context) {
    return INSTANCE;
  }

  /**
   * Ignores both arguments, which Firebase Analytics would record.
   */
  public void logEvent(String name, Bundle params) {
  }
}
