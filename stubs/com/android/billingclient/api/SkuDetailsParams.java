package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the Google Play Billing Library, which no package registry serves: called members only. */
public final class SkuDetailsParams {
  final List<String> skus;

  private SkuDetailsParams(List<String> skus) {
    this.skus = skus;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private List<String> skus;

    public Builder setSkusList(List<String> skus) {
      this.skus = skus;
      return this;
    }

    /**
     * The type is ignored here, while the library keeps it with the request.
     */
    public Builder setType(String type) {
      return this;
    }

    public SkuDetailsParams build() {
      return new SkuDetailsParams(skus);
    }
  }
}
