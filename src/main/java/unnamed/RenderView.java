/*
 * Callbacks the render presenter and stages use to drive the render screen, from encoding and
 * audio through completion, failure and cancel.
 */
package unnamed;

import android.net.Uri;

import com.jalnorex.speedmotion.data.model.Music;

import java.util.List;

/** The render screen as its presenter and the render stages see it. */
public interface RenderView extends MvpView {
    void resetPercent();

    void startEncoding(String outputPath);

    /** The audio stage is over: audioPath holds the new sound track, or is empty for none. */
    void onAudioReady(String audioPath);

    void onEncodeFinished(String resultPath);

    void onRenderComplete(Uri result);

    /**
     * Called by PresenterCallback when the sound-track command fails without being cancelled.
     */
    void closeWithFailure();

    void cancelEncoding();

    void onSaveCancelled();

    void onShareCancelled();

    void onMusicLoaded(List<Music> list);

    void onFilterListLoaded(List<FilterItem> list);
}
