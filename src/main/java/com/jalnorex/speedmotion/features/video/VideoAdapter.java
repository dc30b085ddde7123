/*
 * Shows the videos in the picker list and reports a tapped row to a VideoListener.
 * onCreateViewHolder inflates item_video, and VideoHolder binds its views. onBindViewHolder loads
 * the thumbnail with Glide from the file path and fills in the title and formatted duration. The
 * tap is wired by the view binding to itemClick, which passes on the holder's current video.
 */
package com.jalnorex.speedmotion.features.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.data.model.Video;

import java.util.List;

import unnamed.FileUtils;
import unnamed.VideoListener;

public class VideoAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<Video> videos;
    public VideoListener listener;

    public VideoAdapter(Context context, List<Video> videos, VideoListener listener) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoHolder holder = (VideoHolder) viewHolder;
        Video video = videos.get(position);
        // Stored on the holder because itemClick is wired only once and must report whichever
        // video the recycled holder shows now.
        holder.video = video;
        Glide.with(context).load(video.path).into(holder.imgVideo);
        holder.txtDuration.setText(FileUtils.formatDuration(video.duration));
        holder.txtTitle.setText(video.title);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public class VideoHolder extends RecyclerView.ViewHolder {
        public Video video;

        public ImageView imgVideo;
        public TextView txtTitle;
        public TextView txtDuration;

        public VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Package-private so the binding class in this package can call it. In VideoActivity the
         * listener is the activity itself, so the pick arrives in onVideoSelected.
         */
        void itemClick() {
            listener.onVideoSelected(video);
        }
    }
}
