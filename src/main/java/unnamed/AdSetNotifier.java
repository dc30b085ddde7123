/*
 * A Runnable that passes a listener set and a video ad to one of three static e40 methods. The
 * variant, fixed when the object is built, chooses which method.
 */
package unnamed;

import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.Set;

public final class AdSetNotifier implements Runnable {
    public final int variant;
    public final Set listeners;
    public final VideoAd videoAd;

    public AdSetNotifier(Set set, VideoAd videoAd, int variant) {
        this.variant = variant;
        this.listeners = set;
        this.videoAd = videoAd;
    }

    @Override
    public final void run() {
        // Variant 0 goes to j and variant 1 to p. Every other value, negatives included, goes to
        // n.
        switch (this.variant) {
            case 0:
                com.yandex.mobile.ads.impl.e40.j(this.listeners, this.videoAd);
                break;
            case 1:
                com.yandex.mobile.ads.impl.e40.p(this.listeners, this.videoAd);
                break;
            default:
                com.yandex.mobile.ads.impl.e40.n(this.listeners, this.videoAd);
                break;
        }
    }
}
