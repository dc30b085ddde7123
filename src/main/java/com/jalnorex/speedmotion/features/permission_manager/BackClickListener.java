package com.jalnorex.speedmotion.features.permission_manager;

import android.view.View;

import unnamed.DebouncingClickListener;

/**
 * Passes clicks on the back image to PermissionManagerActivity.onClick, which dispatches on view
 * id.
 */
public final class BackClickListener extends DebouncingClickListener {
  public final PermissionManagerActivity activity;

  public BackClickListener(PermissionManagerActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View v) {
          activity.onClick(v);
        }
      }
