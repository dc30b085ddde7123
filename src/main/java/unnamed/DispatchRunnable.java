/*
 * Runs one task picked by code against target, casting target to the type that case needs, so code
 * and target must match or run throws ClassCastException. Codes 14 and 15 resume an EditActivity's
 * playback and size its video view, 16 sets an EnhanceActivity's speed and queues a DelayedTask,
 * 17 enables a GalleryActivity button, and 20 toggles the soft keyboard. Code 18 fills an
 * AudioCommandBuilder from the RenderActivity's encode settings and music, copies the music to a
 * local file first, then runs a non-empty command through an RxJava Flowable on the io scheduler
 * and resets the progress display.
 */
package unnamed;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.exoplayer2.PlaybackParameters;
import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.data.model.Music;
import com.jalnorex.speedmotion.features.edit.edit2.EditActivity;
import com.jalnorex.speedmotion.features.edit.enhance.EnhanceActivity;
import com.jalnorex.speedmotion.features.gallery.GalleryActivity;
import com.jalnorex.speedmotion.features.render.RenderActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs one of several tasks on its target; the code selects the task.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the task run performs: 14 to 18 and 20 pick a case, and every other value, negative ones
     * included, does nothing.
     */
    public final int code;
    /**
     * Must be non-null and of the type its code casts to: EditActivity, EnhanceActivity,
     * GalleryActivity, RenderActivity or InputMethodManager.
     */
    public final Object target;

    public DispatchRunnable(Object target, int code) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 14: {
                // Resumes playback unless it is held, then schedules the next playback step
                EditActivity editActivity = (EditActivity) this.target;
                // If either hold flag is set, the case does nothing at all, not even scheduling.
                if (!editActivity.blockAutoPlay && !editActivity.blockResume) {
                    // Start-up steps run only when the player is stopped, so progressUpdater is
                    // posted only when playback goes from stopped to playing.
                    if (!editActivity.exoPlayer.isPlaying()) {
                        editActivity.exoPlayer.setPlayWhenReady(true);
                        editActivity.btnPlay.setImageResource(R.drawable.ic_pause);
                        editActivity.paused = false;
                        editActivity.handler.postDelayed(editActivity.progressUpdater, 10L);
                    }
                    // Runs even when playback was already going, as long as neither hold flag is
                    // set.
                    editActivity.schedulePlayback();
                }
                return;
            }
            case 15: {
                // Fits the video view into the preview area keeping the video's aspect ratio
                EditActivity activity = (EditActivity) this.target;
                int height;
                int width;
                // A portrait video fills the preview height and scales its width; a landscape or
                // square one fills the width. For example, a 1080x1920 video in a 720-pixel-tall
                // preview gets width 1080 * 720 / 1920 = 405.
                if (activity.videoHeight > activity.videoWidth) {
                    height = activity.layoutPreview.getHeight();
                    width = activity.videoWidth * height / activity.videoHeight;
                } else {
                    width = activity.layoutPreview.getWidth();
                    // Multiplying before dividing keeps integer precision; a zero videoWidth here,
                    // as when both dimensions are 0, throws ArithmeticException.
                    height = activity.videoHeight * width / activity.videoWidth;
                }
                // Both the view's own size and its layout params are set, and requestLayout then
                // applies the new params.
                activity.videoView.setViewSize(width, height);
                activity.videoView.getLayoutParams().width = width;
                activity.videoView.getLayoutParams().height = height;
                activity.videoView.requestLayout();
                // Hides the black cover once the video is sized.
                activity.viewBlack.setVisibility(View.INVISIBLE);
                return;
            }
            case 16: {
                // Applies the playback speed and posts the follow-up task after the delay
                EnhanceActivity enhanceActivity = (EnhanceActivity) this.target;
                enhanceActivity.player.setPlaybackParameters(new PlaybackParameters(enhanceActivity.speedView));
                // The DelayedTask with code 1 runs on effectHandler after pendingDelay
                // milliseconds.
                enhanceActivity.effectHandler.postDelayed(new DelayedTask(enhanceActivity, 1), enhanceActivity.pendingDelay);
                return;
            }
            case 17:
                ((GalleryActivity) this.target).btnNext.setEnabled(true);
                return;
            case 18: {
                // Builds the ffmpeg audio command for the render and starts running it
                RenderActivity renderActivity = (RenderActivity) this.target;
                // Clears the pending path and stage text before a new audio pass begins.
                renderActivity.pendingPath = "";
                renderActivity.stageText = "";
                RenderPresenter presenter = renderActivity.presenter;
                EncodeConfig settings = renderActivity.encodeConfig;
                Music music = renderActivity.music;
                // Extra length the sped-up range adds, in the range's units: the range length
                // divided by speed, minus the range length. With lower 2000, upper 6000 and speed
                // 0.5 this gives 4000 / 0.5 - 4000 = 4000; speed 2 gives -2000. The result is cut
                // to a long.
                long durationDelta = (long) (((settings.speedRange.getUpper().intValue() - settings.speedRange.getLower().intValue()) / settings.speed)
                        - (settings.speedRange.getUpper().intValue() - settings.speedRange.getLower().intValue()));
                AudioCommandBuilder audio = new AudioCommandBuilder();
                audio.context = presenter.activity;
                audio.speed = settings.speed;
                // The bounds divided by 1000 become the atrim times, so 2500 becomes 2.5.
                audio.startSec = settings.speedRange.getLower().intValue() / 1000.0f;
                audio.endSec = settings.speedRange.getUpper().intValue() / 1000.0f;
                audio.outputPath = new File(CodecUtils.getOutputDir(presenter.activity), "audio_output.aac").getAbsolutePath();
                audio.inputPath = settings.inputPath;
                audio.keepOriginalAudio = renderActivity.enableAudio;
                audio.music = music;
                audio.durationDelta = durationDelta;
                float start = audio.startSec;
                // -1 marks start, end or speed as unset. Nothing is appended to audio.command
                // unless all three are set, end is not before start, and both paths are non-empty.
                if (start != -1.0f) {
                    float end = audio.endSec;
                    if (end != -1.0f && audio.speed != -1.0f && !(end - start < 0.0f) && !audio.inputPath.isEmpty() && !audio.outputPath.isEmpty()) {
                        Music selected = audio.music;
                        // Music counts as chosen when it has a uri or a non-empty path; without
                        // it, only the original track can be processed.
                        if (selected != null && (selected.uri != null || !selected.path.equals(""))) {
                            Context context = audio.context;
                            Music source = audio.music;
                            // The music is copied to audio_input.aac in the output directory, and
                            // that file, not the uri, goes into the command; a failed copy blanks
                            // the path so no command is built.
                            String absolutePath = new File(CodecUtils.getOutputDir(context), "audio_input.aac").getAbsolutePath();
                            // Asset tracks are opened from the app assets, and all others through
                            // the content resolver by uri. Both streams close on every way out.
                            try (InputStream open = source.assetsPath ? context.getAssets().open(source.path) : context.getContentResolver().openInputStream(source.uri);
                                 FileOutputStream fileOutputStream = new FileOutputStream(absolutePath)) {
                                // Copies in 2048-byte chunks until read returns -1 at the end of
                                // the stream.
                                byte[] buffer = new byte[2048];
                                while (true) {
                                    int read = open.read(buffer);
                                    if (read == -1) {
                                        break;
                                    }
                                    fileOutputStream.write(buffer, 0, read);
                                }
                                fileOutputStream.flush();
                            }
                            catch (IOException e) {
                                absolutePath = "";
                            }
                            if (!absolutePath.isEmpty()) {
                                // Target length is the input's duration divided by 1000, plus the
                                // delta the speed change adds; the music is repeated until it
                                // covers this length.
                                long totalDuration = (MediaInfo.getDuration(audio.inputPath) / 1000L) + audio.durationDelta;
                                long musicDuration = audio.music.duration;
                                StringBuilder filter = new StringBuilder();
                                // Rounds the ratio up: a total of 9000 over 4000 of music gives
                                // 2.25, so 3 copies, while exactly 8000 gives 2.
                                double ratio = (double) totalDuration / musicDuration;
                                int repeatCount = (int) ratio;
                                if (ratio - repeatCount > 0.0d) {
                                    repeatCount++;
                                }
                                // Reached when the ratio is 0, between -1 and 0, or 0/0. The
                                // copied music is then written out as is, with no filter.
                                if (repeatCount == 0) {
                                    final StringBuilder command = new StringBuilder();
                                    command.append(audio.command);
                                    // -y lets ffmpeg overwrite an existing output file.
                                    command.append("-y -i ");
                                    command.append(absolutePath);
                                    command.append(" ");
                                    command.append(audio.outputPath);
                                    audio.command = command.toString();
                                }
                                else {
                                    // Names the music input once per copy: [1] when the video is
                                    // input 0, else [0]. Three copies with the original audio kept
                                    // give [1][1][1] concat=n=3:v=0:a=1[a5].
                                    for (int n = 0; n < repeatCount; ++n) {
                                        filter.append(audio.keepOriginalAudio ? "[1]" : "[0]");
                                    }
                                    filter.append(" concat=n=");
                                    filter.append(repeatCount);
                                    filter.append(":v=0:a=1");
                                    filter.append(audio.keepOriginalAudio ? "[a5]" : "[a]");
                                    // Input 0 is cut into the parts before, inside and after the
                                    // range, the middle part gets the speed filter, and the three
                                    // parts are joined as [a4]; amerge then mixes [a4] with the
                                    // looped music [a5] into [a].
                                    if (audio.keepOriginalAudio) {
                                        final StringBuilder command = new StringBuilder();
                                        command.append(audio.command);
                                        command.append("-y -i '");
                                        command.append(audio.inputPath);
                                        command.append("' -i ");
                                        command.append(absolutePath);
                                        command.append(" -max_muxing_queue_size 9999 -filter_complex '[0:a] atrim=0:");
                                        command.append(audio.startSec);
                                        command.append("[a1];[0:a] atrim=");
                                        command.append(audio.startSec);
                                        command.append(":");
                                        command.append(audio.endSec);
                                        command.append(audio.speedFilter(audio.speed));
                                        command.append("[a2];[0:a] atrim=start=");
                                        command.append(audio.endSec);
                                        command.append("[a3];[a1][a2][a3]concat=n=3:v=0:a=1[a4];");
                                        command.append(filter.toString());
                                        command.append(";[a4][a5] amerge=inputs=2[a]' -map '[a]' ");
                                        command.append(audio.outputPath);
                                        audio.command = command.toString();
                                    }
                                    else {
                                        // Music only: the looped music alone becomes [a] and is
                                        // mapped to the output.
                                        final StringBuilder command = new StringBuilder();
                                        command.append(audio.command);
                                        command.append("-y -i ");
                                        command.append(absolutePath);
                                        command.append(" -filter_complex '");
                                        command.append(filter.toString());
                                        command.append("' -map '[a]' ");
                                        command.append(audio.outputPath);
                                        audio.command = command.toString();
                                    }
                                }
                            }
                        }
                        else if (audio.keepOriginalAudio) {
                            // No music, original audio kept: the video's own audio gets the same
                            // three-part trim and speed change, with nothing mixed in.
                            String inputPath = audio.inputPath;
                            boolean hasAudio;
                            // extractMetadata gives null when the has-audio key is absent, and an
                            // IOException also counts as no audio; either way the command stays
                            // unchanged.
                            try (FileInputStream fileInputStream = new FileInputStream(inputPath)) {
                                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                                mediaMetadataRetriever.setDataSource(fileInputStream.getFD());
                                String extractMetadata = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
                                mediaMetadataRetriever.release();
                                hasAudio = (extractMetadata != null);
                            }
                            catch (IOException ex) {
                                ex.printStackTrace();
                                hasAudio = false;
                            }
                            if (hasAudio) {
                                audio.command = audio.command + "-y -i '" + audio.inputPath
                                        + "' -max_muxing_queue_size 9999 -filter_complex '[0:a] atrim=0:" + audio.startSec
                                        + "[a1];[0:a] atrim=" + audio.startSec + ":" + audio.endSec + audio.speedFilter(audio.speed)
                                        + "[a2];[0:a] atrim=start=" + audio.endSec
                                        + "[a3];[a1][a2][a3]concat=n=3:v=0:a=1[a]' -map '[a]' " + audio.outputPath;
                            }
                        }
                    }
                }
                // An empty command sends an empty audio path to the view at once, and nothing
                // runs.
                if (audio.command.isEmpty()) {
                    presenter.view.onAudioReady("");
                }
                else {
                    // PresenterTask (code 6) runs on an io thread with buffered emissions, and
                    // PresenterCallback (code 11) gets the results on the main thread. The
                    // Disposable goes into presenter.disposables, so it can be disposed with the
                    // others.
                    final Disposable subscription = Flowable.create(new PresenterTask(presenter, audio, 6), BackpressureStrategy.BUFFER)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new PresenterCallback(presenter, audio, 11));
                    presenter.disposables.add(subscription);
                }
                // Runs in both branches; the command has only been started at this point, not
                // finished.
                renderActivity.progress = 0;
                renderActivity.txtCurrentPercent.setText("0");
                return;
            }
            case 20:
                // Toggles the soft keyboard
                ((InputMethodManager) this.target).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                return;
        }
    }
}
