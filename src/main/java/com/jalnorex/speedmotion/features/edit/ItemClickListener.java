package com.jalnorex.speedmotion.features.edit;

import android.view.View;

import unnamed.ViewClickListener;

/**
 * Forwards a click on the whole tile to the holder's onItemClicked.
 */
public final class ItemClickListener extends ViewClickListener {
    public final EffectAdapter.EffectHolder holder;

    public ItemClickListener(EffectAdapter.EffectHolder effectHolder) {
        holder = effectHolder;
    }

    @Override
    public final void handleClick(View view) {
        holder.onItemClicked();
    }
}
