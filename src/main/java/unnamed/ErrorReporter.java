/*
 * One shared instance writes each caught Throwable to the Android log at error level, under the
 * tag ErrorReporter, with its stack trace.
 */
package unnamed;

import android.util.Log;

/** Stand-in for the crash reporter (not served): caught errors are only written to the log. */
public class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(Throwable error) {
        Log.e("ErrorReporter", "caught", error);
    }
}
