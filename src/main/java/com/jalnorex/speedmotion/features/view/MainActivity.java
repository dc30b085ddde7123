/*
 * Runs the app's home screen. The user picks a video from the gallery or records one with the
 * camera, after storage and camera permission checks, and the screen shows recent studio videos
 * and ads. A recorded video goes through processVideo, which either opens EditActivity at once or
 * starts a rescale whose status messages reach convertHandler. The handler starts the progress
 * polling and later ends it on success or failure. Those steps share selectedVideo, videoDuration,
 * progressText, convertedPath and the isConverting stop flag. Whether a banner (activity_main) or
 * a native ad (activity_main2) is loaded depends on AppConfig's flag. Taps are logged under names
 * that depend on the layout in use.
 */
package com.jalnorex.speedmotion.features.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.data.model.Video;
import com.jalnorex.speedmotion.features.edit.EditActivity;
import com.jalnorex.speedmotion.features.garelly.GalleryActivity;
import com.jalnorex.speedmotion.features.studio.StudioActivity;

import java.io.File;
import java.util.List;
import java.util.Scanner;

import javax.inject.Inject;

import unnamed.ActivityComponent;
import unnamed.ActivityTransition;
import unnamed.AdController;
import unnamed.AdHelper;
import unnamed.AdManager;
import unnamed.AdRemovalChecker;
import unnamed.AdmobBannerListener;
import unnamed.AnalyticsEvent;
import unnamed.AnalyticsEvents;
import unnamed.AppActivity;
import unnamed.AppComponent;
import unnamed.AppConfig;
import unnamed.ActivityView;
import unnamed.ConsentControllerImpl;
import unnamed.ConsentFormImpl;
import unnamed.ConsentInfoProvider;
import unnamed.EventTracker;
import unnamed.NativeAdListener;
import unnamed.SupportContact;
import unnamed.VideoClickListener;
import unnamed.VideoUtils;

public class MainActivity extends AppActivity implements ActivityView, VideoClickListener {
    public RecyclerView.LayoutManager layoutManager;
    public MainAdapter videoAdapter;
    /**
     * Replaced as a whole, either by showVideoList or by the list that StudioActivity returns in
     * onActivityResult.
     */
    public List<Video> videoList;
    /**
     * A new dialog is built on each select-video tap and stored here, so dismissOptionDialog only
     * closes the most recent one.
     */
    public AlertDialog optionDialog;
    public AdView fbBannerView;
    public AdLoader adLoader;
    public com.google.android.gms.ads.AdView admobBannerView;
    /**
     * The one native ad held at a time; the load callback destroys the previous ad before storing
     * a new one.
     */
    public UnifiedNativeAd nativeAd;

    public FirebaseAnalytics mFirebaseAnalytics;
    public EventTracker eventLogger;
    @Inject
    public AdHelper adHelper;
    @Inject
    public AdController adController;

    /**
     * Views from the inflated layout, bound in onCreate by ButterKnife.bind; they stay null until
     * that call.
     */
    @BindView(R.id.layoutSelectVideo)
    public RelativeLayout layoutSelectVideo;
    @BindView(R.id.layoutVideo)
    public LinearLayout layoutVideo;
    @BindView(R.id.rcvListVideo)
    public RecyclerView rcvListVideo;
    @BindView(R.id.layoutSelect)
    public LinearLayout layoutSelect;
    @BindView(R.id.imgSelectVideo)
    public ImageView imgSelectVideo;
    @BindView(R.id.layoutAdCross)
    public RelativeLayout layoutAdCross;
    @BindView(R.id.layoutAds)
    public RelativeLayout layoutAds;
    @BindView(R.id.layoutBody)
    public RelativeLayout layoutBody;
    @BindView(R.id.layoutNativeAds)
    public LinearLayout layoutNativeAds;
    @BindView(R.id.layoutBannerAds)
    public LinearLayout layoutBannerAds;
    @BindView(R.id.imgMyStudio)
    public ImageView imgMyStudio;
    @BindView(R.id.imgAdCross)
    public ImageView imgAdCross;
    @BindView(R.id.txtMyStudio)
    public TextView txtMyStudio;
    @BindView(R.id.txtRecently)
    public TextView txtRecently;
    @BindView(R.id.layoutMain)
    public RelativeLayout layoutMain;
    @BindView(R.id.layoutOption)
    public RelativeLayout layoutOption;
    @BindView(R.id.icSetting)
    public ImageView icSetting;
    @BindView(R.id.icBuyPro)
    public ImageView icBuyPro;
    @BindView(R.id.btnShare)
    public LinearLayout btnShare;
    @BindView(R.id.btnFeedback)
    public LinearLayout btnFeedback;
    @BindView(R.id.btnMoreApp)
    public LinearLayout btnMoreApp;
    @BindView(R.id.btnAds)
    public LinearLayout btnAds;
    @BindView(R.id.appBar)
    public RelativeLayout appBar;
    @BindView(R.id.txtSponsor)
    public TextView txtSponsor;
    @BindView(R.id.imgAdchoice)
    public ImageView imgAdchoice;
    @BindView(R.id.txtLine)
    public TextView txtLine;
    @BindView(R.id.nativeAdContainer)
    public NativeAdLayout nativeAdContainer;

