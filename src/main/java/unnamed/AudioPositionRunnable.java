/*
 * Captures an int and two longs and, when run, passes them in that order to D on the dispatcher's
 * b field, so the call happens on whatever thread runs this Runnable.
 */
package unnamed;

public final class AudioPositionRunnable implements Runnable {
    public final com.google.android.exoplayer2.audio.a.a_2 dispatcher;
    public final int count;
    public final long firstValue;
    public final long secondValue;

    public AudioPositionRunnable(com.google.android.exoplayer2.audio.a.a_2 dispatcher, int count, long firstValue, long secondValue) {
        this.dispatcher = dispatcher;
        this.count = count;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override // java.lang.Runnable
    public final void run() {
        com.google.android.exoplayer2.audio.a.a_2 dispatcher = this.dispatcher;
        dispatcher.b.D(this.count, this.firstValue, this.secondValue);
    }
}
