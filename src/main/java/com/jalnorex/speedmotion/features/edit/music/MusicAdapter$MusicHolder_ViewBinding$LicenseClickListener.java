/*
 * Forwards a click on a music row's license button to MusicHolder.onLicenseClicked, which builds
 * and shows the license dialog, once the base class has filtered rapid repeat taps.
 */
package com.jalnorex.speedmotion.features.edit.music;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MusicAdapter$MusicHolder_ViewBinding$LicenseClickListener extends DebouncingOnClickListener {
    public final MusicAdapter.MusicHolder holder;

    public MusicAdapter$MusicHolder_ViewBinding$LicenseClickListener(MusicAdapter.MusicHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void doClick(View view) {
        this.holder.onLicenseClicked();
    }
}
