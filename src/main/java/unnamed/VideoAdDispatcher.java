/*
 * A Runnable that passes its listener set and VideoAd to one of two static methods on e40: mode 0
 * calls r, and any other mode calls l.
 */
package unnamed;

import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.Set;

public final class VideoAdDispatcher implements Runnable {
    public final int mode;
    public final Set listeners;
    public final VideoAd videoAd;

    public VideoAdDispatcher(Set listeners, VideoAd videoAd, int mode) {
        this.mode = mode;
        this.listeners = listeners;
        this.videoAd = videoAd;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                com.yandex.mobile.ads.impl.e40.r(listeners, videoAd);
                return;
            default:
                com.yandex.mobile.ads.impl.e40.l(listeners, videoAd);
                return;
        }
    }
}
