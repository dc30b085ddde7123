/*
 * Builds and shows the share screen's rename and delete AlertDialogs from inflated layouts. The
 * dialog being shown is kept in the inherited dialog field so that click handlers can dismiss it.
 * Rename passes the work to RenameFileClickListener, while delete runs here. Confirming a delete
 * calls view.closeScreen, so view must be set first.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jalnorex.slowmotion.fastmotion.video.R;

import java.io.File;

/**
 * The share screen's dialogs: rename (handled by RenameFileClickListener, which reports the new
 * path to the view) and delete (the file and its media row go, then the screen closes).
 */
public final class ShareDialogController extends RenameDialog {

    public ShareDialogController(Context context) {
        this.context = context;
    }

    public void showRenameDialog(String path, Uri uri) {
        File file = new File(path);
        View content = LayoutInflater.from(context).inflate(R.layout.dialog_rename, null);
        EditText nameInput = content.findViewById(R.id.edt_name);
        String name = file.getName();
        // Only a trailing .mp4 is removed for editing: clip.mp4 shows as clip, while clip.mov
        // stays clip.mov.
        nameInput.setText(name.endsWith(".mp4") ? name.substring(0, name.length() - 4) : name);
        InputMethodManager inputMethod = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Each show overwrites dialog, and the handlers read the field when clicked, so they act
        // on the dialog created last.
        dialog = new AlertDialog.Builder(context).setView(content).create();
        content.findViewById(R.id.txt_rename_cancel).setOnClickListener(v -> {
            // Toggles away the keyboard that was forced up once the dialog showed.
            inputMethod.toggleSoftInput(0, 1);
            dialog.dismiss();
        });
        content.findViewById(R.id.txt_rename_ok).setOnClickListener(
                new RenameFileClickListener(this, nameInput, file, uri, inputMethod));
        dialog.show();
        // Forces the keyboard up once the dialog is visible, so the name can be typed at once.
        inputMethod.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public void showDeleteDialog(String path, Uri uri) {
        View content = LayoutInflater.from(context).inflate(R.layout.dialog_delete_video, null);
        dialog = new AlertDialog.Builder(context).setView(content).create();
        content.findViewById(R.id.txtNo).setOnClickListener(v -> dialog.dismiss());
        content.findViewById(R.id.txtYes).setOnClickListener(v -> {
            // The media row is deleted only when a Uri is given; the file is removed in both
            // cases.
            if (uri != null) {
                context.getContentResolver().delete(uri, null, null);
            }
            // The screen closes whether or not the file existed.
            new File(path).delete();
            dialog.dismiss();
            view.closeScreen();
        });
        dialog.show();
    }

    /** Ads show nothing here, so a loaded ad changes nothing. */
    public void onFlashAdLoaded() {
    }
}
