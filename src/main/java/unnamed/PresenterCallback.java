/*
 * Consumer that receives FFmpeg's return code for the sound-track command built by PresenterTask.
 */
package unnamed;

import com.arthenica.mobileffmpeg.Config;

import io.reactivex.functions.Consumer;

/** Hands the finished sound track to the screen; a failed command closes it with the failure result. */
public final class PresenterCallback implements Consumer<Integer> {
    public final RenderPresenter presenter;
    public final AudioCommandBuilder audio;
    public final int kind;

    public PresenterCallback(RenderPresenter presenter, AudioCommandBuilder audio, int kind) {
        this.presenter = presenter;
        this.audio = audio;
        this.kind = kind;
    }

    @Override
    public void accept(Integer returnCode) {
        if (returnCode == Config.RETURN_CODE_SUCCESS) {
            presenter.view.onAudioReady(audio.outputPath);
        } else if (returnCode != Config.RETURN_CODE_CANCEL) {
            presenter.view.closeWithFailure();
        }
    }
}
