/*
 * Runs the settings screen on the activity_setting layout. onCreate binds the views, shows only
 * the old settings block and logs a show event. If ad removal is off it starts an asynchronous
 * Facebook native banner load, and if it is on it hides the ad area. populateNativeAd fills
 * nativeAdLayout from a loaded ad. loadBannerAd, also reachable through static startBannerAd, puts
 * an AdMob banner into layoutBannerAds. Both size layoutAds to the height they measure.
 * onViewClicked dispatches taps by view id and logs an analytics event before each action.
 */
package com.jalnorex.speedmotion.features.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jalnorex.slowmotion.fastmotion.video.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdRemovalChecker;
import unnamed.BaseActivity;
import unnamed.NativeBannerAdListener;
import unnamed.EventTracker;
import unnamed.AnalyticsEvent;
import unnamed.ActivityTransition;
import unnamed.SupportContact;

public class SettingActivity extends BaseActivity {

    public ImageView imgBack;
    public ImageView imgMoreApp;
    public LinearLayout layoutMoreApp;
    public ImageView imgNotification;
    public LinearLayout layoutFeedback;
    public ImageView imgShareApp;
    public LinearLayout layoutShareApp;
    public ImageView imgCheck;
    public ImageView imgPolicy;
    public LinearLayout layoutBannerAds;
    public NativeAdLayout nativeAdLayout;
    public RelativeLayout layoutAds;

    public AdView bannerAdView;
    /**
     * AdMob unit id handed to the AdView in loadBannerAd.
     */
    public String bannerAdUnitId = "YOUR_ADMOB_BANNER_UNIT_ID";
    public NativeBannerAd nativeBannerAd;
    /**
     * Facebook placement id used for the native banner created in onCreate.
     */
    public String nativeAdPlacementId = "YOUR_FACEBOOK_PLACEMENT_ID";

    /**
     * The native_banner_ad row that populateNativeAd inflates and adds into nativeAdLayout.
     */
    public LinearLayout nativeAdView;

    public EventTracker eventTracker;

    /**
     * Static entry point to loadBannerAd. It needs onCreate to have bound layoutBannerAds and
     * layoutAds first.
     */
    public static void startBannerAd(SettingActivity activity) {
        activity.loadBannerAd();
    }

    @Override
    public void onCreate(Bundle instance) {
        super.onCreate(instance);
        setContentView(R.layout.activity_setting);
        // Runs SettingActivity_ViewBinding against the content view, so it must come after
        // setContentView. Optional bindings such as layoutAds stay null if the layout lacks them.
        ButterKnife.bind(this);
        // activity_setting is shared with the new settings: this screen shows its own rows
        findViewById(R.id.layout_new_setting).setVisibility(View.GONE);
        findViewById(R.id.layout_old_setting).setVisibility(View.VISIBLE);
        // Assigned before the first track call here and before any click can reach onViewClicked.
        eventTracker = EventTracker.INSTANCE;
        eventTracker.track(new AnalyticsEvent("SettingScr_Show", new Bundle()));
        // With ads removed no ad object is created, so nativeBannerAd stays null on that path and
        // only the ad area is hidden.
        if (!AdRemovalChecker.get(this).isRemoved()) {
            nativeBannerAd = new NativeBannerAd(this, nativeAdPlacementId);
            nativeBannerAd.setAdListener(new NativeBannerAdListener(this));
            // Loading is asynchronous, so onCreate returns before any ad result reaches the
            // listener.
            nativeBannerAd.loadAd();

        } else {
            layoutAds.setVisibility(View.GONE);
        }
    }

