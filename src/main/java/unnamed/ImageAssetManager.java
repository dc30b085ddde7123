/*
 * Keeps image assets by id for a drawable callback and lets callers replace an asset's bitmap
 * under one shared lock. The constructor makes sure the folder ends in '/'. If the callback is not
 * a View, it logs a warning and keeps an empty map, a null context and no delegate.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class ImageAssetManager {

    public final static Object lock = new Object();

    public final Map<String, ImageAsset> imageAssets;
    public final Context context;
    public String imageAssetsFolder;
    public ImageAssetDelegate delegate;

    public ImageAssetManager(
            Drawable.Callback callback,
            String imageAssetsFolder,
            ImageAssetDelegate delegate,
            Map<String, ImageAsset> imageAssets) {
        this.imageAssetsFolder = imageAssetsFolder;
        // TextUtils.isEmpty is true for null as well as "", so a missing folder is left untouched;
        // "images" becomes "images/", and "images/" stays the same.
        if (!TextUtils.isEmpty(this.imageAssetsFolder)
                && this.imageAssetsFolder.charAt(this.imageAssetsFolder.length() - 1) != '/') {
            this.imageAssetsFolder += '/';
        }

        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.imageAssets = new HashMap<>();
            context = null;
            return;
        }

        context = ((View) callback).getContext();

        // The caller's map is stored by reference, so later changes the caller makes to it show up
        // here.
        this.imageAssets = imageAssets;
        this.delegate = delegate;
    }

    public final Bitmap updateBitmap(String id, Bitmap bitmap) {
        // The lock is static, so bitmap updates from all instances take turns. If no asset has
        // this id, get returns null and the write throws NullPointerException, which happens for
        // every id when the map was left empty. Otherwise it returns the bitmap just stored.
        synchronized (lock) {
            return this.imageAssets.get(id).bitmap = bitmap;
        }
    }

}
