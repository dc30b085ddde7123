/*
 * Binds the camera tile's ConstraintLayout into GalleryVideoAdapter.CameraHolder. No click
 * listener is attached here, since the holder sets its own. unbind nulls the field once and throws
 * on a second call.
 */
package com.jalnorex.speedmotion.features.gallery;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.jalnorex.slowmotion.fastmotion.video.R;

import butterknife.internal.Utils;

public class GalleryVideoAdapter$CameraHolder_ViewBinding implements Unbinder {
    private GalleryVideoAdapter.CameraHolder target;

    public GalleryVideoAdapter$CameraHolder_ViewBinding(GalleryVideoAdapter.CameraHolder target, View source) {
        this.target = target;
        // Throws IllegalStateException if layoutCamera is missing from the inflated item or is not
        // a ConstraintLayout.
        target.layoutCamera = Utils.castView(Utils.findRequiredView(source, R.id.layoutCamera, "field 'layoutCamera'"), R.id.layoutCamera, "field 'layoutCamera'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GalleryVideoAdapter.CameraHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutCamera = null;
    }
}