    public final void loadBannerAd() {
        // The size and unit id are set before loadAd, which the AdMob AdView requires.
        bannerAdView = new AdView(this);
        bannerAdView.setAdSize(AdSize.BANNER);
        bannerAdView.setAdUnitId(bannerAdUnitId);
        AdRequest.Builder builder = new AdRequest.Builder();
        // Each entry in the admob_test_device string array is registered, so requests from those
        // devices get test ads.
        for (String deviceHash : getResources().getStringArray(R.array.admob_test_device)) {
            builder.addTestDevice(deviceHash);
        }
        // Added before the request, so the banner is already in the hierarchy when a result
        // arrives.
        layoutBannerAds.addView(bannerAdView);
        bannerAdView.loadAd(builder.build());
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // A failed load hides the whole ad area, including the slot that would have held
                // the banner.
                layoutAds.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Measuring with UNSPECIFIED gives the banner's natural height, which then becomes
                // layoutAds' height. For the standard BANNER size that is 50dp converted to
                // pixels.
                bannerAdView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                layoutAds.getLayoutParams().height = bannerAdView.getMeasuredHeight();
            }
        });
    }

    /**
     * Fills the native ad slot from a loaded ad. unregisterView first detaches the ad from any
     * views it was registered with earlier, because registerViewForInteraction registers it again
     * at the end.
     */
    public final void populateNativeAd(NativeBannerAd ad) {
        ad.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(this);

        // attachToRoot is false, so the inflated row itself is returned, which makes the cast to
        // LinearLayout and the explicit addView work. nativeAdLayout is still passed so its layout
        // params apply to the row.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad, nativeAdLayout, false);
        nativeAdLayout.addView(nativeAdView);

        RelativeLayout adChoicesContainer = nativeAdView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, ad, nativeAdLayout);
        // Clearing first keeps exactly one AdOptionsView, at index 0, in the ad choices slot.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView adUiTitle = nativeAdView.findViewById(R.id.native_ad_title);
        TextView adUiSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView adUiIconView = nativeAdView.findViewById(R.id.native_icon_view);
        Button adUiActionView = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        adUiActionView.setText(ad.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the row keeps its layout when an
        // ad has no call to action.
        adUiActionView.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        adUiTitle.setText(ad.getAdvertiserName());
        adUiSocialContext.setText(ad.getAdSocialContext());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Only the title and the call-to-action button are clickable. The icon view goes to
        // registerViewForInteraction as a separate argument.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adUiTitle);
        clickableViews.add(adUiActionView);
        ad.registerViewForInteraction(nativeAdView, adUiIconView, clickableViews);
        // Same sizing as the banner path: layoutAds takes the measured natural height of the
        // inflated row.
        nativeAdView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        layoutAds.getLayoutParams().height = nativeAdView.getMeasuredHeight();
    }

    /**
     * Sends the app's store link as plain text through ACTION_SEND. For example, a package named
     * a.b gives a link ending in id=a.b.
     */
    public void shareApp() {
        String sharePath = "https://play.google.com/store/apps/details?id=";
        String packageName = getPackageName();
        String shareMessage = sharePath + packageName;

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        shareIntent.setType("text/plain");
        startActivity(shareIntent);
    }

    /**
     * Each case logs its analytics event before acting, so the event is recorded even when the
     * following startActivity fails. An id with no case here does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutPolicy:
                eventTracker.track(new AnalyticsEvent("SettingScr_ButtonPolicy_Clicked", new Bundle()));
                // If no app can handle the link, ActivityNotFoundException is caught and printed,
                // and the tap then has no visible effect.
                try {
                    Intent policy = new Intent(Intent.ACTION_VIEW);
                    policy.setData(Uri.parse("https://policy.example/privacy-policy/speed-motion"));
                    startActivity(policy);
                } catch (ActivityNotFoundException policyException) {
                    policyException.printStackTrace();
                }
                break;

            case R.id.layoutCheckUpdate:
                eventTracker.track(new AnalyticsEvent("SettingScr_ButtonUpdates_Clicked", new Bundle()));
                try {
                    Intent update = new Intent(Intent.ACTION_VIEW);
                    // Opens this app's own store page, built from getPackageName like shareApp's
                    // link.
                    update.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(update);
                } catch (ActivityNotFoundException updateException) {
                    updateException.printStackTrace();
                }
                break;

            case R.id.layoutShareApp:
                eventTracker.track(new AnalyticsEvent("SettingScr_ButtonShare_Clicked", new Bundle()));
                shareApp();
                break;

            case R.id.layoutFeedback:
                eventTracker.track(new AnalyticsEvent("SettingScr_ButtonFeedback_Clicked", new Bundle()));
                String subject = getString(R.string.mail_subject);
                String content = getString(R.string.mail_content);
                // EXTRA_EMAIL carries SupportContact.EMAIL as the recipient. The chooser is titled
                // with the subject followed by a colon.
                Intent feedback = new Intent(android.content.Intent.ACTION_SEND);
                feedback.setType("text/email");
                feedback.putExtra(
                    android.content.Intent.EXTRA_EMAIL,
                    SupportContact.EMAIL
                );

                feedback.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
                feedback.putExtra(android.content.Intent.EXTRA_TEXT, content);
                startActivity(Intent.createChooser(feedback, subject + ":"));
                break;

            case R.id.layoutMoreApp:
                eventTracker.track(new AnalyticsEvent("SettingScr_ButtonMore_Clicked", new Bundle()));
                try {
                    // Explicit intent to CrossAdsFullActivity inside this app.
                    Intent intent = new Intent(this, CrossAdsFullActivity.class);
                    startActivity(intent);
                } catch (ActivityNotFoundException exception) {
                    exception.printStackTrace();
                }
                break;

            case R.id.imgBack:
                eventTracker.track(new AnalyticsEvent("SettingScr_ButtonBack_Clicked", new Bundle()));
                // Goes through the overridden onBackPressed, so this button and the system back
                // key share one exit path.
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed has begun finishing the activity, with "right-to-left"
        // passed to ActivityTransition.
        ActivityTransition.apply(this, "right-to-left");
    }
}
