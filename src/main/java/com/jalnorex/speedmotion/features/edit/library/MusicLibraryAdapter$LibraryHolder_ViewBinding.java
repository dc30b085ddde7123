/*
 * Attaches one music row's views to a LibraryHolder, wires its two tap targets, and undoes both in
 * unbind. The constructor looks up each view by id through Utils.findRequiredView, which throws if
 * the row layout lacks it, and casts the ImageView and TextView fields to their types. The item
 * layout and play button get debouncing listeners that call back into the holder. Those two views
 * are also kept in fields so that unbind can detach their listeners after it clears the holder's
 * fields.
 */
package com.jalnorex.speedmotion.features.edit.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalnorex.slowmotion.fastmotion.video.R;

import butterknife.internal.Utils;

public class MusicLibraryAdapter$LibraryHolder_ViewBinding implements Unbinder {
   /**
    * Set to null by unbind, so a second unbind finds null and throws instead of clearing views
    * twice.
    */
   private MusicLibraryAdapter.LibraryHolder target;
   public View itemLayoutView;
   public View playView;

   public MusicLibraryAdapter$LibraryHolder_ViewBinding(MusicLibraryAdapter.LibraryHolder holder, View view) {
      this.target = holder;
      // The item layout stays a plain View because the holder only sets its background and listens
      // for taps.
      View itemView = Utils.findRequiredView(view, R.id.item_layout, "field 'itemLayout' and method 'onItemClicked'");
      holder.itemLayout = itemView;
      this.itemLayoutView = itemView;
      itemView.setOnClickListener(new MusicLibraryAdapter$LibraryHolder_ViewBinding$ItemClickListener(holder));
      holder.txtMusicName = Utils.castView(Utils.findRequiredView(view, R.id.txt_music_name, "field 'txtMusicName'"), R.id.txt_music_name, "field 'txtMusicName'", TextView.class);
      holder.btnChoice = Utils.castView(Utils.findRequiredView(view, R.id.btn_choice, "field 'btnChoice'"), R.id.btn_choice, "field 'btnChoice'", ImageView.class);
      View playButton = Utils.findRequiredView(view, R.id.btn_play, "field 'btnPlay' and method 'onPlayClicked'");
      holder.btnPlay = Utils.castView(playButton, R.id.btn_play, "field 'btnPlay'", ImageView.class);
      this.playView = playButton;
      playButton.setOnClickListener(new MusicLibraryAdapter$LibraryHolder_ViewBinding$PlayClickListener(holder));
      holder.txtTime = Utils.castView(Utils.findRequiredView(view, R.id.txt_time, "field 'txtTime'"), R.id.txt_time, "field 'txtTime'", TextView.class);
   }

   @Override
   public void unbind() {
      MusicLibraryAdapter.LibraryHolder target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;
      target.itemLayout = null;
      target.txtMusicName = null;
      target.btnChoice = null;
      target.btnPlay = null;
      target.txtTime = null;

      // Detaching the listeners drops the views' references to the holder, so a view kept by the
      // list cannot call a released holder.
      itemLayoutView.setOnClickListener(null);
      itemLayoutView = null;
      playView.setOnClickListener(null);
      playView = null;
   }
}