    /**
     * Set from a camera result; startConversion copies its duration into videoDuration, the
     * divisor used for the progress percent.
     */
    public Video selectedVideo;
    public Intent nextIntent;
    /**
     * Two-step state for the ad-choice icon. At 0 the first tap only reveals txtSponsor and moves
     * the count to 1. At 1 the next tap opens the sponsor link. Opening either sponsor target
     * resets the count to 0 and hides the label.
     */
    public int sponsorClickCount = 0;

    /**
     * Stop flag for the polling thread: the loop runs while it is false. onConvertSucceeded and
     * onConvertFailed set it to true, and the thread sets it back to false on exit so a later
     * conversion can poll again.
     */
    public boolean isConverting = false;
    /**
     * Last percent computed from progressText; only values up to 100 are pushed into the dialog.
     */
    public int progressValue;
    public ProgressDialog progressDialog;

    /**
     * Opened by openSponsorLink from the sponsor label or a second ad-choice tap.
     */
    public String inhouseAdsUrl = "https://policy.appvendor.example/inhouse-ads";
    /**
     * Ad unit ids passed to the ad builders: the AdMob banner id in onCreate for activity_main,
     * the Facebook banner id in loadFacebookBanner, the AdMob native id for activity_main2.
     */
    public String admobBannerId = "YOUR_ADMOB_BANNER_UNIT_ID";
    public String fbBannerId = "YOUR_FB_BANNER_PLACEMENT_ID";
    public String admobNativeId = "YOUR_ADMOB_NATIVE_UNIT_ID";
    public String fbNativeId = "YOUR_FB_NATIVE_PLACEMENT_ID";

    /**
     * Taken from selectedVideo in startConversion and used as the divisor in getProgressPercent.
     */
    public long videoDuration;
    /**
     * Raw out_time_ms text from the last successful read of the progress file. It is "0" before
     * any read, after an error marker, and after cancelConversion.
     */
    public String progressText = "0";
    /**
     * Checked before opening the gallery, on onRestart, and when the storage request returns.
     */
    public String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * The camera path checks all three permissions together, so a missing storage permission also
     * blocks recording.
     */
    public String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Request codes that route results back into onRequestPermissionsResult and onActivityResult;
     * each value differs so the branches cannot collide.
     */
    private static final int REQ_CAMERA_PERMISSIONS = 2;
    private static final int REQ_VIDEO_FROM_CAMERA = 1;
    private static final int REQ_VIDEO_RESOLUTION_UPDATED = 3;
    private static final int REQ_STORAGE_PERMISSIONS = 100;

    /**
     * Output file of the rescale, set in processVideo before scaling starts and read by
     * onConvertSucceeded to build the edited Video.
     */
    public String convertedPath;

