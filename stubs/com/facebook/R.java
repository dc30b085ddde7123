package com.facebook;

/**
 * Stand-in for the R class of the Facebook Audience Network SDK, which no package registry serves:
 * only the ids and styles the app's code takes from it. After resource merging an SDK's R holds
 * the app's merged values, so each points at the app's own resource.
 */
public final class R {
  public static final class id {
    public static final int progress_bar = com.jalnorex.slowmotion.fastmotion.video.R.id.progress_bar;
  }

  public static final class style {
    public static final int Theme_AppCompat_Dialog_Alert =
            com.jalnorex.slowmotion.fastmotion.video.R.style.Theme_AppCompat_Dialog_Alert;
  }
}
