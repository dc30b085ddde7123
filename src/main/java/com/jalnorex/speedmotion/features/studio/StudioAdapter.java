/*
 * Shows the user's saved videos as rows and turns taps on them into calls on a
 * StudioActionListener. onCreateViewHolder inflates a row and VideoHolder binds its views.
 * onBindViewHolder fills in thumbnail, title and duration, and switches each row between two
 * modes. In normal mode the thumbnail opens the video and a menu offers edit, share and delete; in
 * selection mode the whole row picks the video. The adapter and its holders share the videos list:
 * a confirmed delete removes the entry there and reports the changed list back.
 */
package com.jalnorex.speedmotion.features.studio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.data.model.Video;

import java.io.File;
import java.util.List;

import unnamed.AnalyticsEvent;
import unnamed.DeleteVideoEvent;
import unnamed.EventTracker;
import unnamed.FileUtils;
import unnamed.StudioActionListener;
import unnamed.SupportContact;
import unnamed.ViewHolderContract;

public class StudioAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<Video> videos;
    public StudioActionListener actionListener;
    /**
     * Read only while binding, so after changing it the rows must be bound again before they
     * switch mode.
     */
    public boolean selectionMode = false;

    public EventTracker analytics;

    public StudioAdapter(Context context, List<Video> videos, StudioActionListener listener) {
        this.context = context;
        // The list is kept by reference, not copied: a delete removes the entry from this same
        // list, which is then passed to onVideosChanged.
        this.videos = videos;
        this.actionListener = listener;
        this.analytics = EventTracker.instance;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_studio, parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoHolder holder = (VideoHolder) viewHolder;
        Video video = videos.get(position);
        holder.video = video;
        Glide.with(context).load(video.path).into(holder.imgVideo);
        holder.txtTitle.setText(video.title);
        holder.txtDuration.setText(FileUtils.formatDuration(video.duration));

        // Only the last item hides its separator line
        if (holder.getAdapterPosition() == videos.size()-1) {
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }

        // Each branch sets or clears every listener and visibility it touches, because a recycled
        // holder may still carry the other mode's settings.
        if (selectionMode) {
            // In selection mode the row takes the tap, and clearing the thumbnail listener keeps a
            // thumbnail tap from opening the video.
            holder.layoutItem.setOnClickListener(v -> holder.selectVideo(video, v));
            holder.imgVideo.setOnClickListener(null);
            holder.imgMenu.setVisibility(View.GONE);
            holder.imgSelect.setVisibility(View.VISIBLE);

            // The Video's selected flag decides which icon shows; this class only reads it.
            if (video.selected) {
                holder.imgSelect.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_select));
            } else {
                holder.imgSelect.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_no_select));
            }
        } else {
            holder.imgMenu.setVisibility(View.VISIBLE);
            holder.imgSelect.setVisibility(View.GONE);
            holder.layoutItem.setOnClickListener(null);
            // Removes the highlight that selectVideo may have left on a recycled row.
            holder.layoutItem.setBackground(null);
            holder.imgVideo.setOnClickListener(v -> holder.clickVideo(video, v));
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * An inner class, so its listeners use the adapter's context, analytics, actionListener and
     * videos directly.
     */
    public class VideoHolder extends RecyclerView.ViewHolder implements ViewHolderContract {
        public Video video;

        public ImageView imgVideo;
        public CardView imgCardVideo;
        public TextView txtTitle;
        public TextView txtDuration;
        public ImageView imgMenu;
        public ImageView imgSelect;
        public View viewLine;
        public RelativeLayout layoutItem;

        public VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Attached once per holder. Each tap builds a fresh PopupMenu, and the actions read
            // the holder's video field at tap time, so they act on whichever row the holder is
            // bound to then.
            imgMenu.setOnClickListener(v -> {
                analytics.track(new AnalyticsEvent("StudioScr_ButtonMore_Clicked", new Bundle()));
                PopupMenu popupMenu = new PopupMenu(context, imgMenu);
                popupMenu.inflate(R.menu.menu_item);

                popupMenu.setOnMenuItemClickListener(item -> {
                    switch (item.getItemId()){
                        case R.id.itemEdit:
                            analytics.track(new AnalyticsEvent("StudioScr_ButtonEdit_Clicked", new Bundle()));
                            actionListener.onEditVideo(video);
                            return true;
                        case R.id.itemShare:
                            analytics.track(new AnalyticsEvent("StudioScr_ButtonShareVideo_Clicked", new Bundle()));

                            String path = video.path;
                            File shareFile = new File(path);
                            Uri shareUri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                shareUri = FileProvider.getUriForFile(context,
                                        "com.jalnorex.slowmotion.fastmotion.video.provider",
                                        shareFile);
                            } else {
                                shareUri = Uri.fromFile(shareFile.getAbsoluteFile());
                            }
                            // Requires context to be an Activity; any other Context makes this
                            // cast throw.
                            ShareCompat.IntentBuilder shareBuilder = ShareCompat.IntentBuilder.from((Activity) context);
                            shareBuilder.setStream(shareUri);
                            shareBuilder.setType("video/*");
                            shareBuilder.setText(SupportContact.EXTRA);
                            shareBuilder.startChooser();
                            return true;
                        case R.id.itemDelete:
                            analytics.track(new AnalyticsEvent("StudioScr_ButtonDel_Clicked", new Bundle()));
                            analytics.track(DeleteVideoEvent.create());
                            // The menu item only opens a confirmation dialog; nothing is deleted
                            // until Yes is tapped.
                            View deleteView = LayoutInflater.from(context).inflate(R.layout.dialog_delete_video, null);
                            TextView txtNo = deleteView.findViewById(R.id.txtNo);
                            TextView txtYes = deleteView.findViewById(R.id.txtYes);

                            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                            alertBuilder.setView(deleteView);
                            AlertDialog alertDialog = alertBuilder.create();
                            alertDialog.show();

                            txtNo.setOnClickListener(v1 -> {
                                analytics.track(new AnalyticsEvent("DelDilg_ButtonNope_Clicked", new Bundle()));
                                alertDialog.dismiss();
                            });

                            txtYes.setOnClickListener(v12 -> {
                                analytics.track(new AnalyticsEvent("DelDilg_ButtonSure_Clicked", new Bundle()));
                                String path1 = video.path;
                                // Removes the MediaStore rows whose DATA column equals the file
                                // path, then the file itself, so both the media index and the disk
                                // are cleared.
                                Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                                String where = MediaStore.Video.Media.DATA + "=?";
                                context.getContentResolver().delete(uri, where, new String[]{path1});

                                File file = new File(path1);
                                if (file.exists()) {
                                    file.delete();
                                }
                                Toast.makeText(context, context.getResources().getString(R.string.deleted), Toast.LENGTH_LONG).show();
                                // The entry leaves the shared list before notifyItemRemoved,
                                // because RecyclerView expects the data to be changed already when
                                // it is notified.
                                videos.remove(getAdapterPosition());
                                notifyItemRemoved(getAdapterPosition());
                                alertDialog.dismiss();
                                actionListener.onVideosChanged(videos);
                            });
                            return true;
                    }
                    // Unhandled item ids return false, leaving them to the menu's default
                    // handling.
                    return false;
                });
                popupMenu.show();
            });
        }

        public void clickVideo(Video video, View view) {
            actionListener.onVideoClicked(video);
        }

        public void selectVideo(Video video, View view) {
            // Highlights the row until a normal-mode bind resets it, and reports the holder's
            // current adapter position with the video.
            layoutItem.setBackground(context.getResources().getDrawable(R.drawable.bg_button));
            actionListener.onSelectVideo(video, getAdapterPosition());
        }
    }
}
