/*
 * Shows a RecyclerView whose first cell is a camera tile and whose remaining cells are videos with
 * a Glide preview, a formatted duration and a selection overlay. getItemViewType picks the cell
 * kind from the position, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills only video cells. Tapping a video moves the single selection, stores the video in the
 * activity's selectedVideo and enables the activity's next button, so the adapter writes directly
 * into GalleryActivity state.
 */
package com.jalnorex.speedmotion.features.gallery;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.data.model.Video;

import java.util.List;

import unnamed.AnalyticsEvent;
import unnamed.IndexedClickListener;
import unnamed.Analytics;

public final class GalleryVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Cast from the constructor argument, so the adapter can only be built from a GalleryActivity;
     * any other activity throws ClassCastException.
     */
    public GalleryActivity activity;
    public List<Video> videos;
    /**
     * Adapter position of the selected cell, or -1 before any tap.
     */
    public int selectedPosition = -1;

    public GalleryVideoAdapter(Activity activity, List<Video> videos) {
        this.activity = (GalleryActivity) activity;
        this.videos = videos;
    }

    public class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_preview)
        public ImageView imgPreview;
        @BindView(R.id.select_view)
        public View selectView;
        @BindView(R.id.txt_time)
        public TextView txtTime;

        public VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick
        public void onItemSelected() {
            Analytics.DEFAULT.track(new AnalyticsEvent("GalleryScr_ChooseVideo_Clicked1", new Bundle()));
            // Unflags and redraws the old cell, then flags and redraws the new one, so at most one
            // video shows its overlay.
            if (GalleryVideoAdapter.this.selectedPosition != -1) {
                GalleryVideoAdapter.this.videos.get(GalleryVideoAdapter.this.selectedPosition).selected = false;
                GalleryVideoAdapter.this.notifyItemChanged(GalleryVideoAdapter.this.selectedPosition);
            }
            GalleryVideoAdapter.this.selectedPosition = getAdapterPosition();
            GalleryVideoAdapter.this.videos.get(getAdapterPosition()).selected = true;
            GalleryVideoAdapter.this.notifyItemChanged(GalleryVideoAdapter.this.selectedPosition);
            // The chosen video is handed to the activity, and its next button is enabled with the
            // active background. Nothing in this adapter disables the button again.
            GalleryVideoAdapter.this.activity.selectedVideo = GalleryVideoAdapter.this.videos.get(getAdapterPosition());
            GalleryVideoAdapter.this.activity.btnNext.setEnabled(true);
            GalleryVideoAdapter.this.activity.btnNext.setBackgroundResource(R.drawable.bg_button_next);
        }
    }

    public class CameraHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layoutCamera)
        public ConstraintLayout layoutCamera;

        public CameraHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The camera tile's click handling is set up here in the holder, not in its
            // ButterKnife binding.
            this.layoutCamera.setOnClickListener(new IndexedClickListener(this, 6));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 0 inflates the camera tile and 1 a video cell. getItemViewType produces only
        // these two, so the null branch is not reached through this adapter.
        if (viewType != 0) {
            if (viewType != 1) {
                return null;
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_video, parent, false);
            return new VideoHolder(view);
        }
        View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_camera, parent, false);
        return new CameraHolder(view2);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The camera cell has nothing to bind.
        if (getItemViewType(position) != 1) {
            return;
        }
        VideoHolder videoHolder = (VideoHolder) holder;
        Video video = this.videos.get(position);
        Glide.with(videoHolder.itemView.getContext()).load(video.uri).apply(new RequestOptions().centerCrop()).into(videoHolder.imgPreview);
        TextView textView = videoHolder.txtTime;
        // duration is in milliseconds. Each unit is whole-divided and reduced modulo the next
        // larger unit, while hours are left unbounded.
        long seconds = (video.duration / 1000) % 60;
        long minutes = (video.duration / 60000) % 60;
        long hours = video.duration / 3600000;
        // Hours appear only when nonzero; minutes and seconds are always two digits. Example:
        // 3725000 ms gives hours 1, minutes 2, seconds 5 and the text "01:02:05"; 65000 ms gives
        // "01:05".
        textView.setText((hours == 0 ? "" : hours < 10 ? "0" + hours + ":" : String.valueOf(hours) + ":") + (minutes == 0 ? "00" : minutes < 10 ? "0" + minutes : String.valueOf(minutes)) + ":" + (seconds != 0 ? seconds < 10 ? "0" + seconds : String.valueOf(seconds) : "00"));
        // Overlay visibility is set in both branches because recycled holders would otherwise keep
        // it from their previous video.
        if (video.selected) {
            videoHolder.selectView.setVisibility(View.VISIBLE);
        } else {
            videoHolder.selectView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the camera tile (type 0); every other position is a video (type 1).
        return position != 0 ? 1 : 0;
    }
}
