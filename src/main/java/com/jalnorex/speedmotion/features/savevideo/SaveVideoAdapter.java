/*
 * Shows the list of saved videos in a RecyclerView, one row per Video, with thumbnail, title, date
 * and duration. onBindViewHolder fills a VideoHolder from videos and switches the row between
 * normal mode, which shows the menu icon, and select mode, which shows a selected or unselected
 * check image taken from the Video's selected flag. Long and normal taps are handed to listener
 * classes given the holder and the video. Each holder animates itself on add and remove. Its
 * ExportCallback dismisses the shared progressDialog and, on success, stores the new path and asks
 * the VideoListView to remove the video.
 */
package com.jalnorex.speedmotion.features.savevideo;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.data.model.Video;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.recyclerview.animators.holder.AnimateViewHolder;
import android.animation.Animator;
import android.view.ViewPropertyAnimator;
import unnamed.ItemClickListener;
import unnamed.ItemLongClickListener;
import unnamed.MenuClickListener;
import unnamed.ResultListener;
import unnamed.Analytics;
import unnamed.VideoListView;

public final class SaveVideoAdapter extends RecyclerView.Adapter {

	public Context context;
	public List<Video> videos;
	/**
	 * Read on every bind, so after changing it the rows must be rebound for the menu and check
	 * icons to switch.
	 */
	public boolean isSelectMode = false;
	public VideoListView listener;
	public Analytics analytics;
	/**
	 * Shared by all holders' export callbacks; each checks it for null and showing before
	 * dismissing.
	 */
	public ProgressDialog progressDialog;

