/*
 * Stores a kind selector and four arguments for a deferred call. invoke with kind 0 passes the
 * source, the int and the two long values, plus the given object, to a static library method. Any
 * other kind casts the object to Pausable and pauses it.
 */
package unnamed;

import com.applovin.exoplayer2.a.b;

public final class DispatchTask implements com.applovin.exoplayer2.l.p.a, Dispatcher.Listener {
    public final int kind;
    public final Object source;
    public final int intArg;
    public final long longArg1;
    public final long longArg2;

    @Override // unnamed.Dispatcher.Listener
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                com.applovin.exoplayer2.a.a.a0((b.a) this.source, this.intArg, this.longArg1, this.longArg2, (b) obj);
                return;
            default:
                ((Pausable) obj).pause();
                return;
        }
    }

    /**
     * The last parameter is the kind, although it is the first field assigned.
     */
    public DispatchTask(Object obj, int i2, long j, long j2, int i) {
        this.kind = i;
        this.source = obj;
        this.intArg = i2;
        this.longArg1 = j;
        this.longArg2 = j2;
    }
}
