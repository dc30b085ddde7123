/*
 * Holds a target, a float and a kind code; invoke uses the kind to choose between forwarding all
 * three to a static helper and pausing the argument.
 */
package unnamed;

import com.applovin.exoplayer2.a.b;

public final class ActionInvoker implements com.applovin.exoplayer2.l.p.a, Dispatcher.Listener {

    public final Object target;
    public final float value;
    public final int kind;

    public ActionInvoker(Object target, float value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override public final void invoke(Object argument) {
        switch (kind) {
            case 0:
                com.applovin.exoplayer2.a.a.Q((b.a) target, value, (b) argument);
                break;

            // Any kind other than 0 ignores target and value, and the argument must implement
            // Pausable or the cast throws ClassCastException.
            default:
                ((Pausable) argument).pause();
                break;

        }
    }

}
