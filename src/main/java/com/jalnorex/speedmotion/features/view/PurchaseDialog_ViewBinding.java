/*
 * Binds purchase_dialog's two price labels into a PurchaseDialog's fields and attaches debounced
 * tap listeners to Buy Now and Cancel, which both call onViewClicked. The two buttons have no
 * fields on the dialog and are held only here, so unbind detaches their listeners. unbind also
 * nulls the labels and throws if called a second time.
 */
package com.jalnorex.speedmotion.features.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalnorex.slowmotion.fastmotion.video.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PurchaseDialog_ViewBinding implements Unbinder {
  public PurchaseDialog target;

  public View txtBuyNowView;
  public View txtCancelView;

  public PurchaseDialog_ViewBinding(PurchaseDialog target, View source) {
    this.target = target;

    target.txtCurrentPrice = (TextView) Utils.findRequiredViewAsType(source, R.id.txtCurrentPrice, "field 'txtCurrentPrice'", TextView.class);
    target.txtPriceOrigin = (TextView) Utils.findRequiredViewAsType(source, R.id.txtPriceOrigin, "field 'txtPriceOrigin'", TextView.class);
    View view;
    // The description mentions only the method because this view has no matching field on the
    // dialog.
    view = Utils.findRequiredView(source, R.id.txtBuyNow, "method 'onViewClicked'");
    txtBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCancel, "method 'onViewClicked'");
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseDialog target = this.target;
    // The target is cleared before any field, so a repeated unbind fails at once without touching
    // the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCurrentPrice = null;
    target.txtPriceOrigin = null;

    txtBuyNowView.setOnClickListener(null);
    txtBuyNowView = null;
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
  }
}
