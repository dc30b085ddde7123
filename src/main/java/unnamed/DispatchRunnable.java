package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.view.Surface;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.OnBackPressedDispatcher;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.exoplayer2.drm.DefaultDrmSession;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.data.model.Music;
import com.jalnorex.speedmotion.features.edit.edit2.EditActivity;
import com.jalnorex.speedmotion.features.edit.edit2.EditActivity$PreviewTransitionListener;
import com.jalnorex.speedmotion.features.edit.enhance.EnhanceActivity;
import com.jalnorex.speedmotion.features.gallery.GalleryActivity;
import com.jalnorex.speedmotion.features.render.RenderActivity;
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout;
import com.yandex.mobile.ads.interstitial.InterstitialAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * Runs one of several tasks on its target; the code selects the task.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the task run performs: 0 to 22 pick a case, and every other value, negative ones
     * included, falls to the interstitial-ad default.
     */
    public final int code;
    public final Object target;

    /**
     * The target must have the type the chosen case casts it to, or run throws ClassCastException.
     */
    public DispatchRunnable(Object object, int i) {
        this.code = i;
        this.target = object;
    }

    // Unregisters the observer and decrements the observer counts of its tables
    private final void invalidateObserver() {
        ObserverHandle handle = (ObserverHandle) this.target;
        NullChecks.checkParameter(handle, "this$0");
        TableObserverRegistry registry = handle.tracker;
        TableObserverRegistry.Observer observer = handle.observer;
        // An observer that was never set throws here, before the registry is touched.
        if (observer == null) {
            NullChecks.throwUninitialized("observer");
            throw null;
        }
        Objects.requireNonNull(registry);
        TableObserverRegistry.ObserverEntry entry;
        // Removing under the map's lock means only one caller gets the entry for a given observer.
        synchronized (registry.observerMap) {
            entry = registry.observerMap.remove(observer);
        }
        // A null entry means the observer was already removed, so a second call decrements
        // nothing.
        if (entry != null) {
            TableObserverRegistry.TableCounter counter = registry.tableCounter;
            int[] tableIds = entry.tableIds;
            // The loop runs over a copy of the entry's table ids.
            int[] ids = Arrays.copyOf(tableIds, tableIds.length);
            Objects.requireNonNull(counter);
            NullChecks.checkParameter(ids, "tableIds");
            int changed;
            synchronized (counter) {
                changed = 0;
                for (int id : ids) {
                    // The post-decrement compared with 1 catches a count that has just dropped
                    // from 1 to 0, the table's last observer leaving. Counts {2, 1} for ids {0, 1}
                    // become {1, 0} and set changed.
                    if (counter.counts[id]-- == 1L) {
                        counter.needsSync = true;
                        changed = 1;
                    }
                }
            }
            // Triggers are synced outside the counter lock, and only when some table lost its last
            // observer.
            if (changed != 0) {
                registry.syncTriggers();
            }
        }
    }

    // Joins the stored entries with the separator and writes them to the preferences
    private final void saveEntries() {
        StoredStringList list = (StoredStringList) this.target;
        // Holding the list lock keeps the entries from changing while they are joined and written.
        synchronized (list.entries) {
            SharedPreferences.Editor editor = list.preferences.edit();
            String key = list.key;
            StringBuilder builder = new StringBuilder();
            // A separator follows every entry, the last one too: "a", "b" with "," gives "a,b,".
            // An empty list stores an empty string.
            for (String entry : list.entries) {
                builder.append(entry);
                builder.append(list.separator);
            }
            // commit writes synchronously, so the lock is held until the write finishes.
            editor.putString(key, builder.toString()).commit();
        }
    }

    @Override
    public final void run() {
        // This stays null unless a live delegate with a context supplies the locale manager.
        Object localeManager = null;
        switch (this.code) {
            case 0:
                ((OnBackPressedDispatcher) this.target).b();
                return;
            case 1: {
                // Hands the stored app locales to the framework locale manager once
                Context context = (Context) this.target;
                androidx.appcompat.app.f.a executor = androidx.appcompat.app.e.c_4;
                // Below API 33 nothing is handed over and only the flag below is set.
                if (Build.VERSION.SDK_INT >= 33) {
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // State 1 is COMPONENT_ENABLED_STATE_ENABLED. The component is enabled after
                    // the hand-off, so an enabled component means it already happened and is
                    // skipped.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        LocaleListWrapper locales;
                        resolve: {
                            if (SdkChecks.hasLocaleManager()) {
                                // Cleared weak references and delegates without a context are
                                // skipped. The first delegate with a context ends the search.
                                Iterator<WeakReference<androidx.appcompat.app.e>> iterator = androidx.appcompat.app.e.i_3.iterator();
                                while (true) {
                                    CompactSet.SetIterator delegates = (CompactSet.SetIterator) iterator;
                                    if (delegates.hasNext()) {
                                        androidx.appcompat.app.e delegate = (androidx.appcompat.app.e) ((WeakReference) delegates.next())
                                                .get();
                                        if (delegate == null) {
                                            continue;
                                        }
                                        Context delegateContext = delegate.g();
                                        if (delegateContext == null) {
                                            continue;
                                        }
                                        localeManager = delegateContext.getSystemService("locale");
                                    }
                                    // If no delegate yields a locale manager, the framework
                                    // locales count as empty.
                                    if (localeManager != null) {
                                        locales = LocaleListWrapper.wrap(androidx.appcompat.app.e.b.a(localeManager));
                                        break resolve;
                                    }
                                    break;
                                }
                                locales = LocaleListWrapper.EMPTY;
                            } else {
                                locales = androidx.appcompat.app.e.e_3;
                                if (locales == null) {
                                    locales = LocaleListWrapper.EMPTY;
                                }
                            }
                        }
                        // Stored locales are written only when the framework holds none, so an
                        // existing framework setting is kept.
                        if (locales.isEmpty()) {
                            String storedLocales = androidx.appcompat.app.f.b(context);
                            Object systemService = context.getSystemService("locale");
                            if (systemService != null) {
                                androidx.appcompat.app.e.b.b(systemService, androidx.appcompat.app.e.a.a(storedLocales));
                            }
                        }
                        // Flag 1 is DONT_KILL_APP, so enabling the marker component does not
                        // restart the app.
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every path, including API levels below 33.
                androidx.appcompat.app.e.h_3 = true;
                return;
            }
            case 2:
                ((DeferredUpdate) this.target).update(false);
                return;
            case 3: {
                // Makes the progress bar visible
                ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) this.target;
                int delay = ContentLoadingProgressBar.e;
                contentLoadingProgressBar.getClass();
                System.currentTimeMillis();
                contentLoadingProgressBar.setVisibility(0);
                return;
            }
            case 4: {
                // Loads the emoji font and reports the result or the failure to the load callback
                androidx.emoji2.text.f.b loader = (androidx.emoji2.text.f.b) this.target;
                synchronized (loader.d) {
                    // With no callback registered there is nobody to report to, and no font is
                    // fetched.
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    FontResult font = loader.d();
                    int status = font.statusCode;
                    if (status == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Any non-zero status becomes an exception, which the outer catch reports
                    // through the failure callback.
                    if (status != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
                    }
                    androidx.emoji2.text.h metadata;
                    try {
                        int level = TraceSections.apiLevel;
                        ((TraceSections.Impl) null).begin("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        androidx.emoji2.text.f.a fontProvider = loader.c;
                        Context context = loader.a;
                        Objects.requireNonNull(fontProvider);
                        FontResult[] fonts = {font};
                        Typeface typeface = TypefaceBuilder.IMPL.create(context, fonts, 0);
                        ByteBuffer buffer = FontFiles.mapToBuffer(loader.a, font.uri);
                        // Fails when either the font file cannot be mapped or the typeface cannot
                        // be built.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            ((TraceSections.Impl) null).begin("EmojiCompat.MetadataRepo.create");
                            metadata = new androidx.emoji2.text.h(typeface, EmojiMetadataReader.read(buffer));
                        } catch (Throwable e) {
                            int innerLevel = TraceSections.apiLevel;
                            ((TraceSections.Impl) null).end();
                            throw e;
                        }
                        ((TraceSections.Impl) null).end();
                    } catch (Throwable e) {
                        int outerLevel = TraceSections.apiLevel;
                        ((TraceSections.Impl) null).end();
                        throw e;
                    }
                    ((TraceSections.Impl) null).end();
                    // The callback is read again under the lock because it may have been cleared
                    // while the font loaded.
                    synchronized (loader.d) {
                        androidx.emoji2.text.c.h callback = loader.h;
                        if (callback != null) {
                            callback.b(metadata);
                        }
                    }
                    // Called on both the success path and the failure path.
                    loader.b();
                } catch (Throwable t) {
                    synchronized (loader.d) {
                        androidx.emoji2.text.c.h callback = loader.h;
                        if (callback != null) {
                            callback.a(t);
                        }
                    }
                    loader.b();
                }
                return;
            }
            case 5:
                invalidateObserver();
                return;
            case 6: {
                Scheduler scheduler = (Scheduler) this.target;
                NullChecks.checkParameter(scheduler, "this$0");
                scheduler.worker.execute();
                return;
            }
            case 7:
                androidx.work.impl.background.systemalarm.c.c((androidx.work.impl.background.systemalarm.c) this.target);
                return;
            case 8:
                com.applovin.exoplayer2.ui.d.a((com.applovin.exoplayer2.ui.d) this.target);
                return;
            case 9:
                ((DefaultDrmSession) this.target).b(null);
                return;
            case 10: {
                MediaLoader loader = (MediaLoader) this.target;
                Map<String, String> headers = MediaLoader.HEADERS;
                loader.proceed();
                return;
            }
            case 11:
                ((PlaybackController) this.target).setState(2);
                return;
            case 12: {
                // Notifies the listeners and releases the surface and its texture
                SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView) this.target;
                Surface surface = sphericalGLSurfaceView.j;
                // Listeners hear about the release only if a surface existed, and before it is
                // released.
                if (surface != null) {
                    for (SphericalGLSurfaceView.b listener : sphericalGLSurfaceView.c) {
                        listener.e();
                    }
                }
                SurfaceTexture surfaceTexture = sphericalGLSurfaceView.i;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Clearing both fields makes a repeated run release nothing twice.
                sphericalGLSurfaceView.i = null;
                sphericalGLSurfaceView.j = null;
                return;
            }
            case 13:
                saveEntries();
                return;
            case 14: {
                // Resumes playback unless it is held, then schedules the next playback step
                EditActivity editActivity = (EditActivity) this.target;
                // Either flag set skips both the resume and the scheduling.
                if (!(editActivity.blockAutoPlay) && !(editActivity.blockResume)) {
                    // When already playing, the button and progress updates are skipped but
                    // playback is still scheduled.
                    if (!(editActivity.exoPlayer.isPlaying())) {
                        editActivity.exoPlayer.setPlayWhenReady(true);
                        editActivity.btnPlay.setImageResource(R.drawable.ic_pause);
                        editActivity.paused = false;
                        editActivity.handler.postDelayed(editActivity.progressUpdater, 10L);
                    }
                    editActivity.schedulePlayback();
                }
                return;
            }
            case 15: {
                // Fits the video view into the preview area keeping the video's aspect ratio
                EditActivity$PreviewTransitionListener listener = (EditActivity$PreviewTransitionListener) this.target;
                EditActivity activity = listener.this$0;
                int height;
                int width;
                // Portrait video fills the preview height and landscape or square video fills the
                // width. 1080×1920 in a 1600-high preview gives width 1080·1600/1920 = 900.
                // 1920×1080 in a 1000-wide preview gives height 562, because integer division
                // truncates. A width of 0 in the else branch makes the division throw
                // ArithmeticException.
                if (activity.videoHeight > activity.videoWidth) {
                    height = activity.layoutPreview.getHeight();
                    EditActivity editActivity2 = listener.this$0;
                    width = editActivity2.videoWidth * height / editActivity2.videoHeight;
                } else {
                    width = activity.layoutPreview.getWidth();
                    EditActivity editActivity3 = listener.this$0;
                    height = editActivity3.videoHeight * width / editActivity3.videoWidth;
                }
                listener.this$0.videoView.setVideoSize(width, height);
                listener.this$0.videoView.getLayoutParams().width = width;
                listener.this$0.videoView.getLayoutParams().height = height;
                listener.this$0.videoView.requestLayout();
                // 4 is INVISIBLE, which hides the black cover once the video is sized.
                listener.this$0.viewBlack.setVisibility(4);
                return;
            }
            case 16: {
                // Applies the playback speed and posts the follow-up task after the delay
                EnhanceActivity enhanceActivity = (EnhanceActivity) this.target;
                enhanceActivity.player.c(new com.google.android.exoplayer2.v(enhanceActivity.speedView));
                // The follow-up runs pendingDelay milliseconds after the speed is applied.
                enhanceActivity.effectHandler.postDelayed(new DelayedTask(enhanceActivity, 1), enhanceActivity.pendingDelay);
                return;
            }
            case 17:
                ((GalleryActivity) this.target).btnNext.setEnabled(true);
                return;
            case 18: {
                // Builds the ffmpeg audio command for the render and starts running it
                RenderActivity renderActivity = (RenderActivity) this.target;
                renderActivity.pendingPath = "";
                renderActivity.stageText = "";
                RenderPresenter presenter = renderActivity.presenter;
                boolean z = renderActivity.enableAudio;
                EncodeSettings settings = renderActivity.encodeConfig;
                Music music = renderActivity.music;
                Objects.requireNonNull(presenter);
                // Output length change from the speed: trimmed length / speed − trimmed length. A
                // trim of 2000..8000 at speed 2 gives 6000/2 − 6000 = −3000.
                long intValue = (long) (((settings.trimRange.getUpper().intValue() - settings.trimRange.getLower().intValue()) / settings.speed)
                        - (settings.trimRange.getUpper().intValue() - settings.trimRange.getLower().intValue()));
                AudioCommandBuilder audio = new AudioCommandBuilder();
                audio.context = presenter.activity;
                audio.speed = settings.speed;
                // Trim bounds are milliseconds, converted to seconds for the atrim filters: 2000
                // gives 2.0.
                audio.startSec = settings.trimRange.getLower().intValue() / 1000.0f;
                audio.endSec = settings.trimRange.getUpper().intValue() / 1000.0f;
                audio.outputPath = new File(CodecUtils.outputDir(presenter.activity), "audio_output.aac").getAbsolutePath();
                String str = settings.sourcePath;
                audio.inputPath = str;
                audio.keepOriginalAudio = z;
                audio.music = music;
                audio.durationDelta = intValue;
                float start = audio.startSec;
                // −1 marks an unset value. Unset values, an end before the start, or an empty
                // source or output path leave the command unbuilt.
                if (start != -1.0f) {
                    float end = audio.endSec;
                    if (end != -1.0f && audio.speed != -1.0f && !(end - start < 0.0f) && !str.isEmpty() && !audio.outputPath.isEmpty()) {
                        Music selected = audio.music;
                        // A music track counts as chosen when it has a uri or a non-empty path.
                        if (selected != null && (selected.uri != null || !selected.path.equals(""))) {
                            Context context = audio.context;
                            Music source = audio.music;
                            String absolutePath = new File(CodecUtils.outputDir(context), "audio_input.aac").getAbsolutePath();
                            try {
                                // Asset tracks are opened from the app assets, and all others
                                // through the content resolver by uri.
                                InputStream open = source.assetsPath ? context.getAssets().open(source.path) : context.getContentResolver().openInputStream(source.uri);
                                FileOutputStream fileOutputStream = new FileOutputStream(absolutePath);
                                byte[] buffer = new byte[2048];
                                while (true) {
                                    int read = open.read(buffer);
                                    if (read == -1) {
                                        break;
                                    }
                                    fileOutputStream.write(buffer, 0, read);
                                }
                                fileOutputStream.flush();
                                fileOutputStream.close();
                                open.close();
                            }
                            catch (IOException e) {
                                // A failed copy clears the path, so no music command is built.
                                absolutePath = "";
                            }
                            if (!absolutePath.isEmpty()) {
                                long totalDuration = (MediaInfo.getDuration(audio.inputPath) / 1000L) + audio.durationDelta;
                                long musicDuration = audio.music.duration;
                                StringBuilder filter = new StringBuilder();
                                // Repeats are the ratio rounded up: length 25000 against a 10000
                                // track gives 2.5, so 3 copies.
                                double ratio = (double) totalDuration / musicDuration;
                                int repeatCount = (int) ratio;
                                if (ratio - repeatCount > 0.0d) {
                                    repeatCount++;
                                }
                                // The count stays 0 when the computed output length is not
                                // positive, and the copied track is then written out as is.
                                if (repeatCount == 0) {
                                    final StringBuilder command = new StringBuilder();
                                    command.append(audio.command);
                                    command.append("-y -i ");
                                    command.append(absolutePath);
                                    command.append(" ");
                                    command.append(audio.outputPath);
                                    audio.command = command.toString();
                                }
                                else {
                                    // The music is input [1] when the original audio is also an
                                    // input, and [0] otherwise. Three copies without the original
                                    // give "[0][0][0] concat=n=3:v=0:a=1[a]".
                                    for (int n = 0; n < repeatCount; ++n) {
                                        filter.append(audio.keepOriginalAudio ? "[1]" : "[0]");
                                    }
                                    filter.append(" concat=n=");
                                    filter.append(repeatCount);
                                    filter.append(":v=0:a=1");
                                    filter.append(audio.keepOriginalAudio ? "[a5]" : "[a]");
                                    if (audio.keepOriginalAudio) {
                                        final StringBuilder command = new StringBuilder();
                                        command.append(audio.command);
                                        command.append("-y -i ");
                                        command.append(audio.inputPath);
                                        command.append(" -i ");
                                        command.append(absolutePath);
                                        // The original audio is split into the part before the
                                        // trim [a1], the sped-up trimmed part [a2] and the part
                                        // after [a3]. These are joined into [a4] and merged with
                                        // the looped music [a5].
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
                            String inputPath = audio.inputPath;
                            boolean hasAudio;
                            try {
                                FileInputStream fileInputStream = new FileInputStream(inputPath);
                                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                                mediaMetadataRetriever.setDataSource(fileInputStream.getFD());
                                String extractMetadata = mediaMetadataRetriever.extractMetadata(16);
                                hasAudio = (extractMetadata != null);
                            }
                            catch (IOException ex) {
                                ex.printStackTrace();
                                hasAudio = false;
                            }
                            if (hasAudio) {
                                audio.command = audio.command + "-y -i " + audio.inputPath
                                        + " -max_muxing_queue_size 9999 -filter_complex '[0:a] atrim=0:" + audio.startSec
                                        + "[a1];[0:a] atrim=" + audio.startSec + ":" + audio.endSec + audio.speedFilter(audio.speed)
                                        + "[a2];[0:a] atrim=start=" + audio.endSec
                                        + "[a3];[a1][a2][a3]concat=n=3:v=0:a=1[a]' -map '[a]' " + audio.outputPath;
                            }
                        }
                    }
                }
                // An empty command reports an empty audio path at once. Otherwise the command runs
                // on the IO scheduler, its result arrives on the main thread, and the subscription
                // is kept in the presenter's disposables.
                if (audio.command.isEmpty()) {
                    ((RenderScreen) (RenderContract) presenter.view).onAudioReady("");
                }
                else {
                    final Subscription subscription = FlowableFactory.create(new PresenterTask(presenter, audio, 6), BackpressureMode.BUFFER)
                            .subscribeOn(WorkSchedulers.IO).observeOn(MainScheduler.get())
                            .subscribe(new PresenterCallback(presenter, audio, 11));
                    ((DisposableGroup) presenter.disposables).add(subscription);
                }
                // Progress restarts at zero for the audio stage.
                renderActivity.progress = 0;
                renderActivity.txtCurrentPercent.setText("0");
                return;
            }
            case 19: {
                // Tries to parse the input text as a number
                NumberInput input = (NumberInput) this.target;
                Objects.requireNonNull(input);
                try {
                    Double.parseDouble(input.text);
                    Double.isNaN(0L);
                }
                catch (final Exception ex2) {}
                return;
            }
            case 20:
                // Toggles the soft keyboard
                ((InputMethodManager) this.target).toggleSoftInput(1, 0);
                return;
            case 21: {
                UnitCallback callback = (UnitCallback) this.target;
                NullChecks.checkParameter(callback, "$tmp0");
                callback.invoke();
                return;
            }
            case 22:
                ((ViewPagerFixedSizeLayout) this.target).requestLayout();
                return;
            // Reached by every code not listed above.
            default:
                InterstitialAd.b((InterstitialAd) this.target);
                return;
        }
    }
}
