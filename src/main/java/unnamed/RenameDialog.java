/*
 * Base class holding the state a rename click needs.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * The rename dialog's host as RenameFileClickListener sees it: the context, the open dialog and
 * the view told of the new path. ShareDialogController is the one host.
 */
public abstract class RenameDialog {
    public Context context;
    public Dialog dialog;
    /**
     * The view that receives the new path after a rename.
     */
    public ShareView view;
}
