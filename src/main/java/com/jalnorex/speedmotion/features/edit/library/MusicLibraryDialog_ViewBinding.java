/*
 * Attaches the music library dialog's views to its fields and routes its three buttons to the
 * dialog's onClick. The constructor resolves each id through Utils.findRequiredView, which throws
 * if the layout lacks the view, and casts each view to its field type. The play, close and apply
 * buttons each get their own debouncing listener, and all three call the same onClick method. The
 * button views are kept so that unbind can detach their listeners after it clears the dialog's
 * fields.
 */
package com.jalnorex.speedmotion.features.edit.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.customview.HorizontalProgressView;

import butterknife.internal.Utils;

public class MusicLibraryDialog_ViewBinding implements Unbinder {
   /**
    * Set to null by unbind; a second call finds null and throws instead of clearing twice.
    */
   private MusicLibraryDialog target;
   public View playView;
   public View closeView;
   public View applyView;

   public MusicLibraryDialog_ViewBinding(MusicLibraryDialog dialog, View view) {
      this.target = dialog;
      dialog.rcvMusic = Utils.castView(Utils.findRequiredView(view, R.id.rcv_music, "field 'rcvMusic'"), R.id.rcv_music, "field 'rcvMusic'", RecyclerView.class);
      // The player view stays a plain View because the dialog only changes its visibility, height
      // and animation.
      dialog.playerView = Utils.findRequiredView(view, R.id.player_view, "field 'playerView'");
      dialog.txtMusicName = Utils.castView(Utils.findRequiredView(view, R.id.txt_music_name, "field 'txtMusicName'"), R.id.txt_music_name, "field 'txtMusicName'", TextView.class);
      dialog.txtMusicInfo = Utils.castView(Utils.findRequiredView(view, R.id.txt_music_status, "field 'txtMusicInfo'"), R.id.txt_music_status, "field 'txtMusicInfo'", TextView.class);
      View playButton = Utils.findRequiredView(view, R.id.btn_play, "field 'btnPlay' and method 'onClick'");
      dialog.btnPlay = Utils.castView(playButton, R.id.btn_play, "field 'btnPlay'", ImageView.class);
      this.playView = playButton;
      playButton.setOnClickListener(new MusicLibraryDialog_ViewBinding$PlayClickListener(dialog));
      // Close and apply bind no field, only a listener, so their views live solely in this object.
      dialog.progressView = Utils.castView(Utils.findRequiredView(view, R.id.progress_view, "field 'progressView'"), R.id.progress_view, "field 'progressView'", HorizontalProgressView.class);
      (this.closeView = Utils.findRequiredView(view, R.id.btn_close, "method 'onClick'"))
              .setOnClickListener(new MusicLibraryDialog_ViewBinding$CloseClickListener(dialog));
      (this.applyView = Utils.findRequiredView(view, R.id.btn_apply, "method 'onClick'"))
              .setOnClickListener(new MusicLibraryDialog_ViewBinding$ApplyClickListener(dialog));
   }

   @Override
   public void unbind() {
      MusicLibraryDialog target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;
      target.rcvMusic = null;
      target.playerView = null;
      target.txtMusicName = null;
      target.txtMusicInfo = null;
      target.btnPlay = null;
      target.progressView = null;

      // Removing the listeners releases the buttons' references to the dialog once it is unbound.
      playView.setOnClickListener(null);
      playView = null;
      closeView.setOnClickListener(null);
      closeView = null;
      applyView.setOnClickListener(null);
      applyView = null;
   }
}
