/*
 * Shows the popup menu for one saved-video row and carries out the chosen action. The popup is
 * built on each tap. Edit shows a wait dialog and then looks up the video's file path through the
 * content resolver, reporting to the holder's ExportCallback. Share hands the video's content Uri
 * to a share chooser. Delete passes the row's position to the adapter's listener.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.PopupMenu;

import androidx.core.app.ShareCompat;

import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.features.savevideo.SaveVideoAdapter;

import java.io.File;

/**
 * A saved video's row menu (menu_item): edit hands the video's file to the editor, share opens a
 * share chooser for it, delete asks the screen to delete it.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final SaveVideoAdapter.VideoHolder holder;
    public final View itemView;
    public final int kind;

    public MenuClickListener(SaveVideoAdapter.VideoHolder holder, View itemView, int kind) {
        this.holder = holder;
        this.itemView = itemView;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SaveVideoAdapter adapter = holder.adapter();
        Context context = adapter.context;
        // Anchored to the row's menu icon, so the popup opens next to the icon that was tapped.
        PopupMenu popupMenu = new PopupMenu(context, holder.imgMenu);
        popupMenu.inflate(R.menu.menu_item);
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.itemEdit) {
                // The dialog is stored on the adapter, so code outside this listener can reach it
                // once the export reports back.
                adapter.progressDialog = ProgressDialog.show(context, null, context.getString(R.string.please_wait));
                export(context, holder.new ExportCallback());
            } else if (item.getItemId() == R.id.itemShare) {
                new ShareCompat.IntentBuilder(context).setStream(holder.video.uri).setType("video/*").startChooser();
            } else if (item.getItemId() == R.id.itemDelete) {
                // getAdapterPosition is -1 (NO_POSITION) while the row is not bound to a position.
                adapter.listener.onPageChanged(holder.getAdapterPosition());
            }
            return true;
        });
        popupMenu.show();
    }

    /** Finds the file behind the video's media Uri. */
    public void export(Context context, ResultListener.Callback callback) {
        String path = null;
        // Runs on the calling thread, which is the UI thread when reached from the menu; null
        // means no provider answered for the Uri.
        Cursor cursor = context.getContentResolver().query(holder.video.uri, new String[]{"_data"}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        // An empty cursor, a null column value or a file gone from disk all lead to onError.
        if (path != null && new File(path).exists()) {
            callback.onSuccess(path);
        } else {
            callback.onError();
        }
    }
}
