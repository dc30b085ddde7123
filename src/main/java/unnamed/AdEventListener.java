/*
 * Forwards each invoked callback to one of two static methods of com.applovin.exoplayer2.a.a,
 * passing the stored b.a event and the argument cast to b: h when callbackType is 0, m for any
 * other value.
 */
package unnamed;

import com.applovin.exoplayer2.a.b;

public final class AdEventListener implements com.applovin.exoplayer2.l.p.a {
    public final int callbackType;
    public final b.a event;

    public AdEventListener(b.a event, int callbackType) {
        this.callbackType = callbackType;
        this.event = event;
    }

    @Override // com.applovin.exoplayer2.l.p.a
    public final void invoke(Object obj) {
        switch (this.callbackType) {
            case 0:
                com.applovin.exoplayer2.a.a.h(this.event, (b) obj);
                return;
            default:
                com.applovin.exoplayer2.a.a.m(this.event, (b) obj);
                return;
        }
    }
}
