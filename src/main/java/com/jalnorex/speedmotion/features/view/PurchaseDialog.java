/*
 * Offers the "remove_ads" purchase in a dialog that sits at the bottom of the screen. The
 * constructor treats the host activity as a PurchaseCallback and builds the billing manager and
 * purchase flow. It also sets the window to full width, wrapped height, bottom gravity, a
 * transparent background and a custom animation. The billing callbacks work as on the purchase
 * screen: purchase history is saved in the background, the first stored purchase sets the premium
 * flag, and product details fill two price labels. Once Buy Now has been tapped, each later
 * history callback also notifies the host through onPurchaseUpdated.
 */
package com.jalnorex.speedmotion.features.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnorex.slowmotion.fastmotion.video.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdEvent;
import unnamed.AdEventKinds;
import unnamed.AppPreferences;
import unnamed.BaseDialog;
import unnamed.BillingManager;
import unnamed.BillingResponse;
import unnamed.BillingUtils;
import unnamed.ConnectionState;
import unnamed.ProductInfo;
import unnamed.PurchaseCallback;
import unnamed.PurchaseFlowHelper;
import unnamed.PurchaseInfo;
import unnamed.PurchaseRepository;
import unnamed.StoredPurchase;

public class PurchaseDialog extends BaseDialog implements BillingManager.Listener {

  @BindView(R.id.txtCurrentPrice) public TextView txtCurrentPrice;
  @BindView(R.id.txtPriceOrigin) public TextView txtPriceOrigin;

  public BillingManager billing;
  public PurchaseFlowHelper purchaseFlow;
  public Activity activity;
  public PurchaseCallback listener;

  public PurchaseDialog(Activity activity) {
    super(activity);
    this.activity = activity;
    // The cast throws ClassCastException unless the host activity implements PurchaseCallback, so
    // only such activities can open this dialog.
    this.listener = (PurchaseCallback) this.activity;
    billing = new BillingManager(this.activity, this);
    purchaseFlow = new PurchaseFlowHelper(activity, billing);

    Window window = this.getWindow();
    // getWindow can return null, and the layout, gravity, background and animation are applied
    // only when it does not.
    if (window != null) {
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT);
      window.setGravity(Gravity.BOTTOM);
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      window.getAttributes().windowAnimations =
              com.jalnorex.slowmotion.fastmotion.video.R.style.DialogAnimation;
    }
    // Draws the original price with a strike-through line, combined with the flags read from the
    // current-price label.
    txtPriceOrigin.setPaintFlags(txtCurrentPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    setCancelable(true);
  }

  @Override
  public int getLayoutId() {
    return com.jalnorex.slowmotion.fastmotion.video.R.layout.purchase_dialog;
  }

  @Override
  public void onAdEvent(AdEvent event) {
    if ((AdEventKinds.Basic) event == null) {
      throw new NullPointerException();
    }
  }

  @Override
  public void onDialogStart() {

  }

  @Override
  public void onDialogDismiss() {

  }

  @Override
  public void onBillingReady() {

  }

  @Override
  public void onConnectionState(ConnectionState value) {
  }

  @Override
  public void onBillingResult(BillingResponse result) {
    // 7: the item is already owned
    if (result.responseCode == 7) {
      Toast.makeText(activity, activity.getString(R.string.bought), Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Both start empty, so a details list without "remove_ads" blanks the labels.
   */
  public String currentPrice = "";
  public String originPrice = "";

  @Override
  public void onProductDetails(List<ProductInfo> skuDetails) {
    for (int i = 0; i < skuDetails.size(); i++) {

      // As on the purchase screen, a repeated "remove_ads" entry means the last one's prices are
      // shown.
      switch (skuDetails.get(i).productId) {
        case "remove_ads":
          currentPrice = BillingUtils.formatPrice(skuDetails.get(i));
          originPrice = BillingUtils.formatOriginPrice(skuDetails.get(i),0.5);
          break;
      }
    }
    txtCurrentPrice.setText(currentPrice);
    txtPriceOrigin.setText(originPrice);
  }

  /**
   * Set to true only by a Buy Now tap and never cleared here, so it holds for the rest of this
   * dialog object's life.
   */
  public boolean purchaseRequested;

  @SuppressLint("StaticFieldLeak")
  @Override
  public void onPurchaseHistory(final List<PurchaseInfo> purchases) {
    new AsyncTask<Void, Void, Void>() {
      @Override
      public Void doInBackground(Void... voids) {
        BillingUtils.savePurchases(purchases);
        return null;
      }

      @Override
      public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        ArrayList<StoredPurchase> list = PurchaseRepository.getPurchases();
        // An empty repository leaves the premium flag unchanged; otherwise the first stored
        // purchase alone decides it.
        if(list.size() > 0){
          if(list.get(0).purchased){
            AppPreferences.getInstance(activity).setPremium(true);
          } else {
            AppPreferences.getInstance(activity).setPremium(false);
          }
        }
        // The host is told only after the premium flag has been written, so it can read the
        // updated value; opening and closing the dialog without buying never calls it.
        if (purchaseRequested && listener != null) {
          listener.onPurchaseUpdated();
        }
      }
    }.execute();
    // Product details are requested straight away, alongside the background save.
    billing.queryProductDetails();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @OnClick({R.id.txtBuyNow, R.id.txtCancel})
  public void onViewClicked(View view) {
    // Only Buy Now has a case; Cancel matches nothing and goes straight to dismiss.
    switch (view.getId()) {
      case R.id.txtBuyNow:
        purchaseRequested = true;
        purchaseFlow.launchPurchase("remove_ads", "inapp");
        break;
    }
    // Every tap dismisses the dialog, even after a purchase starts. This object stays the billing
    // listener, so the callbacks above still run once it is hidden.
    dismiss();
  }
}