	public SaveVideoAdapter(Context context, List<Video> videos, VideoListView listener) {
		this.context = context;
		this.videos = videos;
		this.listener = listener;
		// Analytics.DEFAULT is used because the constructor takes no analytics argument.
		analytics = Analytics.DEFAULT;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		Video vd;
		SaveVideoAdapter.VideoHolder holder;
		holder = (SaveVideoAdapter.VideoHolder) viewHolder;
		// The video is stored on the holder so its click, menu and export callbacks act on this
		// row's current item after reuse.
		vd = videos.get(position);
		holder.video = vd;
		// load the thumbnail
		Glide
			.with(context)
			.load(vd.uri)
			.into(holder.imgVideo);
		// set title
		holder.txtTitle.setText(vd.title);
		// set date
		holder.txtDate.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date(vd.date * 1000L)));
		// set duration
		int totalSeconds = (int) vd.duration / 1000;
		// vd.duration is in milliseconds; the cast to int applies before the division by 1000. For
		// 3725000 ms, totalSeconds is 3725, hours 1, minutes 62 - 60 = 2 and seconds 3725 - 3600 -
		// 120 = 5.
		int hours = totalSeconds / 3600;
		int minutes = totalSeconds / 60 - hours * 60;
		int seconds = totalSeconds - hours * 3600 - minutes * 60;
		String duration;
		// Under one hour only minutes and seconds are shown, so 65000 ms gives "01:05" and 42000
		// ms gives "00:42". From one hour up the hours are added, as in "01:02:05" for the example
		// above.
		if (hours == 0 && minutes != 0)
			duration = String.format("%02d:%02d", minutes, seconds);
		else if (minutes == 0 && hours == 0)
			duration = String.format("%02d:%02d", minutes, seconds);
		else
			duration = String.format("%02d:%02d:%02d", hours, minutes, seconds);
		holder.txtDuration.setText(duration);
		// The long-tap listener is set in both modes, so a long tap works whether or not select
		// mode is on.
		holder.layoutItem.setOnLongClickListener(new ItemLongClickListener(holder, vd));
		// Views are reused, so both branches must set the icon visibility explicitly or a row
		// would keep the previous item's state.
		if (isSelectMode) {
			holder.imgVideo.setOnClickListener(null);
			holder.imgMenu.setVisibility(View.GONE);
			holder.imgSelect.setVisibility(View.VISIBLE);
			if (vd.selected)
				holder.imgSelect.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_select));
			else
				holder.imgSelect.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_no_select));
		} else {
			holder.imgMenu.setVisibility(View.VISIBLE);
			holder.imgSelect.setVisibility(View.GONE);
			holder.layoutItem.setOnClickListener(null);
			holder.layoutItem.setBackground(null);
		}
		// Set after the mode branch, so a normal tap on the row is handled in both modes by the
		// listener built from this holder and video.
		holder.layoutItem.setOnClickListener(new ItemClickListener(holder, vd));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
		// Inflated with the parent but not attached, as RecyclerView adds the row itself.
		View view = LayoutInflater.from(context).inflate(R.layout.item_my_studio, viewGroup, false);
		return new VideoHolder(view);
	}

	@Override
	public int getItemCount() {
		return videos.size();
	}

	/**
	 * An inner class, so each holder reaches the adapter's progressDialog, listener and context
	 * directly.
	 */
	public class VideoHolder extends RecyclerView.ViewHolder implements AnimateViewHolder {

		public Video video;
		@BindView(R.id.imgVideo)
		public ImageView imgVideo;
		@BindView(R.id.txtTitle)
		public TextView txtTitle;
		@BindView(R.id.txtDate)
		public TextView txtDate;
		@BindView(R.id.txtDuration)
		public TextView txtDuration;
		@BindView(R.id.imgMenu)
		public ImageView imgMenu;
		@BindView(R.id.imgSelect)
		public ImageView imgSelect;
		@BindView(R.id.layout_item)
		public android.widget.RelativeLayout layoutItem;

		public VideoHolder(View view) {
			super(view);
			// Fills the @BindView fields from the row; these must be set before imgMenu is used
			// below.
			ButterKnife.bind(this, view);
			imgMenu.setOnClickListener(new MenuClickListener(this, view, 1));
		}

		/**
		 * Gives listener classes outside the adapter access to the adapter that owns this holder.
		 */
		public SaveVideoAdapter adapter() {
			return SaveVideoAdapter.this;
		}

		@Override
		public final void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
			// New rows start 30% of their height above their final spot and fully transparent, so
			// animateAddImpl can slide them down into view.
			itemView.setTranslationY(-itemView.getHeight() * 0.3F);
			itemView.setAlpha(0.0F);
		}

		@Override
		public final void animateAddImpl(RecyclerView.ViewHolder holder, Animator.AnimatorListener listener) {
			ViewPropertyAnimator animator = itemView.animate();
			animator.translationY(0.0F);
			animator.alpha(1.0F);
			animator.setListener(listener);
			// Add and remove both run for 300 ms; the listener passed in is notified so the item
			// animator can finish the change.
			animator.setDuration(300L);
			animator.start();
		}

		@Override
		public final void animateRemoveImpl(RecyclerView.ViewHolder holder, Animator.AnimatorListener listener) {
			ViewPropertyAnimator animator = itemView.animate();
			// Removed rows move down by 30% of their height while fading out, the reverse of the
			// add animation.
			animator.translationY(itemView.getHeight() * 0.3F);
			animator.alpha(0.0F);
			animator.setListener(listener);
			animator.setDuration(300L);
			animator.start();
		}

		/**
		 * Left empty, so removal starts from the row's current position and alpha.
		 */
		@Override
		public final void preAnimateRemoveImpl(RecyclerView.ViewHolder holder) {
		}

		/**
		 * Reports the outcome of an export for this holder's video; both outcomes close the
		 * progress dialog if it is showing.
		 */
		public final class ExportCallback implements ResultListener.Callback {

			@Override
			public final void onError() {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}

			@Override
			public final void onSuccess(String path) {
				// The path is stored before removeVideo, so the listener receives the video with
				// its new path.
				video.path = path;

				if (progressDialog != null && progressDialog.isShowing())
					progressDialog.dismiss();
				// Done after the dialog is dismissed, so the dialog does not stay up while the
				// list changes.
				listener.removeVideo(video);
			}
		}
	}
}
