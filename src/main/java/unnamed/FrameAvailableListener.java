/*
 * Sets the holder's frameAvailable flag each time the SurfaceTexture reports a new frame; it never
 * clears the flag.
 */
package unnamed;

import android.graphics.SurfaceTexture;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    public final SurfaceTextureHolder holder;

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        holder.frameAvailable.set(true);
    }

    public FrameAvailableListener(SurfaceTextureHolder holder) {
        this.holder = holder;
    }
}
