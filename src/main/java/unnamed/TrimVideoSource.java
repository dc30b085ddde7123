/*
 * Runs the trim synchronously on whichever thread subscribes, then emits exactly one return code
 * and completes.
 */
package unnamed;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/** Runs the trimmer and emits FFmpeg's return code. */
public final class TrimVideoSource implements FlowableOnSubscribe<Integer> {
    public final VideoTrimmer trimmer;

    public TrimVideoSource(VideoTrimmer trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public void subscribe(FlowableEmitter<Integer> emitter) {
        emitter.onNext(trimmer.trim());
        emitter.onComplete();
    }
}
