package com.zipoapps.premiumhelper.ui.splash;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.zipoapps.premiumhelper.PremiumHelper;

/**
 * Stand-in for the premium-helper SDK's splash screen (the SDK is not served): once the splash
 * has shown, it starts the main screen named at set-up and finishes.
 */
public class PHSplashActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().getDecorView().post(this::continueAfterAd);
    }

    /** Hands on to the main screen; also called when an app-open ad over the splash closes. */
    public void continueAfterAd() {
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, PremiumHelper.mainActivityClass));
        finish();
    }
}
