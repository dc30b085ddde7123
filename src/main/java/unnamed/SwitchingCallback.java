package unnamed;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;

import androidx.activity.result.ActivityResult;
import androidx.preference.Preference;

import com.applovin.exoplayer2.i.d_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.encoders.EncodingException;
import com.orhanobut.hawk.Hawk;
import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.data.model.Music;
import com.jalnorex.speedmotion.features.gallery.GalleryActivity;
import com.jalnorex.speedmotion.features.permission_manager.PermissionManagerActivity;
import com.jalnorex.speedmotion.features.savevideo.SaveVideoActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * One object implements many callback interfaces. Methods that switch on kind pick a branch by it,
 * and target must be of the type that branch casts to, or a ClassCastException is thrown. Methods
 * without a switch ignore kind.
 */
public final class SwitchingCallback implements DataLoader,
        com.applovin.exoplayer2.c.i.a,
        com.applovin.exoplayer2.m.m.b.a,
        ResultConsumer,
        Formatter.Listener,
        EventHandler,
        Subscribable.Subscriber,
        SuccessContinuation,
        Executable,
        VariableResolver,
        DisplayListener,
        Preference.OnPreferenceClickListener, Releasable {
    public final Object target;
    public final int kind;

    public SwitchingCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void load(LoadCallback callback) {
        // Java matches case labels regardless of their order, so kind 10 still reaches its branch
        // even though default comes first. Any other kind builds the reason list.
        switch (this.kind) {
            default: {
                ReasonSource source = (ReasonSource) target;
                Objects.requireNonNull(source);
                // Four fixed items, shown in this order, with the catch-all last.
                ArrayList objects = new ArrayList();
                objects.add(new ReasonItem(source.context.getString(R.string.cannot_export_video)));
                objects.add(new ReasonItem(source.context.getString(R.string.slow_motion_not_smooth)));
                objects.add(new ReasonItem(source.context.getString(R.string.rendering_takes_too_long)));
                objects.add(new ReasonItem(source.context.getString(R.string.other)));
                // Always called, with the same four entries on every call.
                callback.onLoaded(objects);
            }
            return;
            case 10: {
                MusicSource source2 = (MusicSource) target;
                Objects.requireNonNull(source2);
                ArrayList<Music> musicLists = new ArrayList();
                // Column order sets the indexes read below: 0 is the title, 1 is the path and 2 is
                // the id.
                String[] strArr = new String[]{"title", "_data", "_id"};
                Cursor query = source2.context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, strArr, "is_music != 0", null, null);
                // A null cursor still ends in onLoaded, with an empty list.
                if (query != null) {
                    // One retriever is reused for every row.
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    while (query.moveToNext()) {
                        String string = query.getString(1);
                        long j = query.getLong(2);
                        File file = new File(string);
                        // Rows whose path is not on disk are skipped without an error.
                        if (file.exists()) {
                            Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, j);
                            try {
                                // Any failure for one track, from opening, metadata or parsing,
                                // lands in the catch below. Only that track is dropped, and the
                                // loop goes on.
                                mediaMetadataRetriever.setDataSource(source2.context.getContentResolver().openFileDescriptor(withAppendedId, "r").getFileDescriptor());
                                Music music = new Music(query.getString(0), string);
                                // A missing or non-numeric value makes parseLong throw, so the
                                // track is skipped.
                                music.duration = Long.parseLong(mediaMetadataRetriever.extractMetadata(9));
                                music.uri = withAppendedId;
                                musicLists.add(music);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    query.close();
                }
                // Always delivered, possibly empty.
                callback.onLoaded(musicLists);
                return;
            }
        }
    }

    @Override
    public void accept(Object obj) {
        ListHolder listHolder = (ListHolder) target;
        List list = (List) obj;
        // With no listener set, the list is dropped. A listener must be a ListResultListener for
        // the cast to succeed.
        ResultListener resultListener = (ResultListener) listHolder.listener;
        if (resultListener != null) {
            ((ListResultListener) resultListener).onResult(list);
        }
    }

    @Override
    public boolean test(Object obj) {
        Validator validator = (Validator) target;
        Entry entry = (Entry) obj;
        Objects.requireNonNull(validator);
        // Always accepts. The only checks are the Entry cast and a non-null validator.
        return true;
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            default: {
                UnitCallback<?> unitCallback = (UnitCallback<?>) target;
                Integer num = (Integer) obj;
                KotlinIntrinsics.checkNotNullParameter(unitCallback, "$doOnDelete");
                // The delete callback runs only for this exact code. Null and every other value
                // are ignored.
                if (num != null && num.intValue() == 1347566) {
                    unitCallback.invoke();
                }
            }
            return;
            case 0: {
                GalleryActivity galleryActivity = (GalleryActivity) target;
                Boolean bool = (Boolean) obj;
                int i2 = GalleryActivity.INITIAL_FLAG;
                Objects.requireNonNull(galleryActivity);
                // Granted opens the camera. Denied stores true under the permission's name and
                // does nothing else.
                if (bool.booleanValue()) {
                    galleryActivity.openCamera();
                } else {
                    Hawk.put("android.permission.CAMERA", true);
                }
            }
            return;
            case 1: {
                PermissionManagerActivity permissionManagerActivity = (PermissionManagerActivity) target;
                ActivityResult activityResult = (ActivityResult) obj;
                int i3 = PermissionManagerActivity.NONE;
                // The result's contents are not read. Every return re-reads permission states.
                permissionManagerActivity.refreshPermissionStates();
            }
            return;
            case 2: {
                SaveVideoActivity saveVideoActivity = (SaveVideoActivity) target;
                Boolean permissionResultBack = (Boolean) obj;
                int i4 = SaveVideoActivity.DELETE_REQUEST_CODE;
                Objects.requireNonNull(saveVideoActivity);
                // Granted loads the videos. Otherwise a flag is stored under the permission name
                // and the request is shown again.
                if (permissionResultBack.booleanValue()) {
                    saveVideoActivity.loadVideos();
                } else {
                    Hawk.put("android.permission.READ_MEDIA_VIDEO", true);
                    saveVideoActivity.showPermissionRequest();
                }
            }
            return;
        }
    }

    @Override
    public void onResult(Result result) {
        CrashlyticsHolder crashlyticsHolder = (CrashlyticsHolder) target;
        Objects.requireNonNull(crashlyticsHolder);
        // The message is written only when the tag is loggable at this level.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        crashlyticsHolder.nativeComponent.set((NativeComponent) result.get());
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        // Ignores obj and returns an already completed task holding target.
        return Tasks.forResult((com.google.firebase.remoteconfig.internal.a.a_2) target);
    }

    @Override
    public void handle(Event event) {
        EventQueue eventQueue = (EventQueue) target;
        // Holding the queue's monitor makes the pending check, the add and the delegate call one
        // step relative to other code locked on the same queue.
        synchronized (eventQueue) {
            // While the delegate is pending, the event is kept and also passed on.
            if (eventQueue.delegate instanceof PendingDelegate) {
                eventQueue.pending.add(event);
            }
            eventQueue.delegate.handle(event);
        }
    }

    public Object sendRequest(Object obj) throws IOException {
        TransportBackend transportBackend = (TransportBackend) target;
        TransportBackend.Request request = (TransportBackend.Request) obj;
        Objects.requireNonNull(transportBackend);
        Logger.debug("Making request to: %s", request.url);
        HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
        // Connect timeout is 30000 ms, or 30 s. The read timeout comes from the backend.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(transportBackend.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed here. 301, 302 and 307 come back with their Location URL so
        // the caller can decide.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String str = request.apiKey;
        if (str != null) {
            // The key header is sent only when a key is present.
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
        }
        // Closing these streams when the block ends finishes the gzip body before the response
        // code is read.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            transportBackend.encoder.encode(request.payload, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
        } catch (ConnectException | UnknownHostException e) {
            Logger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            // Connection failures are reported as a 500 response, not thrown.
            return new TransportBackend.Response(500, null, 0);
        } catch (EncodingException | IOException e2) {
            Logger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
            // Encoding and other write errors are reported as 400.
            return new TransportBackend.Response(400, null, 0);
        }
        int responseCode = httpURLConnection.getResponseCode();
        Logger.debug("Status Code: %d", Integer.valueOf(responseCode));
        Logger.info("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        Logger.info("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String headerField = httpURLConnection.getHeaderField("Location");
            // A missing or malformed Location header makes new URL throw MalformedURLException to
            // the caller.
            return new TransportBackend.Response(responseCode, new URL(headerField), 0);
        } else if (responseCode != 200) {
            return new TransportBackend.Response(responseCode, null, 0);
        } else {
            TransportBackend.Response response;
            try (InputStream inputStream = httpURLConnection.getInputStream()) {
                // The body is unzipped only when the server labels it gzip. Otherwise it is read
                // raw.
                InputStream inputStream2 = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                        ? new GZIPInputStream(inputStream) : inputStream;
                try {
                    // Only a 200 reply is parsed. The wait time is taken from the JSON body.
                    response = new TransportBackend.Response(responseCode, null,
                            ((ParsedResponse) JsonReaders.parse(new BufferedReader(new InputStreamReader(inputStream2)))).nextRequestWaitMillis);
                } catch (Throwable th2) {
                    if (inputStream2 != null) {
                        try {
                            inputStream2.close();
                        } catch (Throwable th22) {
                            th2.addSuppressed(th22);
                        }
                    }
                    throw th2;
                }
                if (inputStream2 != null) {
                    inputStream2.close();
                }
            }
            return response;
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (this.kind) {
            default: {
                SettingsFragment settingsFragment = (SettingsFragment) target;
                int i2 = SettingsFragment.INIT_MARKER;
                KotlinIntrinsics.checkNotNullParameter(settingsFragment, "this$0");
                KotlinIntrinsics.checkNotNullParameter(preference, "it");
                Settings instance = CodecUtils.getInstance();
                Context requireContext = settingsFragment.requireContext();
                KotlinIntrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                Objects.requireNonNull(instance);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // For package "a.b" the text is
                // ".../details?id=a.b&referrer=utm_source%3Dshare_my_app", where %3D is an encoded
                // '='.
                intent.putExtra("android.intent.extra.TEXT", FrameworkMediaDrmFactory.newBuilderWith("https://play.google.com/store/apps/details?id=").append(requireContext.getPackageName()).append("&referrer=utm_source%3Dshare_my_app").toString());
                intent.setType("text/plain");
                // A null title leaves the chooser's heading to the system.
                requireContext.startActivity(Intent.createChooser(intent, null));
                AppContainer.INSTANCE.get().refresh();
            }
            // Returning true marks the click as handled.
            return true;
            case 13: {
                Context context = (Context) target;
                KotlinIntrinsics.checkNotNullParameter(context, "$context");
                KotlinIntrinsics.checkNotNullParameter(preference, "it");
                Objects.requireNonNull(CodecUtils.getInstance());
                Activity activity = null;
                // The rate URL opens only when the context is an Activity. Otherwise nothing
                // happens, but the click still counts as handled.
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }
                if (activity != null) {
                    IntentHelper.startUrl(activity, AppContainer.INSTANCE.get().config.get(ConfigKeys.RATE_URL));
                }
            }
            return true;
        }
    }

    @Override
    public long timeUsToTargetTime(long j) {
        return ((TimeMapper) target).mapTimeUs(j);
    }

    @Override
    public Object get(String str) {
        VariableStore variableStore = (VariableStore) target;
        KotlinIntrinsics.checkNotNullParameter(variableStore, "this$0");
        KotlinIntrinsics.checkNotNullParameter(str, "variableName");
        Variable find = variableStore.variables.find(str);
        // An unknown variable name yields null rather than an error.
        if (find == null) {
            return null;
        }
        return find.value();
    }

    @Override
    public void releaseOutputBuffer(com.applovin.exoplayer2.c.i outputBuffer) {
        ((d_2) target).a((com.applovin.exoplayer2.i.k) outputBuffer);
    }

    @Override
    public void onDefaultDisplayChanged(Display display) {
        com.applovin.exoplayer2.m.m.a((com.applovin.exoplayer2.m.m) target, display);
    }

    @Override
    public Object execute() {
        ((TaskRunner)target).executor.run();
        // Runs the executor synchronously. There is never a result value.
        return null;
    }
}
