package com.jalnorex.speedmotion.features.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnorex.slowmotion.fastmotion.video.R;
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AnalyticsEvent;
import unnamed.AppSignatureKey;
import unnamed.ImageLoader;
import unnamed.ImageRequestBuilder;
import unnamed.ImageRequestManager;
import unnamed.ImageRequestOptions;
import unnamed.SignatureCache;
import unnamed.StringBuilders;
import unnamed.TextStyle;
import unnamed.VersionSignatureKey;

@SuppressLint({"CustomSplashScreen", "NonConstantResourceId"})
public class SplashActivity extends PHSplashActivity {

    @BindView(R.id.img_background)
    public ImageView imgBackground;
    @BindView(R.id.layout_loading)
    public View layoutLoading;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If this splash is started inside an existing task, it closes at once. The layout,
        // binding, analytics event and image load are all skipped.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_splash_animation);
        ButterKnife.bind(this);
        TextStyle.instance.logEvent(new AnalyticsEvent("SplashScr_Show1", new Bundle()));
        ImageRequestManager requestManager = ImageLoader.with(this).requestManagerRetriever.get(this);
        Integer resourceId = R.drawable.bg_splash_new;
        Objects.requireNonNull(requestManager);
        ImageRequestBuilder requestBuilder = requestManager.as(Drawable.class);
        requestBuilder.model = resourceId;
        requestBuilder.isModelSet = true;
        Context context = requestBuilder.context;
        ConcurrentHashMap keysByPackage = SignatureCache.keysByPackage;
        String packageName = context.getPackageName();
        // Signature built from the app's version code, cached per package name
        AppSignatureKey signature = (AppSignatureKey) SignatureCache.keysByPackage.get(packageName);
        // On a cache miss the key is built from versionCode. If package info cannot be read, a
        // random UUID is used instead, so a new key appears whenever the cache is empty.
        if (signature == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature", StringBuilders.create("Cannot resolve info for").append(context.getPackageName()).toString(),
                        e);
                packageInfo = null;
            }
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            signature = new VersionSignatureKey(version);
            // putIfAbsent keeps the key already stored for this package if another thread stored
            // one first, so every load shares one key.
            AppSignatureKey existing = (AppSignatureKey) SignatureCache.keysByPackage.putIfAbsent(packageName, signature);
            if (existing != null) {
                signature = existing;
            }
        }
        // bg_splash_new is loaded into imgBackground with the per-package version signature
        // attached to the request.
        requestBuilder.apply((ImageRequestOptions) new ImageRequestOptions().signature(signature)).into(imgBackground);

    }
}
