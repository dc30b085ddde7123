package com.jalnorex.speedmotion.features.permission_manager;

import android.view.View;

import unnamed.DebouncingClickListener;

/**
 * Passes clicks on the consent label to PermissionManagerActivity.onClick, which dispatches on
 * view id.
 */
public final class ConsentClickListener extends DebouncingClickListener {
  public final PermissionManagerActivity activity;

  public ConsentClickListener(PermissionManagerActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View v) {
          activity.onClick(v);
        }
      }
