/*
 * Launch screen built on a splash base class. After the base onCreate runs, it finishes at once
 * when it is not the root of its task. Otherwise it inflates the splash layout, binds its views,
 * logs a show event and loads the background image with Glide.
 */
package com.jalnorex.speedmotion.features.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnorex.slowmotion.fastmotion.video.R;
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

import unnamed.AnalyticsEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import unnamed.Analytics;

@SuppressLint({"CustomSplashScreen", "NonConstantResourceId"})
public class SplashActivity extends PHSplashActivity {

    @BindView(R.id.img_background)
    public ImageView imgBackground;
    @BindView(R.id.layout_loading)
    public View layoutLoading;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When another activity already sits below this one in the task, finishing here skips the
        // layout, the binding and the analytics event entirely.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_splash_animation);
        ButterKnife.bind(this);
        Analytics.instance.logEvent(new AnalyticsEvent("SplashScr_Show1", new Bundle()));
        // The app-version signature ties Glide's cache key to the installed build, so a cached
        // background from an older version is not reused.
        Glide.with(this).load(R.drawable.bg_splash_new)
                .apply(new RequestOptions().signature(ApplicationVersionSignature.obtain(this))).into(imgBackground);

    }
}
