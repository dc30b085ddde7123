package com.jalnorex.speedmotion.features.edit;

import android.view.View;

import unnamed.ViewClickListener;

/**
 * Forwards a click on the remove button to the holder's onButtonRemoveClicked.
 */
public final class ButtonRemoveListener extends ViewClickListener {
    public final EffectAdapter.EffectHolder holder;

    public ButtonRemoveListener(EffectAdapter.EffectHolder effectHolder) {
        holder = effectHolder;
    }

    @Override
    public final void handleClick(View view) {
        holder.onButtonRemoveClicked();
    }
}
