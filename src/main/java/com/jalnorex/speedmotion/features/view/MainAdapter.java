package com.jalnorex.speedmotion.features.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import butterknife.ButterKnife;

import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.data.model.Video;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import unnamed.AnalyticsEvent;
import unnamed.VideoClickListener;
import unnamed.EventTracker;

/**
 * Main RecyclerView adapter for rendering video items
 * Displays video thumbnails, dates and titles with click handling
 */
public class MainAdapter extends RecyclerView.Adapter {

    /**
     * The fields are public and hold the objects exactly as passed. The list is the caller's own
     * list, so changes made to it show here once the adapter is notified.
     */
    public Context context;
    public List<Video> videos;
    public VideoClickListener listener;
    public EventTracker eventTracker;

    /**
     * Constructor
     *
     * @param context Context used for inflating items and loading images
     * @param videos  List of videos to display
     * @param listener Click listener for video selection
     */
    public MainAdapter(Context context, List<Video> videos, VideoClickListener listener) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
        eventTracker = EventTracker.INSTANCE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself. parent is passed
        // only so the layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_my_studio, parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoHolder videoHolder = (VideoHolder) holder;
        Video video = videos.get(position);
        // The holder keeps the bound Video so that a later click reports the item shown now, not
        // the item the holder first displayed.
        videoHolder.video = video;
        
        // Load video thumbnail
        Glide.with(context)
            .load(video.path)
            .into(videoHolder.imgVideo);

        // Load play button overlay
        Glide.with(context)
            .load(R.drawable.ic_play)
            .into(videoHolder.btnPlay);

        // Format and display the date (stored in seconds)
        videoHolder.txtDate.setText(new SimpleDateFormat("MM/dd/yyyy").format(new Date(video.date * 1000L)));

        // Display video title
        videoHolder.txtTitle.setText(video.title);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * ViewHolder for RecyclerView items
     * Holds references to video item views and handles click events
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        public ImageView imgVideo;
        public TextView txtTitle;
        public TextView txtDate;
        public ImageView btnPlay;
        
        public Video video;

        public VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void itemClick() {
            // The event is logged before the listener runs. The name carries the position + 1, so
            // position 0 gives "MainScr_ButtonVideo1_Clicked".
            eventTracker.track(new AnalyticsEvent("MainScr_ButtonVideo" + (getAdapterPosition() + 1) + "_Clicked", new Bundle()));
            listener.onVideoClick(video);
        }
    }
}
