/*
 * Lists video folders in a RecyclerView, showing each folder's thumbnail through Glide and its
 * name, and colors the selected folder's name. A row tap sends that folder to the hosting activity
 * through FolderListener. selectFolder, called from outside, moves the selected flag between
 * VideoFolder objects and refreshes only the two affected rows. The folder list is stored by
 * reference and read directly, so changes to it need a matching notify call.
 */
package com.jalnorex.speedmotion.features.gallery;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.jalnorex.slowmotion.fastmotion.video.R;

import java.util.List;

import unnamed.FolderListener;
import unnamed.VideoFolder;

public final class GalleryFolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public FolderListener listener;
    public List<VideoFolder> folders;
    /**
     * Index of the row whose folder is marked selected, or -1 when none is.
     */
    public int selectedPosition = -1;

    /**
     * The activity must implement FolderListener; otherwise the cast throws ClassCastException
     * here, at construction.
     */
    public GalleryFolderAdapter(Activity activity, List<VideoFolder> folders) {
        this.listener = (FolderListener) activity;
        this.folders = folders;
    }

    /**
     * Example: with selectedPosition 2 and the folder at index 5, row 2 is unflagged and redrawn,
     * then selectedPosition becomes 5 and row 5 is flagged and redrawn. The folder must be in the
     * list, since indexOf gives -1 for a missing one and get(-1) throws.
     */
    public void selectFolder(VideoFolder folder) {
        if (this.selectedPosition != -1) {
            this.folders.get(this.selectedPosition).selected = false;
            notifyItemChanged(this.selectedPosition);
        }
        this.selectedPosition = this.folders.indexOf(folder);
        this.folders.get(this.selectedPosition).selected = true;
        notifyItemChanged(this.selectedPosition);
    }

    public class GalleryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bottom_line)
        public View bottomLine;
        @BindView(R.id.img_folder_thumb)
        public ImageView imgFolderThumb;
        @BindView(R.id.txt_folder_name)
        public TextView txtFolderName;

        public GalleryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick
        public void onItemClicked() {
            // getAdapterPosition returns -1 while the row is being removed or its position is not
            // yet settled, so such a click is ignored.
            if (getAdapterPosition() != -1) {
                GalleryFolderAdapter.this.listener.onFolderSelected(GalleryFolderAdapter.this.folders.get(getAdapterPosition()));
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        GalleryHolder galleryHolder = (GalleryHolder) holder;
        VideoFolder folder = this.folders.get(position);
        // DiskCacheStrategy.ALL lets Glide keep both the source data and the resized image on
        // disk, so scrolling back reuses them.
        Glide.with(galleryHolder.itemView.getContext())
                .load(folder.uri)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(galleryHolder.imgFolderThumb);
        galleryHolder.txtFolderName.setText(folder.name);
        // The divider under the last row is hidden but still takes space, since INVISIBLE keeps
        // its layout size; every other row shows it.
        if (galleryHolder.getAdapterPosition() == this.folders.size() - 1) {
            galleryHolder.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            galleryHolder.bottomLine.setVisibility(View.VISIBLE);
        }
        // The color is set in both branches because holders are recycled and would otherwise keep
        // the previous folder's color.
        if (folder.selected) {
            galleryHolder.txtFolderName.setTextColor(ContextCompat.getColor(galleryHolder.itemView.getContext(), R.color.yellow));
        } else {
            galleryHolder.txtFolderName.setTextColor(Color.WHITE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder, parent, false);
        return new GalleryHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.folders.size();
    }
}
