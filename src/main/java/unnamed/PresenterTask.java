/*
 * Runs a sound-track command and emits its return code.
 */
package unnamed;

import com.arthenica.mobileffmpeg.FFmpeg;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/** Runs the sound-track command and emits FFmpeg's return code. */
public final class PresenterTask implements FlowableOnSubscribe<Integer> {
    public final RenderPresenter presenter;
    public final AudioCommandBuilder audio;
    public final int kind;

    public PresenterTask(RenderPresenter presenter, AudioCommandBuilder audio, int kind) {
        this.presenter = presenter;
        this.audio = audio;
        this.kind = kind;
    }

    @Override
    public void subscribe(FlowableEmitter<Integer> emitter) {
        // FFmpeg.execute blocks until the command ends, so it runs on the subscribing thread and
        // emits exactly one code before completing.
        emitter.onNext(FFmpeg.execute(audio.command));
        emitter.onComplete();
    }
}
