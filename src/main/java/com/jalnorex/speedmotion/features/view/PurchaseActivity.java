/*
 * Sells one in-app product, "remove_ads", and shows its price on a full screen. onCreate builds a
 * BillingManager with this activity as its listener, then a PurchaseFlowHelper around it. After
 * that the billing callbacks drive the screen. The purchase history is saved in the background and
 * sets the premium flag, and then product details are requested. Those details fill the sale and
 * original price labels and enable the buy row. Tapping the buy row starts the purchase flow, and
 * tapping back behaves like the system back key.
 */
package com.jalnorex.speedmotion.features.view;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnorex.slowmotion.fastmotion.video.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.BaseActivity;
import unnamed.BillingManager;
import unnamed.BillingResponse;
import unnamed.BillingUtils;
import unnamed.ConnectionState;
import unnamed.ProductInfo;
import unnamed.PurchaseFlowHelper;
import unnamed.PurchaseInfo;
import unnamed.PurchaseRepository;
import unnamed.StoredPurchase;

public class PurchaseActivity extends BaseActivity implements BillingManager.Listener {

  @BindView(R.id.imgBack) public ImageView imgBack;
  @BindView(R.id.layoutHeader) public LinearLayout layoutHeader;
  @BindView(R.id.txtUpdateVersion) public TextView txtUpdateVersion;
  @BindView(R.id.imgTich) public ImageView imgTich;
  @BindView(R.id.txtUpdateFeture) public TextView txtUpdateFeture;
  @BindView(R.id.txtProLifeTime) public TextView txtProLifeTime;
  @BindView(R.id.txtSalePrice) public TextView txtSalePrice;
  @BindView(R.id.txtPriceOrigin) public TextView txtPriceOrigin;
  @BindView(R.id.layoutBuyProLifeTime) public RelativeLayout layoutBuyProLifeTime;
  @BindView(R.id.imgCup) public ImageView imgCup;

  /**
   * Created in onCreate with this activity as the listener, so every billing result comes back
   * through the Listener methods below.
   */
  public BillingManager billing;
  public PurchaseFlowHelper purchaseFlow;

  /**
   * Both prices start empty, so if no "remove_ads" entry arrives, the labels are set to empty text
   * rather than left untouched.
   */
  public String salePrice = "";
  public String originPrice = "";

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
      Toast.makeText(getBaseContext(), getBaseContext().getString(R.string.bought), Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void onProductDetails(List<ProductInfo> skuDetails) {
    // Only entries whose productId is "remove_ads" are read; if that id appeared twice, the later
    // entry's prices would overwrite the earlier ones.
    for (int i = 0; i < skuDetails.size(); i++) {

      switch (skuDetails.get(i).productId) {
        case "remove_ads":
          salePrice = BillingUtils.formatPrice(skuDetails.get(i));
          originPrice = BillingUtils.formatOriginPrice(skuDetails.get(i),0.5);

          break;
      }
    }
    txtSalePrice.setText(salePrice);
    txtPriceOrigin.setText(originPrice);
    // This is the only place in this class that enables the buy row, so it becomes enabled once
    // prices have been written to the labels.
    layoutBuyProLifeTime.setEnabled(true);
  }

  @SuppressLint("StaticFieldLeak")
  @Override
  public void onPurchaseHistory(final List<PurchaseInfo> purchases) {
    // Saving runs on a background thread. onPostExecute runs on the main thread after the save, so
    // reading the repository there sees the purchases just stored.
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
        // An empty repository leaves the premium flag as it was; otherwise only the first stored
        // purchase decides it.
        if(list.size() > 0){
          if(list.get(0).purchased){
            AppPreferences.getInstance(PurchaseActivity.this).setPremium(true);
          } else {
            AppPreferences.getInstance(PurchaseActivity.this).setPremium(false);
          }
        }
      }
    }.execute();

    // This request is sent at once, not after the background save, so prices can arrive before the
    // premium flag is updated.
    billing.queryProductDetails();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_purchase);
    // Binding must follow setContentView, because the bound views are looked up in the layout it
    // inflates.
    ButterKnife.bind(this);
    // The billing manager is built before the flow helper because the helper is given it.
    billing = new BillingManager(this, this);
    purchaseFlow = new PurchaseFlowHelper(this, billing);
  }

  @OnClick({R.id.imgBack, R.id.layoutBuyProLifeTime})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.imgBack:
        onBackPressed();
        break;
      case R.id.layoutBuyProLifeTime:
        // Starts the purchase of "remove_ads" as an "inapp" item; the outcome arrives later
        // through onBillingResult and the other listener callbacks.
        purchaseFlow.launchPurchase("remove_ads", "inapp");
        break;
    }
  }
}
