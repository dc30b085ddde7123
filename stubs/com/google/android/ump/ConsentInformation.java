package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Google User Messaging Platform (UMP consent SDK), which no package registry serves: called members only. No consent is required here: the status is "not required" and no form is ever shown. */
public final class ConsentInformation {
  ConsentInformation() {
  }

  public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                       OnConsentInfoUpdateSuccessListener onSuccess,
                                       OnConsentInfoUpdateFailureListener onFailure) {
    // Always reports success and never calls the failure listener; the activity and parameters are
    // ignored.
    new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
  }

  public int getConsentStatus() {
    return ConsentStatus.NOT_REQUIRED;
  }

  /** "Not required" unless a test sets it. */
  public static PrivacyOptionsRequirementStatus privacyOptionsRequirementStatus = PrivacyOptionsRequirementStatus.NOT_REQUIRED;

  public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
    return privacyOptionsRequirementStatus;
  }

  public static final class ConsentStatus {
    public static final int NOT_REQUIRED = 1;
    public static final int REQUIRED = 2;
  }

  public enum PrivacyOptionsRequirementStatus {
    NOT_REQUIRED,
    REQUIRED
  }

  public interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
  }

  public interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError error);
  }
}
