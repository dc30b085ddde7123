package com.jalnorex.speedmotion.features.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.jalnorex.slowmotion.fastmotion.video.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import unnamed.AdRemovalChecker;
import unnamed.AppPreferences;
import unnamed.PurchaseCallback;

@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

    @Before
    public void setUp() {
        // ButterKnife's debounce flag is static and survives the previous test's main looper.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        BillingClient.setTestPurchase(null);
        ShadowPausedAsyncTask.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsThePricesAndBuyStaysUnpaid() {
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        idle();
        assertEquals("$2.99", activity.txtSalePrice.getText().toString());
        assertEquals("$5.98", activity.txtPriceOrigin.getText().toString());
        assertTrue(activity.layoutBuyProLifeTime.isEnabled());

        activity.layoutBuyProLifeTime.performClick();
        idle();
        assertNull(ShadowToast.getLatestToast());
        assertFalse(AppPreferences.getInstance(activity).isPremium());
        assertFalse(AdRemovalChecker.get(activity).isRemoved());
    }

    @Test
    public void aPurchaseOfTheTestRemovesTheAdsAndBuyingAgainSaysOwned() {
        BillingClient.setTestPurchase("remove_ads");
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        idle();
        assertTrue(AdRemovalChecker.from(activity).isAdRemoved());

        activity.layoutBuyProLifeTime.performClick();
        idle();
        assertEquals(activity.getString(R.string.bought), ShadowToast.getTextOfLatestToast());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertNull(settings.nativeBannerAd);
        assertEquals(View.GONE, settings.layoutAds.getVisibility());
    }

    /** The dialog's host, which hears of a purchase. */
    public static class Host extends Activity implements PurchaseCallback {
        @Override
        public void onPurchaseUpdated() {
        }
    }

    @Test
    public void theDialogShowsThePrices() {
        PurchaseDialog dialog = new PurchaseDialog(Robolectric.buildActivity(Host.class).setup().get());
        dialog.show();
        idle();
        assertEquals("$2.99", dialog.txtCurrentPrice.getText().toString());
        assertEquals("$5.98", dialog.txtPriceOrigin.getText().toString());
    }
}
