/*
 * Shows each VideoFolder as a row with its thumbnail, name and item count, and reports a tapped
 * row to an OnFolderClickListener. Rows are inflated in onCreateViewHolder and filled by position
 * in onBindViewHolder. ViewHolder reads the shared items list and listener to answer clicks.
 */
package com.jalnorex.speedmotion.features.garelly;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.jalnorex.slowmotion.fastmotion.video.R;

import java.util.List;

import unnamed.OnFolderClickListener;
import unnamed.VideoFolder;

public class GalleryAdapter extends RecyclerView.Adapter {

    public List<VideoFolder> items;

    public OnFolderClickListener listener;

    public Context context;

    public GalleryAdapter(Context context, List<VideoFolder> items, OnFolderClickListener listener) {
        this.context = context;
        // The list is kept by reference, not copied, so changes made to it elsewhere appear when
        // rows are next bound.
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Glide loads the thumbnail asynchronously into the row image. The cast holds because
        // onCreateViewHolder only ever creates ViewHolder.
        Glide.with(context).load(items.get(position).thumbnail).into(((ViewHolder) holder).imgVideo);
        ((ViewHolder) holder).txtTitle.setText(items.get(position).name);
        String countText;
        // Only counts above 1 use the plural: 3 gives "3 " plus R.string.items, while 1 or 0 uses
        // R.string.item.
        if (items.get(position).count > 1) {
            countText = items.get(position).count + " " + context.getString(R.string.items);
        } else {
            countText = items.get(position).count + " " + context.getString(R.string.item);
        }
        ((ViewHolder) holder).txtCountChild.setText(countText);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_garelly, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Inner rather than static, so itemClick can reach the adapter's items and listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public CardView imgCardVideo;
        public ImageView imgVideo;
        public TextView txtTitle;
        public TextView txtCountChild;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void itemClick() {
            // Uses the holder's current adapter position at tap time, not the position it was
            // bound with.
            listener.openVideoFolder(items.get(getAdapterPosition()));
        }
    }
}
