/*
 * Fills the none row holder's itemLayout and btnChoice fields from its layout and attaches the
 * click listener that calls onItemClicked. Both lookups throw if their id is missing, and unbind
 * clears the fields, detaches the listener and throws if it is called again.
 */
package com.jalnorex.speedmotion.features.edit.music;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.jalnorex.slowmotion.fastmotion.video.R;

import butterknife.internal.Utils;

public class MusicAdapter$NoneMusicHolder_ViewBinding implements Unbinder {
    private MusicAdapter.NoneMusicHolder target;
    public View itemLayoutView;

    public MusicAdapter$NoneMusicHolder_ViewBinding(MusicAdapter.NoneMusicHolder target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.item_layout, "field 'itemLayout' and method 'onItemClicked'");
        target.itemLayout = view;
        // The view is kept separately from the holder's field so unbind can still reach it after
        // nulling target.itemLayout.
        itemLayoutView = view;
        view.setOnClickListener(new MusicAdapter$NoneMusicHolder_ViewBinding$ItemClickListener(target));
        target.btnChoice = Utils.castView(Utils.findRequiredView(source, R.id.btn_choice, "field 'btnChoice'"), R.id.btn_choice, "field 'btnChoice'", ImageView.class);
    }

    @Override
    public void unbind() {
        MusicAdapter.NoneMusicHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.itemLayout = null;
        target.btnChoice = null;

        itemLayoutView.setOnClickListener(null);
        itemLayoutView = null;
    }
}
