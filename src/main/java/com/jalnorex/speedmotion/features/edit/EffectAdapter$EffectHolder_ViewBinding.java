/*
 * Wires one EffectHolder to its item view. It looks up four required child views, stores them in
 * the holder's fields and attaches click listeners to the remove button and the item layout.
 * unbind reverses this only once: it nulls the holder's fields and detaches both listeners, and a
 * second call throws because target is already null.
 */
package com.jalnorex.speedmotion.features.edit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.customview.CircleImageView;

import butterknife.internal.Utils;

public class EffectAdapter$EffectHolder_ViewBinding implements Unbinder {
    private EffectAdapter.EffectHolder target;
    public View btnRemoveView;
    public View itemLayoutView;

    public EffectAdapter$EffectHolder_ViewBinding(final EffectAdapter.EffectHolder effectHolder, View view) {
        this.target = effectHolder;
        // findRequiredView fails when the id is missing from the layout, and the description
        // string names the field in that error.
        effectHolder.txtEffectName = Utils.castView(Utils.findRequiredView(view, R.id.txt_effect_name, "field 'txtEffectName'"), R.id.txt_effect_name, "field 'txtEffectName'", TextView.class);
        effectHolder.imgPreview = Utils.castView(Utils.findRequiredView(view, R.id.img_preview, "field 'imgPreview'"), R.id.img_preview, "field 'imgPreview'", CircleImageView.class);
        effectHolder.selectView = Utils.findRequiredView(view, R.id.select_view, "field 'selectView'");
        // The remove button is both a holder field and a click target, so it is also kept here,
        // where unbind can detach its listener.
        View view2 = Utils.findRequiredView(view, R.id.btn_remove, "field 'btnRemove' and method 'onButtonRemoveClicked'");
        effectHolder.btnRemove = view2;
        btnRemoveView = view2;
        view2.setOnClickListener(new ButtonRemoveListener(effectHolder));
        // item_layout is only a click target and has no field on the holder.
        view2 = Utils.findRequiredView(view, R.id.item_layout, "method 'onItemClicked'");
        itemLayoutView = view2;
        view2.setOnClickListener(new ItemClickListener(effectHolder));
    }

    @Override
    public void unbind() {
        EffectAdapter.EffectHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.txtEffectName = null;
        target.imgPreview = null;
        target.selectView = null;
        target.btnRemove = null;

        // Clearing the listeners drops their references to the holder, so the views no longer call
        // into it.
        btnRemoveView.setOnClickListener(null);
        btnRemoveView = null;
        itemLayoutView.setOnClickListener(null);
        itemLayoutView = null;
    }
}
