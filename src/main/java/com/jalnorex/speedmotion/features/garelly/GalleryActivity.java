/*
 * Shows the user's video folders as a vertical list, with a native banner ad in the ad area unless
 * ads have been removed. onCreate binds views, logs a show event, starts the native ad load, then
 * checks storage permissions. With permission the presenter loads the folders, and setVideoFolders
 * installs a GalleryAdapter whose taps come back through openVideoFolder to open VideoActivity.
 * The permission check runs again on onRestart, and a denied request shows a toast and closes the
 * screen.
 */
package com.jalnorex.speedmotion.features.garelly;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.jalnorex.speedmotion.features.video.VideoActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityComponent;
import unnamed.ActivityTransition;
import unnamed.AdRemovalChecker;
import unnamed.AnalyticsEvent;
import unnamed.BaseActivity;
import unnamed.EventTracker;
import unnamed.GalleryComponent;
import unnamed.GalleryPresenter;
import unnamed.GalleryView;
import unnamed.NativeBannerAdListener;
import unnamed.OnFolderClickListener;
import unnamed.PermissionUtils;
import unnamed.VideoFolder;

public class GalleryActivity extends BaseActivity implements OnFolderClickListener, GalleryView {

    public RecyclerView rcvListVideo;

    public ImageView imgBack;

    public LinearLayout layoutBannerAds;

    public NativeAdLayout nativeAdLayout;

    public RelativeLayout layoutAds;

    public ProgressBar progressBar;

    public RecyclerView.LayoutManager layoutManager;
    public GalleryAdapter adapter;

    public AdView adView;
    public LinearLayout nativeBannerAdView;

    public String adUnitId = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Set in onCreate from the shared EventTracker instance, so onViewClicked relies on onCreate
     * having run first.
     */
    public EventTracker analytics;
    public String facebookPlacementId = "YOUR_PLACEMENT_ID";
    public NativeBannerAd nativeBannerAd;

    /**
     * Starts empty in onCreate and is replaced by setVideoFolders; this reference is what gets
     * handed to the presenter on each load.
     */
    public List<VideoFolder> videoFolders;

    /**
     * attachView, loadData and both folder-load paths dereference this, so it has to be set
     * through injection before any of them runs.
     */
    public GalleryPresenter presenter;

    /**
     * Hands this activity to the component, cast to GalleryComponent.Builder, so its dependencies
     * can be filled in.
     */
    @Override
    public void inject(ActivityComponent activityComponent) {
        ((GalleryComponent.Builder) activityComponent).inject(this);
    }

