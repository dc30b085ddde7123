/*
 * Forwards each gallery-label click that passes butterknife's debounce check to
 * PermissionManagerActivity.onClick, which requests the READ_MEDIA_VIDEO permission.
 */
package com.jalnorex.speedmotion.features.permission_manager;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class GalleryClickListener extends DebouncingOnClickListener {
  public final PermissionManagerActivity activity;

  public GalleryClickListener(PermissionManagerActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View v) {
          activity.onClick(v);
        }
      }
