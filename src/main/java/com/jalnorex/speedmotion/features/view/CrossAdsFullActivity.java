/*
 * Screen that offers a store link but hides its close icon behind a countdown. onCreate inflates
 * and binds the layout, then calls updateTimerVisibility. While countdownSeconds is positive, that
 * method shows the timer text and posts another CountdownTick one second later; otherwise it swaps
 * the timer for the close icon. The back key and the exit area do nothing until countdownSeconds
 * is exactly 0, while the download button works at any time. onDestroy drops any tick still queued
 * on the handler.
 */
package com.jalnorex.speedmotion.features.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnorex.slowmotion.fastmotion.video.R;

import unnamed.CountdownTick;

public class CrossAdsFullActivity extends AppCompatActivity {

    @BindView(R.id.tv_count_timer)
    public TextView tv_count_timer;
    @BindView(R.id.imgClose)
    public ImageView imgClose;

    /**
     * Starts at 5 and gates leaving the screen, because onBackPressed only proceeds when this
     * equals 0.
     */
    public int countdownSeconds = 5;
    /**
     * Built while the activity is constructed on the main thread, so the ticks it posts run on the
     * UI thread.
     */
    public final Handler countdownHandler = new Handler();

    /**
     * Each call either queues one more CountdownTick 1000 ms out or, at 0 or below, hides the
     * timer and shows the close icon. For example, with the starting value of 5 the close icon
     * stays hidden and one tick is pending.
     */
    public final void updateTimerVisibility() {
        tv_count_timer.setVisibility(View.VISIBLE);
        if (countdownSeconds > 0) {
            tv_count_timer.setVisibility(View.VISIBLE);

            imgClose.setVisibility(View.GONE);
            countdownHandler.postDelayed(new CountdownTick(this,23), 1000);
        }
        else {
            tv_count_timer.setVisibility(View.GONE);
            imgClose.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onBackPressed() {
        // Any nonzero value, including a negative one, swallows the press, so neither the system
        // back key nor the exit area can leave early.
        if (countdownSeconds == 0) {
            setResult(RESULT_OK);
            super.onBackPressed();
            // Called right after finishing so the slide-down pair replaces the default exit
            // animation.
            overridePendingTransition(R.anim.nothing, R.anim.bottom_down);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cross_ads_full);
        ButterKnife.bind(this);
        updateTimerVisibility();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing every pending callback stops a queued tick from touching the views after the
        // activity is gone.
        countdownHandler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.imgDownload, R.id.layoutExit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgDownload:
                // Opens the store listing in another app, then reports RESULT_OK and closes
                // without waiting for the countdown.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.promotedapp"));
                startActivity(intent);
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.layoutExit:
                // Routed through onBackPressed so the exit area obeys the same countdown gate as
                // the back key.
                onBackPressed();
                break;
        }
    }


}
