/*
 * Wires the views of activity_purchase into a PurchaseActivity's public fields and routes taps to
 * its onViewClicked. The constructor looks up each view by id and casts it to the field's type.
 * For the back image and the buy row it also keeps the view in this binding and attaches a click
 * listener. unbind clears the activity's fields and those listeners. It may run once only, because
 * it clears the stored target first and a second call then throws.
 */
package com.jalnorex.speedmotion.features.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalnorex.slowmotion.fastmotion.video.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds activity_purchase views into the activity. Every lookup is required, and both click
 * targets go through DebouncingOnClickListener.
 */
public class PurchaseActivity_ViewBinding implements Unbinder {
  public PurchaseActivity target;

  /**
   * These are kept here as well as on the activity, so unbind can still detach the click listeners
   * after it has nulled the activity's fields.
   */
  public View imgBackView;
  public View layoutBuyView;

  public PurchaseActivity_ViewBinding(PurchaseActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so the error raised for a
    // missing view says which binding needed it.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = (ImageView) Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Both click listeners call the same onViewClicked, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutHeader = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.layoutHeader, "field 'layoutHeader'", LinearLayout.class);
    target.txtUpdateVersion = (TextView) Utils.findRequiredViewAsType(source, R.id.txtUpdateVersion, "field 'txtUpdateVersion'", TextView.class);
    target.imgTich = (ImageView) Utils.findRequiredViewAsType(source, R.id.imgTich, "field 'imgTich'", ImageView.class);
    target.txtUpdateFeture = (TextView) Utils.findRequiredViewAsType(source, R.id.txtUpdateFeture, "field 'txtUpdateFeture'", TextView.class);
    target.txtProLifeTime = (TextView) Utils.findRequiredViewAsType(source, R.id.txtProLifeTime, "field 'txtProLifeTime'", TextView.class);
    target.txtSalePrice = (TextView) Utils.findRequiredViewAsType(source, R.id.txtSalePrice, "field 'txtSalePrice'", TextView.class);
    target.txtPriceOrigin = (TextView) Utils.findRequiredViewAsType(source, R.id.txtPriceOrigin, "field 'txtPriceOrigin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutBuyProLifeTime, "field 'layoutBuyProLifeTime' and method 'onViewClicked'");
    target.layoutBuyProLifeTime = (RelativeLayout) Utils.castView(view, R.id.layoutBuyProLifeTime, "field 'layoutBuyProLifeTime'", RelativeLayout.class);
    layoutBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCup = (ImageView) Utils.findRequiredViewAsType(source, R.id.imgCup, "field 'imgCup'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local and then clearing the field makes any second unbind hit the
    // null check and throw.
    PurchaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.layoutHeader = null;
    target.txtUpdateVersion = null;
    target.imgTich = null;
    target.txtUpdateFeture = null;
    target.txtProLifeTime = null;
    target.txtSalePrice = null;
    target.txtPriceOrigin = null;
    target.layoutBuyProLifeTime = null;
    target.imgCup = null;

    // Detaching listeners drops the anonymous listeners' references to the activity before the
    // views themselves are released.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    layoutBuyView.setOnClickListener(null);
    layoutBuyView = null;
  }
}
