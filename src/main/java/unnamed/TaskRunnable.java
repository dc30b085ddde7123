package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.work.CoroutineWorker;
import androidx.work.multiprocess.RemoteCoroutineWorker;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jalnorex.speedmotion.features.feedback.FeedbackRateActivity;
import com.jalnorex.speedmotion.features.feedback.FeedbackRateActivity$ScrollListener;
import com.jalnorex.speedmotion.features.gallery.GalleryActivity;
import com.jalnorex.speedmotion.features.render.RenderActivity;

import java.io.File;
import java.util.Objects;
import java.util.Scanner;

/**
 * One Runnable for unrelated jobs: kind picks the branch, and payload must be the type that branch
 * casts to, or a ClassCastException follows.
 */
public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object payload;

    public TaskRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public final void run() {
        switch (kind) {
            case 0: {
                View progressBar = (ContentLoadingProgressBar) payload;
                int ignored = ContentLoadingProgressBar.e;
                // GONE also removes the bar from layout, not just from view.
                progressBar.setVisibility(View.GONE);
                return;
            }
            case 1: {
                InvalidationSession this$0 = (InvalidationSession) payload;
                KotlinIntrinsics.checkNotNullParameter(this$0, "this$0");
                // Registering first yields the session id; the observer is added only after a
                // successful register.
                try {
                    InvalidationService invalidationService = this$0.service;
                    // With no service bound, nothing is registered and no observer is added.
                    if (invalidationService != null) {
                        this$0.sessionId = invalidationService.register(this$0.packageName, this$0.observerIndex);
                        InvalidationTracker invalidationTracker = this$0.tracker;
                        InvalidationTracker.InvalidationObserver invalidationObserver = this$0.observer;
                        if (invalidationObserver == null) {
                            KotlinIntrinsics.throwUninitialized("observer");
                            throw null;
                        } else {
                            invalidationTracker.addObserver(invalidationObserver);
                        }
                    }
                } catch (RemoteException e) {
                    // A RemoteException is logged and swallowed, so the observer stays
                    // unregistered for this session.
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e);
                }
                return;
            }
            case 2: {
                Scheduler scheduler = (Scheduler) payload;
                KotlinIntrinsics.checkNotNullParameter(scheduler, "this$0");
                // Runs the scheduler's runner synchronously on this thread.
                scheduler.runner.run();
                return;
            }
            case 3:
                CoroutineWorker.b((CoroutineWorker) this.payload);
                return;
            case 4:
                androidx.work.impl.background.systemalarm.c.c((androidx.work.impl.background.systemalarm.c) this.payload);
                return;
            case 5: {
                RemoteCoroutineWorker this$02 = (RemoteCoroutineWorker) this.payload;
                int i = RemoteCoroutineWorker.g;
                KotlinIntrinsics.checkNotNullParameter(this$02, "this$0");
                // Propagates a cancelled future to the running job.
                if (this$02.f.c_4 instanceof FutureValue.Cancelled) {
                    this$02.e.e0(null);
                }
                return;
            }
            case 6:
                com.applovin.exoplayer2.m.a.i.a((com.applovin.exoplayer2.m.a.i) this.payload);
                return;
            case 7:
                ((com.applovin.exoplayer2.ui.f) this.payload).b();
                return;
            case 8: {
                Context context = ((FirebaseMessaging) this.payload).d;
                Context applicationContext = context.getApplicationContext();
                // The setup below runs only while the proxy_notification_initialized preference is
                // false or absent.
                if (!(applicationContext == null ? context : applicationContext)
                        .getSharedPreferences("com.google.firebase.messaging", 0)
                        .getBoolean("proxy_notification_initialized", false)) {
                    // Notification delegation defaults to enabled unless the manifest meta-data disables it.
                    boolean delegationEnabled;
                    try {
                        Context appContext = context.getApplicationContext();
                        PackageManager packageManager = appContext.getPackageManager();
                        if (packageManager != null) {
                            // Flag 128 is PackageManager.GET_META_DATA; without it metaData would
                            // be null.
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appContext.getPackageName(), 128);
                            if (applicationInfo != null) {
                                BaseBundle metaData = applicationInfo.metaData;
                                if (metaData != null
                                        && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                    delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                                } else {
                                    delegationEnabled = true;
                                }
                            } else {
                                delegationEnabled = true;
                            }
                        } else {
                            delegationEnabled = true;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        delegationEnabled = true;
                    }
                    // Below API 29 no registration happens.
                    if (Build.VERSION.SDK_INT < 29) {
                        Tasks.forResult(null);
                    } else {
                        TaskCompletionSource source = new TaskCompletionSource<>();
                        // Passes the resolved delegation setting on to TokenRegistrar.
                        TokenRegistrar.register(context, delegationEnabled, source);
                        source.getTask();
                    }
                }
                return;
            }
            case 9:
                ((ImageView) this.payload).requestLayout();
                return;
            case 10: {
                FeedbackRateActivity activity = ((FeedbackRateActivity$ScrollListener) payload).this$0;
                // Passes the bottom edge of txtSendFeedback to scrollView.
                activity.scrollView.B(activity.txtSendFeedback.getBottom());
                return;
            }
            case 11: {
                GalleryActivity gallery = (GalleryActivity) payload;
                int requestCode = GalleryActivity.requestCode;
                // Only checks that gallery is non-null; nothing else runs.
                Objects.requireNonNull(gallery);
                return;
            }
            case 12: {
                RenderActivity outer = (RenderActivity) payload;
                // Shows the progress as plain decimal text, e.g. 42 becomes "42".
                outer.txtCurrentPercent.setText(String.valueOf(outer.progress));
                return;
            }
            case 13: {
                // Polls the encoder progress log every 100 ms until stopped.
                VideoListHost outer = (VideoListHost) payload;
                // The loop exits only when stopAll becomes true.
                while (!outer.stopAll) {
                    String path = CodecUtils.getLogPath(outer.context);
                    try {
                        String[] parts = {""};
                        Scanner scanner = new Scanner(new File(path));
                        boolean isNA = false;
                        // Later out_time_ms lines overwrite parts, so the last one in the file
                        // wins.
                        while (scanner.hasNextLine()) {
                            String line = scanner.nextLine();
                            if (line.contains("out_time_ms")) {
                                // "out_time_ms=1500000" splits into {"out_time_ms", "1500000"}, so
                                // parts[1] is "1500000".
                                parts = line.split("=");
                            }
                            // Any N/A line anywhere in the file makes this tick report "0".
                            if (line.contains("bitrate=N/A") || line.contains("speed=N/A")) {
                                isNA = true;
                            }
                        }
                        String value = parts[1];

                        if(isNA){
                            outer.outTime = "0";
                        }else{
                            outer.outTime = value;
                        }

                        // Deleting the log after reading means the next poll sees only new output.
                        CodecUtils.deleteLog(outer.context);
                        scanner.close();
                    } catch (Exception e) {
                    }
                    // The UI task is posted on every tick, even after a failed read.
                    outer.context.runOnUiThread(new MainThreadTask(outer, 19));
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException ex) {
                        // An interrupt is only printed; polling continues until stopAll is set.
                        ex.printStackTrace();
                    }
                }
                // Resetting the flag lets a later run start polling again.
                outer.stopAll = false;
                return;
            }
            // Every kind not listed above, including negative values, runs the callback.
            default: {
                NoArgFunction callback = (NoArgFunction) this.payload;
                UnitObject unit = UnitObject.INSTANCE;
                KotlinIntrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke();
                return;
            }
        }
    }

}
