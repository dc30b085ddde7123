/*
 * Handles the confirm click of a rename dialog. It reads the new base name, appends .mp4, and
 * renames the video. On API 29 and later, when a Uri is given, it does this through the content
 * resolver. Otherwise it moves the file inside DCIM/SpeedMotion on external storage. It then hides
 * the keyboard, closes the dialog and passes the resulting path to the dialog's view. An empty
 * name only shows a toast and leaves the dialog open. Everything the listener needs is fixed at
 * construction, so one instance serves one file.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.jalnorex.slowmotion.fastmotion.video.R;

import java.io.File;
import java.util.Objects;

/**
 * 重命名点击事件
 */
public final class RenameFileClickListener implements View.OnClickListener {

    public final RenameDialog dialogHost;
    public final InputMethodManager inputMethod;
    public final EditText nameInput;
    public final File file;
    public final Uri uri;

    public RenameFileClickListener(RenameDialog dialogHost, EditText nameInput, File file, Uri uri, InputMethodManager inputMethod) {
        this.dialogHost = dialogHost;
        this.nameInput = nameInput;
        this.file = file;
        this.uri = uri;
        this.inputMethod = inputMethod;
    }

    @Override
    public final void onClick(View view) {
        RenameDialog dialogHost = this.dialogHost;
        EditText nameInput = this.nameInput;
        File file = this.file;
        Uri uri = this.uri;
        InputMethodManager inputMethod = this.inputMethod;
        // Throws NullPointerException right away if no dialog host was supplied.
        Objects.requireNonNull(dialogHost);
        if (nameInput.getText().toString().isEmpty()) {
            Context context = dialogHost.context;
            Toast.makeText(context, context.getString(R.string.file_name_empty), Toast.LENGTH_SHORT).show();
        } else {
            // The extension is always .mp4, whatever the current one is; for example, the input
            // clip becomes clip.mp4 in the original file's directory.
            String name = nameInput.getText().toString() + ".mp4";
            File dstFile = new File(file.getParent(), name);
            // If the new name equals the current name, no rename is attempted, but the dialog
            // still closes and the view receives the unchanged path.
            if (!name.equals(file.getName())) {
                ContentValues values = new ContentValues();
                values.put("_display_name", name);
                // On API 29 and later the display name is changed through the content resolver.
                // The file on disk is renamed only when exactly one row was updated. A file that
                // comes with no media Uri (the older editor's, written into DCIM/SpeedMotion) is
                // renamed as below API 29.
                if (Build.VERSION.SDK_INT >= 29 && uri != null) {
                    int row = dialogHost.context.getContentResolver().update(uri, values, null, null);
                    Log.i("ZEPH", "row updated: " + row);
                    if (row == 1) {
                        // The boolean from renameTo is not checked, so the success toast depends
                        // only on the row count.
                        file.renameTo(dstFile);
                        Context successContext = dialogHost.context;
                        Toast.makeText(successContext, successContext.getString(R.string.rename_success), Toast.LENGTH_SHORT).show();
                    } else {
                        dstFile = file;
                        Context failureContext = dialogHost.context;
                        Toast.makeText(failureContext, failureContext.getString(R.string.rename_fail), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    StringBuilder builder = new StringBuilder();
                    // Both paths are built from the file name alone under the shared
                    // DCIM/SpeedMotion folder, so this branch does not use the file's actual
                    // parent directory.
                    String path = builder.append(Environment.getExternalStorageDirectory().getAbsolutePath()).append("/").append(Environment.DIRECTORY_DCIM).append("/").append("SpeedMotion").append("/").append(file.getName()).toString();
                    builder = new StringBuilder();
                    String dstPath = builder.append(Environment.getExternalStorageDirectory().getAbsolutePath()).append("/").append(Environment.DIRECTORY_DCIM).append("/").append("SpeedMotion").append("/").append(name).toString();
                    File srcF = new File(path);
                    File dstF = new File(dstPath);
                    // A media scan of the new path runs only after a successful move, and
                    // ScanCompletedCallback.INSTANCE receives the scan result.
                    if (srcF.renameTo(dstF)) {
                        MediaScannerConnection.scanFile(dialogHost.context, new String[]{dstF.getAbsolutePath()}, null, ScanCompletedCallback.INSTANCE);
                        // The original File is also renamed to dstFile, and the result of that
                        // call is not checked.
                        file.renameTo(dstFile);
                        Context renameSuccess = dialogHost.context;
                        Toast.makeText(renameSuccess, renameSuccess.getString(R.string.rename_success), Toast.LENGTH_SHORT).show();
                    } else {
                        dstFile = file;
                        Context renameFailure = dialogHost.context;
                        Toast.makeText(renameFailure, renameFailure.getString(R.string.rename_fail), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // Reached whether or not the rename succeeded; a failed rename leaves dstFile at the
            // file's own path, which the view receives.
            inputMethod.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
            // The dialog is dismissed before the callback runs, so the view is notified after the
            // dialog is already gone.
            dialogHost.dialog.dismiss();
            dialogHost.view.onRenamed(dstFile.getAbsolutePath());
        }
    }
}
