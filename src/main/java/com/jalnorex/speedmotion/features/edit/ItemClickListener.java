/*
 * Passes a click on an effect item's layout to that holder's onItemClicked, with the debouncing
 * base class filtering repeat clicks.
 */
package com.jalnorex.speedmotion.features.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ItemClickListener extends DebouncingOnClickListener {
    public final EffectAdapter.EffectHolder holder;

    public ItemClickListener(EffectAdapter.EffectHolder effectHolder) {
        holder = effectHolder;
    }

    @Override
    public final void doClick(View view) {
        holder.onItemClicked();
    }
}