    @SuppressLint("HandlerLeak")
    public Handler convertHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // arg1 selects the step: 1 starts the dialog and polling, 0 finishes with success, 2
            // with failure; any other value is ignored.
            switch (msg.arg1) {
                case 0:
                    onConvertSucceeded();
                    break;
                case 1:
                    startConversion();
                    break;
                case 2:
                    onConvertFailed();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Used when there are no videos to list: shows the cross-promotion block and hides the two
     * list titles with INVISIBLE, so they keep their layout space.
     */
    public final void showCrossAdOnly() {
        layoutAdCross.setVisibility(View.VISIBLE);
        txtMyStudio.setVisibility(View.INVISIBLE);
        txtRecently.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The camera branch re-checks the whole CAMERA_PERMISSIONS set instead of reading
        // grantResults, so partly granted requests count as denied.
        if (requestCode == REQ_CAMERA_PERMISSIONS) {
            if (VideoUtils.hasPermissions(this, CAMERA_PERMISSIONS)) {
                Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                // resolveActivity returns null when no app can record video; the tap then does
                // nothing.
                if (videoIntent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(videoIntent, REQ_VIDEO_FROM_CAMERA);
                }
            } else {
                Toast.makeText(this, R.string.permission_camera, Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == REQ_STORAGE_PERMISSIONS) {
            // Checks the permissions that were just requested; if they are now granted, the
            // gallery opens straight away, as if the user had tapped it again.
            if (VideoUtils.hasPermissions(this, permissions)) {
                // The start tracking call is skipped when AppConfig's flag is "true", the same
                // condition that chooses activity_main2 in getLayoutId.
                if (!AppConfig.getFlag().equals("true")) {
                    adHelper.trackStart(this, "SpeedMotion");
                }
                nextIntent = new Intent(MainActivity.this, GalleryActivity.class);
                startActivity(nextIntent);
                ActivityTransition.apply(this, "bottom-to-up");
            } else {
                Toast.makeText(this, R.string.permission_alert, Toast.LENGTH_LONG).show();
                // A denied storage request closes the home screen.
                finish();
            }
        }
    }

    /**
     * Builds a 50dp Facebook banner and requests it. The view is added to layoutBannerAds only
     * once it loads, so a failed request leaves no empty view in place.
     */
    public final void loadFacebookBanner() {
        // Instantiate an AdView view
        fbBannerView = new AdView(this, fbBannerId, AdSize.BANNER_HEIGHT_50);

        // Listen to ad loading events
        fbBannerView.setAdListener(new AdListener() {
            // On any load error the whole ad area is hidden.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                layoutAds.setVisibility(View.GONE);
            }

            // A loaded banner is attached and its display is logged twice: once to Firebase
            // Analytics with a location parameter, once through eventLogger.
            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                layoutBannerAds.addView(fbBannerView);
                Bundle mFbundle = new Bundle();
                mFbundle.putString("location", "Ads_Banner_FB_Show");
                mFirebaseAnalytics.logEvent("Ads_Banner_FB_Show", mFbundle);
                eventLogger.track(AnalyticsEvents.create("Ads_Banner_FB_Show"));
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // Request an ad
        fbBannerView.loadAd();
    }

    /**
     * Reached through convertHandler with arg1 1. The progress file is cleared first so values
     * from an earlier run cannot show, then the non-cancelable dialog appears and polling begins.
     */
    public void startConversion() {
        videoDuration = selectedVideo.duration;
        VideoUtils.clearProgressFile();
        progressDialog.show();
        startProgressPolling();
    }

    /**
     * Starts a background thread that reads the progress file every 100 ms and posts the computed
     * percent to the UI thread. It stops once isConverting turns true.
     */
    public void startProgressPolling() {
        new Thread(() -> {
            while (!isConverting) {
                // The file is read off the UI thread. Only the dialog update is posted through
                // runOnUiThread, because the dialog must be touched on the main thread.
                readProgressFile(VideoUtils.getProgressFilePath());
                runOnUiThread(() -> {
                    progressValue = (int) getProgressPercent();
                    // Guards against a dialog that has not been created and against percents above
                    // 100. For example, a zero duration yields Infinity, which the int cast turns
                    // into Integer.MAX_VALUE and so is skipped.
                    if (progressDialog != null && progressValue <= 100) {
                        progressDialog.setProgress(progressValue);
                    }
                });
                try {
                    // Sets the 100 ms poll interval; an interrupt is only printed and the loop
                    // carries on.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Re-arms the flag so the next startProgressPolling call does not exit at once.
            isConverting = false;
        }).start();
    }

    // Takes the last out_time_ms value from the conversion progress file
    public void readProgressFile(String path) {
        // A missing file throws before any parsing, and the catch leaves progressText as it was,
        // so the dialog keeps its last value.
        try {
            String outTime = "";
            boolean isError = false;
            // Starts as a one-element array. If no out_time_ms line is found, keyValue[1] below
            // throws, and the catch leaves progressText unchanged; the file is closed by then.
            String[] keyValue = new String[]{""};
            // Reads the whole file line by line. For example, a line "out_time_ms=5000000" splits
            // into ["out_time_ms", "5000000"].
            Scanner scan = new Scanner(new File(path));
            while (scan.hasNextLine()) {
                String line = scan.nextLine();
                // Each matching line overwrites keyValue, so only the last out_time_ms value in the
                // file survives the loop.
                if (line.contains("out_time_ms")) {
                    keyValue = line.split("=");
                }
                // A bitrate or speed reported as N/A anywhere in the file marks the whole read as
                // an error.
                if (line.contains("bitrate=N/A") || line.contains("speed=N/A")) {
                    isError = true;
                }
            }
            scan.close();
            outTime = keyValue[1];
            // An error marker forces progressText to "0", so the dialog drops to 0 instead of
            // showing the parsed value.
            if (isError) {
                progressText = "0";
            } else {
                progressText = outTime;
            }
            // Reached only after a successful parse. When keyValue[1] throws, this call is skipped.
            VideoUtils.clearProgressFile();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void playVideo(Video video) {
        Intent intent = new Intent(Intent.ACTION_VIEW, video.uri);
        intent.setDataAndType(video.uri, "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    @Override
    public void onVideoSelected(Video video) {
    }

    /**
     * Passes the Video as the "Video" extra, so Video must be a type that Intent extras accept.
     */
    public void openEditor(Video video) {
        Intent intent = new Intent(MainActivity.this, EditActivity.class);
        intent.putExtra("Video", video);
        startActivity(intent);
    }

    /**
     * Decides, for a recorded video, between opening the editor directly and rescaling first.
     * Scaling is asynchronous: its outcome comes back as convertHandler messages.
     */
    public void processVideo(Video video) {
        try {
            MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
            metaRetriever.setDataSource(video.path);

            // extractMetadata can return null, and parseInt then throws; the catch below sends
            // such videos straight to the editor.
            int height = Integer.parseInt(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int width = Integer.parseInt(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));

            // True when width exceeds height. The flag goes with both sizes to
            // VideoUtils.shouldScale.
            boolean isPortrait = width > height;
            // The output path is fixed before the decision, so onConvertSucceeded can find the
            // file once the scale finishes.
            convertedPath = VideoUtils.buildOutputPath("scaleVideo.mp4", "Movies/SpeedMotion/tempScale");

            // When shouldScale returns true the editor opens with the original video and no
            // rescale runs.
            if (VideoUtils.shouldScale(width, height, isPortrait)) {
                openEditor(video);
            } else {
                // Rescales to 1080:1920 into convertedPath. Progress and outcome arrive through
                // convertHandler, starting with arg1 1.
                VideoUtils.scaleVideo(video.path, "1080:1920", convertedPath, convertHandler);
            }
        } catch (Exception e) {
            // Any failure while reading metadata or starting the scale falls back to editing the
            // original file.
            openEditor(video);
        }
    }

    /**
     * Registers this screen as adHelper's listener; adHelper must already be injected.
     */
    @Override
    public void bindView() {
        adHelper.listener = this;
    }

    /**
     * Asks the injected adHelper to load its ads.
     */
    @Override
    public void onViewReady() {
        adHelper.loadAds();
    }

    /**
     * Chooses the layout from AppConfig's flag. Other methods call this again to compare against
     * R.layout.activity_main, so the flag is re-read each time rather than cached.
     */
    @Override
    public int getLayoutId() {
        if (!AppConfig.getFlag().equals("true")) {
            return R.layout.activity_main;
        }
        return R.layout.activity_main2;
    }

    /**
     * Turns the out_time_ms text into a percent of videoDuration: value / duration * 100 / 1000.
     * For example, "5000000" with a duration of 10000 gives 500, then 50000, then 50.
     */
    public double getProgressPercent() {
        try {
            double out_time_ms = Double.parseDouble(progressText);
            out_time_ms /= videoDuration;
            out_time_ms *= 100;
            return out_time_ms / 1000;
        } catch (Exception e) {
            // Non-numeric text yields 0.
            return 0;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result for code 999 with RESULT_OK builds a new consent form and loads it through the
        // shared controller. The cast assumes onCreate stored a ConsentControllerImpl.
        if (requestCode == 999) {
            if (resultCode == RESULT_OK) {
                AdManager.consentForm = new ConsentFormImpl(this);
                ((ConsentControllerImpl) AdManager.consentController).loadForm(AdManager.consentForm);
            }
        } else if (requestCode == REQ_VIDEO_FROM_CAMERA) {
            if (resultCode == RESULT_OK) {
                // A camera result without a URI cannot be edited and only produces a toast.
                Uri uri = data.getData();
                if (uri == null) {
                    Toast.makeText(this, "Error! Please record other video!", Toast.LENGTH_LONG).show();
                } else {
                    // VideoUtils.fromUri returns null for URIs it cannot turn into a Video; that
                    // case is reported and logged, and processing stops.
                    selectedVideo = VideoUtils.fromUri(this, uri);
                    if (selectedVideo == null) {
                        Toast.makeText(this, getString(R.string.can_not_edit_video), Toast.LENGTH_SHORT).show();
                        eventLogger.track(new AnalyticsEvent("video_uri_can_not_convert", new Bundle()));
                    } else {
                        processVideo(selectedVideo);
                    }
                }
            }
        } else if (requestCode == REQ_VIDEO_RESOLUTION_UPDATED) {
            // StudioActivity returns its current video list with result code 90. The list view is
            // rebuilt only outside the activity_main2 variant.
            if (resultCode == 90) {
                if (!AppConfig.getFlag().equals("true")) {
                    videoList = data.getParcelableArrayListExtra("VideoList");
                    if (videoList != null) {
                        // Same rule as showVideoList: a non-empty list replaces the
                        // cross-promotion block with a horizontal list, while an empty or missing
                        // list shows only the cross-promotion.
                        if (videoList.size() > 0) {
                            layoutAdCross.setVisibility(View.GONE);
                            txtMyStudio.setVisibility(View.VISIBLE);
                            txtRecently.setVisibility(View.VISIBLE);
                            videoAdapter = new MainAdapter(this, videoList, this);
                            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                            rcvListVideo.setLayoutManager(layoutManager);
                            rcvListVideo.setAdapter(videoAdapter);
                        } else {
                            showCrossAdOnly();
                        }
                    } else {
                        showCrossAdOnly();
                    }
                }
            }
        }
    }

    /**
     * Binds views, records the screen view, and may start a consent check. It then loads a banner
     * or a native ad depending on the layout and the ad-removal state, and last builds the
     * progress dialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding to the decor view happens after super.onCreate, so the layout set by AppActivity
        // is already inflated. Without it every @BindView field stays null and the next line
        // fails.
        ButterKnife.bind(this, this.getWindow().getDecorView());
        // activity_main is shared with the new home: this screen shows its own block
        layoutMain.setVisibility(View.VISIBLE);
        // eventLogger comes from a shared static instance, not from injection.
        eventLogger = EventTracker.instance;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        eventLogger.track(new AnalyticsEvent("MainScr_Show", new Bundle()));
        if (Build.VERSION.SDK_INT >= 21) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            // Treats any active network as connected; without one, the consent check and the A/B
            // group update are both skipped.
            boolean isConnected = cm.getActiveNetworkInfo() != null;
            if (isConnected) {
                int group = AppConfig.get(this).getAbGroup();
                // Only group 1 requests consent info. The task and the controller are stored in
                // AdManager's static fields, where onResume and onActivityResult pick them up.
                if (group == 1) {
                    AdManager.consentController = new ConsentControllerImpl(new ConsentInfoProvider(this), this);
                    AdManager.consentTask = ((ConsentControllerImpl) AdManager.consentController).requestConsentInfo();
                    AdManager.consentTask.addListener(consentInfo -> AdManager.onConsentInfo(this, consentInfo));
                }
                group += 1;
                if (group == 6) {
                    group = 1;
                }
                AppConfig.get(MainActivity.this).setAbGroup(group);
            }
        }

        // The banner path is used for activity_main and the native ad path for activity_main2.
        // Buyers who removed ads get neither and lose the pro and ads buttons too.
        if (getLayoutId() == R.layout.activity_main) {
            if (!AdRemovalChecker.get(this).isRemoved()) {
                admobBannerView = new com.google.android.gms.ads.AdView(this);
                admobBannerView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                admobBannerView.setAdUnitId(admobBannerId);
                AdRequest.Builder builder = new AdRequest.Builder();

                // Every id in the resource array is registered as a test device on the request.
                for (String testDevice : getResources().getStringArray(R.array.admob_test_device)) {
                    builder.addTestDevice(testDevice);
                }
                admobBannerView.loadAd(builder.build());
                admobBannerView.setAdListener(new AdmobBannerListener(this));
            } else {
                layoutAds.setVisibility(View.GONE);
                icBuyPro.setVisibility(View.GONE);
                btnAds.setVisibility(View.GONE);
            }
        } else {
            // Native ad path: the callback below fills a fresh UnifiedNativeAdView for each ad
            // that arrives.
            if (!AdRemovalChecker.get(this).isRemoved()) {
                adLoader = new AdLoader.Builder(this, admobNativeId)
                        .forUnifiedNativeAd(unifiedNativeAd -> {
                            // Destroys the previous ad before keeping the new one, so only one
                            // native ad stays alive.
                            if (nativeAd != null) {
                                nativeAd.destroy();
                            }
                            nativeAd = unifiedNativeAd;
                            // The asset views are registered with the ad view before being filled.
                            // The getters below return these views, so the ad_unified layout must
                            // contain every id used here.
                            UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);
                            adView.setMediaView(adView.findViewById(R.id.ad_media));
                            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                            adView.setBodyView(adView.findViewById(R.id.ad_body));
                            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                            adView.setPriceView(adView.findViewById(R.id.ad_price));
                            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                            adView.setStoreView(adView.findViewById(R.id.ad_store));
                            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                            ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
                            adView.getMediaView().setMediaContent(unifiedNativeAd.getMediaContent());
                            // Each optional asset is shown when present. A missing body, call to
                            // action, price, store, rating or advertiser uses INVISIBLE and keeps
                            // its space.
                            if (unifiedNativeAd.getBody() == null) {
                                adView.getBodyView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getBodyView().setVisibility(View.VISIBLE);
                                ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
                            }

                            if (unifiedNativeAd.getCallToAction() == null) {
                                adView.getCallToActionView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getCallToActionView().setVisibility(View.VISIBLE);
                                ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
                            }

                            // A missing icon uses GONE, so unlike the other assets its space
                            // collapses.
                            if (unifiedNativeAd.getIcon() == null) {
                                adView.getIconView().setVisibility(View.GONE);
                            } else {
                                ((ImageView) adView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
                                adView.getIconView().setVisibility(View.VISIBLE);
                            }

                            if (unifiedNativeAd.getPrice() == null) {
                                adView.getPriceView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getPriceView().setVisibility(View.VISIBLE);
                                ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
                            }

                            if (unifiedNativeAd.getStore() == null) {
                                adView.getStoreView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getStoreView().setVisibility(View.VISIBLE);
                                ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
                            }

                            if (unifiedNativeAd.getStarRating() == null) {
                                adView.getStarRatingView().setVisibility(View.INVISIBLE);
                            } else {
                                ((RatingBar) adView.getStarRatingView())
                                        .setRating(unifiedNativeAd.getStarRating().floatValue());
                                adView.getStarRatingView().setVisibility(View.VISIBLE);
                            }

                            if (unifiedNativeAd.getAdvertiser() == null) {
                                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                            } else {
                                ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
                                adView.getAdvertiserView().setVisibility(View.VISIBLE);
                            }

                            // setNativeAd comes after all assets are filled and registered, so the
                            // SDK binds the finished view.
                            adView.setNativeAd(unifiedNativeAd);
                            layoutNativeAds.setVisibility(View.VISIBLE);
                            // Clearing the container before adding keeps exactly one ad view in it
                            // when a newer ad replaces an older one.
                            layoutNativeAds.removeAllViews();
                            layoutNativeAds.addView(adView);
                        })
                        .withAdListener(new NativeAdListener(this))
                        .withNativeAdOptions(new NativeAdOptions.Builder()
                                .build())
                        .build();

                AdRequest.Builder builder = new AdRequest.Builder();
                for (String testDevice : getResources().getStringArray(R.array.google_test_device)) {
                    builder.addTestDevice(testDevice);
                }
                adLoader.loadAd(builder.build());
            } else {
                icBuyPro.setVisibility(View.GONE);
                layoutAds.setVisibility(View.GONE);
                btnAds.setVisibility(View.GONE);
            }
        }
        // Built last; startConversion and the progress methods assume progressDialog exists.
        createProgressDialog();
    }

    @Override
    public void onDestroy() {
        // Only the banner path creates these views, so the cleanup runs for activity_main alone.
        if (getLayoutId() == R.layout.activity_main) {
            if (fbBannerView != null) {
                fbBannerView.destroy();
            }
            if (admobBannerView != null) {
                admobBannerView.destroy();
            }
        }
        super.onDestroy();
    }

    /**
     * Back on screen after being stopped, outside the activity_main2 variant: storage access is
     * re-checked. If granted, the start is tracked; if not, permission is requested again.
     */
    @Override
    public void onRestart() {
        super.onRestart();

        if (!AppConfig.getFlag().equals("true")) {
            boolean hasPermissions = VideoUtils.hasPermissions(this, STORAGE_PERMISSIONS);
            if (hasPermissions) {
                // Always true here, since the outer condition already checked the same flag.
                if (!AppConfig.getFlag().equals("true")) {
                    adHelper.trackStart(this, "SpeedMotion");
                }
            } else {
                // Runtime requests exist from API 23 on; below that nothing is requested.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(STORAGE_PERMISSIONS, REQ_STORAGE_PERMISSIONS);
                }
            }
        }
    }

    /**
     * If onCreate created a consent controller, consent info is requested again on each resume and
     * handed to AdManager.onConsentResumed.
     */
    @Override
    public void onResume() {
        if (Build.VERSION.SDK_INT >= 21) {
            if (AdManager.consentController != null) {
                ((ConsentControllerImpl) AdManager.consentController)
                        .requestConsentInfo()
                        .addListener(consentInfo -> AdManager.onConsentResumed(this, consentInfo));
            }
        }
        super.onResume();
    }

    @OnClick({R.id.layoutSelectVideo, R.id.icSetting, R.id.icBuyPro, R.id.btnShare, R.id.btnFeedback, R.id.btnMoreApp,
            R.id.btnAds, R.id.imgMyStudio, R.id.imgSelectVideo, R.id.layoutAdCross, R.id.txtSponsor, R.id.imgAdchoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icSetting:
                if (getLayoutId() == R.layout.activity_main) {
                    eventLogger.track(new AnalyticsEvent("MainScr_ButtonSetting_Clicked", new Bundle()));
                } else {
                    eventLogger.track(new AnalyticsEvent("MainScrABtest_ButtonSetting_Clicked", new Bundle()));
                }
                // Options that leave the screen also call dismissOptionDialog, so the picker
                // dialog does not linger behind them.
                nextIntent = new Intent(MainActivity.this, SettingActivity.class);
                startActivity(nextIntent);
                dismissOptionDialog();
                ActivityTransition.apply(this, "left-to-right");
                return;
            case R.id.icBuyPro:
                if (getLayoutId() == R.layout.activity_main) {
                    eventLogger.track(new AnalyticsEvent("MainScr_ButtonPro_Clicked", new Bundle()));
                } else {
                    eventLogger.track(new AnalyticsEvent("MainScrABtest_ButtonPro_Clicked", new Bundle()));
                }
                openPurchase();
                return;
            case R.id.btnShare:
                if (R.layout.activity_main == getLayoutId()) {
                    eventLogger.track(new AnalyticsEvent("MainScr_ButtonShare_Clicked", new Bundle()));
                } else {
                    eventLogger.track(new AnalyticsEvent("MainScr_ButtonShare_Clicked", new Bundle()));
                }
                shareApp();
                return;
            case R.id.btnFeedback:
                if (getLayoutId() == R.layout.activity_main) {
                    eventLogger.track(new AnalyticsEvent("MainScr_ButtonFeedback_Clicked", new Bundle()));
                } else {
                    eventLogger.track(new AnalyticsEvent("MainScrABtest_ButtonFeedback_Clicked", new Bundle()));
                }
                // Sends an email through a chooser, addressed to SupportContact.EMAIL, with the
                // subject and body taken from string resources.
                String subject = getString(R.string.mail_subject);
                String content = getString(R.string.mail_content);
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("text/email");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, SupportContact.EMAIL);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                emailIntent.putExtra(Intent.EXTRA_TEXT, content);
                startActivity(Intent.createChooser(emailIntent, subject + ":"));
                dismissOptionDialog();
                return;
            case R.id.btnMoreApp:
                if (getLayoutId() == R.layout.activity_main) {
                    eventLogger.track(new AnalyticsEvent("MainScr_ButtonMore_Clicked", new Bundle()));
                } else {
                    eventLogger.track(new AnalyticsEvent("MainScrABtest_ButtonMore_Clicked", new Bundle()));
                }
                // If CrossAdsFullActivity cannot be started, the error is printed and the dialog
                // stays open.
                try {
                    startActivity(new Intent(MainActivity.this, CrossAdsFullActivity.class));
                    dismissOptionDialog();
                } catch (ActivityNotFoundException anfe) {
                    anfe.printStackTrace();
                }
                return;
            // Logs both the ads-button event and the pro-button event before opening the same
            // purchase screen.
            case R.id.btnAds:
                if (getLayoutId() == R.layout.activity_main) {
                    eventLogger.track(new AnalyticsEvent("MainScr_ButtonAds_Clicked", new Bundle()));
                } else {
                    eventLogger.track(new AnalyticsEvent("MainScrABtest_ButtonAds_Clicked", new Bundle()));
                }
                // The ads button also leads to the purchase screen
                if (getLayoutId() == R.layout.activity_main) {
                    eventLogger.track(new AnalyticsEvent("MainScr_ButtonPro_Clicked", new Bundle()));
                } else {
                    eventLogger.track(new AnalyticsEvent("MainScrABtest_ButtonPro_Clicked", new Bundle()));
                }
                openPurchase();
                return;
            case R.id.imgMyStudio:
                if (getLayoutId() == R.layout.activity_main) {
                    eventLogger.track(new AnalyticsEvent("MainScr_ButtonMyStudio_Clicked", new Bundle()));
                } else {
                    eventLogger.track(new AnalyticsEvent("MainScrABtest_ButtonMyStudio_Clicked", new Bundle()));
                }
                // Opened for a result: when it returns code 90, onActivityResult rebuilds the
                // recent list from the returned videos.
                startActivityForResult(new Intent(MainActivity.this, StudioActivity.class), REQ_VIDEO_RESOLUTION_UPDATED);
                dismissOptionDialog();
                ActivityTransition.apply(this, "bottom-to-up");
                return;
            case R.id.imgSelectVideo: {
                if (getLayoutId() == R.layout.activity_main) {
                    eventLogger.track(new AnalyticsEvent("MainScr_ButtonSelect_Clicked", new Bundle()));
                } else {
                    eventLogger.track(new AnalyticsEvent("MainScrABtest_ButtonSelect_Clicked", new Bundle()));
                }
                // Inflates a new picker dialog on each tap. Its two buttons close it first and
                // then check the permissions their path needs.
                View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_option, null);
                LinearLayout btnGarelly = dialogLayout.findViewById(R.id.btnGarelly);
                LinearLayout btnCamera = dialogLayout.findViewById(R.id.btnCamera);

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(dialogLayout);
                optionDialog = builder.create();
                // Sets the show and hide animation, and the transparent background lets the
                // inflated layout's own shape show through.
                optionDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationInOut;
                optionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                optionDialog.show();
                eventLogger.track(new AnalyticsEvent("SelectDilg_Show", new Bundle()));
                btnGarelly.setOnClickListener((v) -> {
                    eventLogger.track(new AnalyticsEvent("SelectDilg_ButtonGallery_Clicked", new Bundle()));
                    optionDialog.dismiss();
                    // With storage access the gallery opens at once. Otherwise a request is made,
                    // and onRequestPermissionsResult opens the gallery if it is granted.
                    boolean hasPermissions = VideoUtils.hasPermissions(this, STORAGE_PERMISSIONS);
                    if (hasPermissions) {
                        nextIntent = new Intent(this, GalleryActivity.class);
                        startActivity(nextIntent);
                        ActivityTransition.apply(this, "bottom-to-up");
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(STORAGE_PERMISSIONS, REQ_STORAGE_PERMISSIONS);
                        }
                    }
                });
                // With all camera permissions the system recorder opens; its result comes back as
                // REQ_VIDEO_FROM_CAMERA. Otherwise the permissions are requested and the same
                // capture starts on grant.
                btnCamera.setOnClickListener((v) -> {
                    eventLogger.track(new AnalyticsEvent("SelectDilg_ButtonCamera_Clicked", new Bundle()));
                    optionDialog.dismiss();
                    boolean hasPermissions = VideoUtils.hasPermissions(this, CAMERA_PERMISSIONS);
                    if (hasPermissions) {
                        Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                        if (videoIntent.resolveActivity(getPackageManager()) != null) {
                            startActivityForResult(videoIntent, REQ_VIDEO_FROM_CAMERA);
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(CAMERA_PERMISSIONS, REQ_CAMERA_PERMISSIONS);
                        }
                    }
                });
            }
            return;
            // Opens a fixed store listing and resets the sponsor state, as openSponsorLink does.
            case R.id.layoutAdCross: {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.textonphoto.quotecreator"));
                startActivity(i);
                sponsorClickCount = 0;
                txtSponsor.setVisibility(View.GONE);
            }
            return;
            case R.id.imgAdchoice:
                // The first tap only reveals the sponsor label; the next tap opens the link.
                if (sponsorClickCount == 0) {
                    txtSponsor.setVisibility(View.VISIBLE);
                    sponsorClickCount++;
                } else {
                    openSponsorLink();
                }
                return;
            // The label opens the sponsor link directly, whatever the count.
            case R.id.txtSponsor:
                openSponsorLink();
                return;
        }
    }

    /**
     * Safe to call when no dialog was ever built or it is already closed.
     */
    public final void dismissOptionDialog() {
        if (optionDialog != null && optionDialog.isShowing()) {
            optionDialog.dismiss();
        }
    }

    /**
     * Resets the bar, the percent and the raw text, so the next conversion starts from zero, then
     * closes the dialog. Does nothing if the dialog was never created.
     */
    public void cancelConversion() {
        if (progressDialog != null) {
            resetProgressBar();
            progressValue = 0;
            progressText = "0";
            progressDialog.dismiss();
        }
    }

    /**
     * Not cancelable, so Back cannot close it. Only cancelConversion dismisses it.
     */
    public void createProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
    }

    /**
     * Opens inhouseAdsUrl, then returns the ad-choice icon to its first-tap state by resetting the
     * count and hiding the label.
     */
    public void openSponsorLink() {
        Intent sponsor = new Intent(Intent.ACTION_VIEW);
        sponsor.setData(Uri.parse(inhouseAdsUrl));
        startActivity(sponsor);
        sponsorClickCount = 0;
        txtSponsor.setVisibility(View.GONE);
    }

    /**
     * Reached through convertHandler with arg1 2. Closes the dialog with its values reset, then
     * reports the failure.
     */
    public void onConvertFailed() {
        // Ends the progress polling, as a success does.
        isConverting = true;
        cancelConversion();
        Toast.makeText(this, R.string.convert_falure, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reached through convertHandler with arg1 0. Stops polling, clears the progress file and the
     * dialog, then opens the editor on the scaled output at convertedPath.
     */
    public void onConvertSucceeded() {
        isConverting = true;
        VideoUtils.clearProgressFile();

        cancelConversion();
        Video video = VideoUtils.videoFromPath(convertedPath);
        progressValue = 0;
        progressDialog.setProgress(0);
        openEditor(video);
    }

    /**
     * Sets the dialog directly, so it needs createProgressDialog to have run first.
     */
    public void resetProgressBar() {
        progressValue = 0;
        progressDialog.setProgress(0);
    }

    /**
     * Shares plain text holding the store link built from this app's package name.
     */
    public void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
        dismissOptionDialog();
    }

    /**
     * Opens the purchase screen with a fade transition; used by both the pro button and the ads
     * button.
     */
    public void openPurchase() {
        startActivity(new Intent(MainActivity.this, PurchaseActivity.class));
        dismissOptionDialog();
        ActivityTransition.apply(this, "fadein-to-fadeout");
    }

    /**
     * Casts the component to ActivityComponent.Builder and injects this activity, which fills
     * adHelper and adController; bindView and onViewReady need them.
     */
    @Override
    public void injectComponent(
            AppComponent component) {
        ((ActivityComponent.Builder) component).inject(this);
    }

    /**
     * Receives the video list for the recent-videos strip. A non-empty list builds a horizontal
     * list, and an empty list shows only the cross-promotion block.
     */
    @Override
    public void showVideoList(List<Video> videos) {
        videoList = videos;
        if (videoList.size() > 0) {
            layoutAdCross.setVisibility(View.GONE);
            txtMyStudio.setVisibility(View.VISIBLE);
            txtRecently.setVisibility(View.VISIBLE);
            videoAdapter = new MainAdapter(this, videoList, this);
            layoutManager = new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false);
            // A fixed size lets the list skip relayout when item content changes. The cache keeps
            // one off-screen item view ready.
            rcvListVideo.setHasFixedSize(true);
            rcvListVideo.setItemViewCacheSize(1);
            rcvListVideo.setLayoutManager(layoutManager);
            rcvListVideo.setAdapter(videoAdapter);
            // Logs a swipe when the list starts settling after a fling; a slow drag that stops
            // without settling is not logged.
            rcvListVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // A fling through the list counts as a swipe
                    if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        eventLogger.track(new AnalyticsEvent("MainScr_AreaMyStudio_Swiped", new Bundle()));
                    }
                }
            });
        } else {
            showCrossAdOnly();
        }
    }
}
