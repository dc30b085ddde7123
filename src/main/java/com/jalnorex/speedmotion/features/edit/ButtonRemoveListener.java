/*
 * Forwards a click on an effect item's remove button to that holder's onButtonRemoveClicked, with
 * the debouncing base class filtering repeat clicks.
 */
package com.jalnorex.speedmotion.features.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ButtonRemoveListener extends DebouncingOnClickListener {
    public final EffectAdapter.EffectHolder holder;

    public ButtonRemoveListener(EffectAdapter.EffectHolder effectHolder) {
        holder = effectHolder;
    }

    @Override
    public final void doClick(View view) {
        holder.onButtonRemoveClicked();
    }
}
