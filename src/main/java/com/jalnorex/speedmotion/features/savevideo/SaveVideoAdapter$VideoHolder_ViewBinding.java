/*
 * Connects the seven views of one saved-video row to a SaveVideoAdapter.VideoHolder's fields. The
 * constructor looks up every id in the row view, and unbind nulls the same fields once, so the
 * holder no longer keeps the row's views.
 */
package com.jalnorex.speedmotion.features.savevideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnorex.slowmotion.fastmotion.video.R;

public class SaveVideoAdapter$VideoHolder_ViewBinding implements Unbinder {
    private SaveVideoAdapter.VideoHolder target;

    public SaveVideoAdapter$VideoHolder_ViewBinding(SaveVideoAdapter.VideoHolder target, View source) {
        this.target = target;

        // Each lookup fails with its description string if the id is absent or the view has a
        // different type, so item_my_studio must supply all seven ids.
        target.imgVideo = Utils.findRequiredViewAsType(source, R.id.imgVideo, "field 'imgVideo'", ImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
        target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txtDuration, "field 'txtDuration'", TextView.class);
        target.imgMenu = Utils.findRequiredViewAsType(source, R.id.imgMenu, "field 'imgMenu'", ImageView.class);
        target.imgSelect = Utils.findRequiredViewAsType(source, R.id.imgSelect, "field 'imgSelect'", ImageView.class);
        target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", android.widget.RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SaveVideoAdapter.VideoHolder target = this.target;
        // A second unbind call fails here because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgVideo = null;
        target.txtTitle = null;
        target.txtDate = null;
        target.txtDuration = null;
        target.imgMenu = null;
        target.imgSelect = null;
        target.layoutItem = null;
    }

}
