package com.jalnorex.speedmotion.features.gallery;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.jalnorex.slowmotion.fastmotion.video.R;

import butterknife.internal.Utils;

/**
 * Binds only layoutCamera. Its click listener is attached in CameraHolder's constructor, not here.
 */
public class GalleryVideoAdapter$CameraHolder_ViewBinding implements Unbinder {
    public GalleryVideoAdapter$CameraHolder_ViewBinding(GalleryVideoAdapter.CameraHolder target, View source) {
        target.layoutCamera = Utils.castView(Utils.findRequiredView(source, R.id.layoutCamera, "field 'layoutCamera'"), R.id.layoutCamera, "field 'layoutCamera'", ConstraintLayout.class);
    }
}
