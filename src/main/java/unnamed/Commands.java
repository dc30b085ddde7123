/*
 * Holds the older editor's FFmpeg job. Handler.handle needs its view to also be a Context, for the
 * media scan. Each call starts a new thread for FFmpeg and posts the outcome back to the main
 * looper. The scan and the view callbacks therefore run on the main thread.
 */
package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Looper;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;

/** The older editor's render jobs. */
public final class Commands {
    private Commands() {
    }

    /**
     * One FFmpeg command line writing outputPath. handle runs it on a background thread; the
     * editor then hears onRenderFinished(true), the new file being added to the media store, or
     * onRenderFailed with FFmpeg's output.
     */
    public static final class Handler implements Command {
        public final String command;
        public final String outputPath;

        public Handler(String command, String outputPath) {
            this.command = command;
            this.outputPath = outputPath;
        }

        public void handle(EditView view) {
            Context context = (Context) view;
            android.os.Handler main = new android.os.Handler(Looper.getMainLooper());
            new Thread(() -> {
                // Blocks only this background thread until FFmpeg ends; Config's last output is
                // read on the same thread right after.
                int rc = FFmpeg.execute(command);
                String output = Config.getLastCommandOutput();
                main.post(() -> {
                    if (rc == Config.RETURN_CODE_SUCCESS) {
                        // The scan is started before onRenderFinished, but its completion is not
                        // awaited.
                        MediaScannerConnection.scanFile(context, new String[]{outputPath}, new String[]{"video/mp4"}, null);
                        view.onRenderFinished(true);
                    } else {
                        view.onRenderFailed(output);
                    }
                });
            }).start();
        }
    }
}