    @Override
    public void attachView() {
        // Gives the presenter this activity as its GalleryView.
        presenter.view = this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_garelly;
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit animation is applied after super.onBackPressed has begun finishing the
        // activity.
        ActivityTransition.apply(this, "up-to-bottom");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before layoutAds or any other bound field is used below, and the
        // layout must already be in the window, or the required-view lookups throw.
        ButterKnife.bind(this, getWindow().getDecorView());
        analytics = EventTracker.instance;
        analytics.track(new AnalyticsEvent("GalleryScr_Show", new Bundle()));
        // When ads are removed, no ad is requested and the whole ad area is set to GONE so it
        // takes no space.
        if (!AdRemovalChecker.getInstance(this).isAdRemoved()) {
            nativeBannerAd = new NativeBannerAd(this, facebookPlacementId);
            // The listener gets this activity so it can call back into it when the ad responds.
            nativeBannerAd.setAdListener(new NativeBannerAdListener(this));
            nativeBannerAd.loadAd();
        } else {
            layoutAds.setVisibility(View.GONE);
        }
        // Created before the permission check so the presenter never receives a null list.
        videoFolders = new ArrayList<>();
        checkPermissionsAndLoad();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 is the request code sent by checkPermissionsAndLoad; results for other codes are
        // ignored here.
        if (requestCode == 100) {
            if (PermissionUtils.isGranted(grantResults)) {
                presenter.loadVideoFolders(this, videoFolders);
            } else {
                // Without storage access the folder list cannot load, so the screen shows the
                // alert and closes.
                Toast.makeText(this, R.string.permission_alert, Toast.LENGTH_LONG)
                        .show();
                finish();
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Runs the check again whenever the stopped activity comes back, so folders are reloaded
        // and a permission lost in the meantime is asked for again.
        checkPermissionsAndLoad();
    }

    /**
     * Wired to the imgBack click by GalleryActivity_ViewBinding; it logs the tap, then goes
     * through onBackPressed so the same exit animation plays.
     */
    public void onViewClicked() {
        analytics.track(new AnalyticsEvent("GalleryScr_ButtonBack_Clicked", new Bundle()));
        onBackPressed();
    }

    /**
     * Both read and write storage must be held. If either is missing, API 23 and up requests both
     * with code 100 and the answer arrives in onRequestPermissionsResult; below API 23 nothing is
     * requested and nothing loads.
     */
    public final void checkPermissionsAndLoad() {
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (PermissionUtils.hasPermissions(this, permissions)) {
            presenter.loadVideoFolders(this, videoFolders);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(permissions, 100);
            }
        }
    }

    /**
     * Builds a standard-size banner and registers every id in R.array.admob_test_device as a test
     * device before loading.
     */
    public final void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        AdRequest.Builder adBuilder = new AdRequest.Builder();
        String[] devices = getResources().getStringArray(R.array.admob_test_device);
        for (String item : devices) {
            adBuilder.addTestDevice(item);
        }
        adView.loadAd(adBuilder.build());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // On failure the whole ad area is hidden, not just the banner slot.
                layoutAds.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                progressBar.setVisibility(View.GONE);
                // Clearing the container first means only the newest banner is ever shown in it.
                layoutBannerAds.removeAllViews();
                layoutBannerAds.addView(adView);
                // UNSPECIFIED specs let the banner report its natural height, which then becomes
                // the ad area's height.
                adView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                layoutAds.getLayoutParams().height = adView.getMeasuredHeight();
            }
        });
    }

    /**
     * Fills the native banner layout from a loaded ad. It inflates native_banner_ad into
     * nativeAdLayout, puts an AdOptionsView at index 0 of the choices container, sets the text
     * fields, registers clicks, then sizes the ad area to the inflated view's measured height.
     */
    public final void populateNativeAd(NativeBannerAd nativeBannerAd) {
        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        nativeBannerAdView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad, nativeAdLayout,
                false);
        // The view is inflated with attachToRoot false and added here, so the cast above applies
        // to the inflated root rather than to the container.
        nativeAdLayout.addView(nativeBannerAdView);

        // Create the AdOptionsView
        RelativeLayout adChoicesContainer = nativeBannerAdView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = nativeBannerAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeBannerAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeBannerAdView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = nativeBannerAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeBannerAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and button are registered as clickable; the social context and sponsored
        // label are not.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(
                nativeBannerAdView, nativeAdIconView, clickableViews);
        nativeBannerAdView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        layoutAds.getLayoutParams().height = nativeBannerAdView.getMeasuredHeight();
    }

    @Override
    public void openVideoFolder(VideoFolder folder) {
        Intent intent = new Intent(this, VideoActivity.class);
        // The receiving activity must read the extra under this exact key, "foler_name".
        intent.putExtra("foler_name", folder.name);
        startActivity(intent);
        ActivityTransition.apply(this, "fadein-to-fadeout");
    }

    @Override
    public void setVideoFolders(List<VideoFolder> videoFolders) {
        this.videoFolders = videoFolders;
        // For a null or empty list the field is still replaced but no adapter is built, so an
        // adapter already attached keeps showing its old items.
        if (this.videoFolders != null && this.videoFolders.size() > 0) {
            // Each non-empty result gets a new adapter and layout manager; the previous adapter is
            // not updated.
            adapter = new GalleryAdapter(GalleryActivity.this, videoFolders, GalleryActivity.this);
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rcvListVideo.setLayoutManager(layoutManager);
            rcvListVideo.setAdapter(adapter);
        }
    }
}
