package com.android.billingclient.api;

/** Stand-in for the Google Play Billing Library, which no package registry serves: called members only. No purchase is ever made in the flow, so none is ever created. */
public final class Purchase {
  private Purchase() {
  }
}
