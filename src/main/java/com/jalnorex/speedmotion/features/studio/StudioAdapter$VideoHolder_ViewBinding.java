/*
 * Connects one studio list row's child views to a StudioAdapter.VideoHolder's fields, and later
 * detaches them. The constructor looks up eight views by id in the row and writes them straight
 * into the holder, so the holder's own constructor can use them as soon as ButterKnife.bind
 * returns. A missing id or a wrong view type fails inside that lookup. unbind nulls the same eight
 * fields and clears its target, so a second call throws.
 */
package com.jalnorex.speedmotion.features.studio;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.jalnorex.slowmotion.fastmotion.video.R;

import butterknife.internal.Utils;

public class StudioAdapter$VideoHolder_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the holder; it is null once unbind has run.
     */
    public StudioAdapter.VideoHolder target;

    public StudioAdapter$VideoHolder_ViewBinding(StudioAdapter.VideoHolder holder, View view) {
        this.target = holder;
        holder.imgVideo = Utils.findRequiredViewAsType(view, R.id.imgVideo, "field 'imgVideo'", ImageView.class);
        holder.imgCardVideo = Utils.findRequiredViewAsType(view, R.id.imgCardVideo, "field 'imgCardVideo'", CardView.class);
        holder.txtTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        holder.txtDuration = Utils.findRequiredViewAsType(view, R.id.txtDuration, "field 'txtDuration'", TextView.class);
        holder.imgMenu = Utils.findRequiredViewAsType(view, R.id.imgMenu, "field 'imgMenu'", ImageView.class);
        holder.imgSelect = Utils.findRequiredViewAsType(view, R.id.imgSelect, "field 'imgSelect'", ImageView.class);
        holder.viewLine = Utils.findRequiredView(view, R.id.view_line, "field 'viewLine'");
        holder.layoutItem = Utils.findRequiredViewAsType(view, R.id.layout_item, "field 'layoutItem'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        StudioAdapter.VideoHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgVideo = null;
        target.imgCardVideo = null;
        target.txtTitle = null;
        target.txtDuration = null;
        target.imgMenu = null;
        target.imgSelect = null;
        target.viewLine = null;
        target.layoutItem = null;
    }
}
