/*
 * Binds a MainAdapter.VideoHolder to one inflated item row. Four optional views go into the
 * holder's fields. The required layout_item view gets a debouncing listener that calls
 * target.itemClick. The holder has no field for layout_item, so the binding keeps that view in
 * layoutItemView, which lets unbind remove the listener.
 */
package com.jalnorex.speedmotion.features.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalnorex.slowmotion.fastmotion.video.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ViewBinding for MainAdapter's VideoHolder class
 * Binds views to their respective fields and handles click listeners
 */
public class MainAdapter$VideoHolder_ViewBinding implements Unbinder {
  public MainAdapter.VideoHolder target;
  /**
   * Held only so unbind can reach the clickable row view.
   */
  public View layoutItemView;
  
  public MainAdapter$VideoHolder_ViewBinding(final MainAdapter.VideoHolder target, View source) {
    this.target = target;
    // An optional lookup leaves its field null when the id is missing. onBindViewHolder writes
    // into all four fields, so item_video_my_studio needs each of these views.
    target.imgVideo = Utils.findOptionalViewAsType(source, R.id.imgVideo, "field 'imgVideo'", ImageView.class);
    target.txtTitle = Utils.findOptionalViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDate = Utils.findOptionalViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.btnPlay = Utils.findOptionalViewAsType(source, R.id.btn_play, "field 'btnPlay'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_item, "method 'itemClick'");
    layoutItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainAdapter.VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVideo = null;
    target.txtTitle = null;
    target.txtDate = null;
    target.btnPlay = null;
    // The target fields carry no listener and are simply nulled. The row view's listener is
    // cleared before its reference is dropped.
    layoutItemView.setOnClickListener(null);
    layoutItemView = null;
  }
}
