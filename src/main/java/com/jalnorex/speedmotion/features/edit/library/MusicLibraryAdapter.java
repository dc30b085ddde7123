/*
 * Shows the music library as a RecyclerView list in which tapping rows selects one track at a time
 * and the selected track can be played or paused. Row state lives in each Music's selected and
 * playing flags. onBindViewHolder only paints those flags, while LibraryHolder's tap handlers
 * change them, call notifyItemChanged to repaint, and report to the MusicLibraryCallback listener.
 * selectedPosition links the two, holding -1 until a row has been selected.
 */
package com.jalnorex.speedmotion.features.edit.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.data.model.Music;

import java.util.ArrayList;

import unnamed.MusicLibraryCallback;

public final class MusicLibraryAdapter
        extends RecyclerView.Adapter {
    public Context context;
    /**
     * Holds Music objects read by index; the dialog appends loaded tracks here and then calls
     * notifyDataSetChanged.
     */
    public ArrayList musics = new ArrayList();
    /**
     * Must be set before any row is tapped, because both tap handlers call it without a null
     * check.
     */
    public MusicLibraryCallback listener;
    /**
     * -1 means no row is selected; otherwise it is the index in musics whose flags onItemClicked
     * last set.
     */
    public int selectedPosition = -1;

    public MusicLibraryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_music_light, viewGroup, false);
        return new LibraryHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LibraryHolder libraryHolder = (LibraryHolder) viewHolder;
        // Stored on every bind because recycled holders move between rows, and the tap handlers
        // use it to find their Music.
        libraryHolder.position = position;
        Music music = (Music) this.musics.get(position);
        libraryHolder.txtMusicName.setText(music.name);
        libraryHolder.txtTime.setText(music.formatDuration());
        // The selected flag sets both the row background and the check icon, so the two never
        // disagree.
        if (music.selected) {
            libraryHolder.itemLayout.setBackgroundResource(R.drawable.bg_music_light_selected);
            libraryHolder.btnChoice.setImageResource(R.drawable.ic_circle_check_light);
        } else {
            libraryHolder.itemLayout.setBackgroundResource(R.drawable.bg_music_light_unselect);
            libraryHolder.btnChoice.setImageResource(R.drawable.ic_circle_uncheck_light);
        }
        if (music.playing) {
            libraryHolder.btnPlay.setImageResource(R.drawable.ic_pause);
        } else {
            libraryHolder.btnPlay.setImageResource(R.drawable.ic_play_white);
        }
    }

    @Override
    public final int getItemCount() {
        return this.musics.size();
    }

    public class LibraryHolder
            extends RecyclerView.ViewHolder {
        public int position;
        @BindView(R.id.btn_choice)
        public ImageView btnChoice;
        @BindView(R.id.btn_play)
        public ImageView btnPlay;
        @BindView(R.id.item_layout)
        public View itemLayout;
        @BindView(R.id.txt_music_name)
        public TextView txtMusicName;
        @BindView(R.id.txt_time)
        public TextView txtTime;

        public LibraryHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.item_layout)
        public void onItemClicked() {
            // Tapping the row that is already selected returns early, so its playback is not
            // restarted.
            if (MusicLibraryAdapter.this.selectedPosition == this.position) {
                return;
            }
            // The previous row is cleared first; for example, moving from row 1 to row 4 repaints
            // row 1 unchecked and stopped, then row 4 checked and playing.
            if (MusicLibraryAdapter.this.selectedPosition != -1) {
                ((Music) MusicLibraryAdapter.this.musics.get(MusicLibraryAdapter.this.selectedPosition)).selected = false;
                ((Music) MusicLibraryAdapter.this.musics.get(MusicLibraryAdapter.this.selectedPosition)).playing = false;
                MusicLibraryAdapter.this.notifyItemChanged(MusicLibraryAdapter.this.selectedPosition);
            }
            MusicLibraryAdapter.this.selectedPosition = this.position;
            ((Music) MusicLibraryAdapter.this.musics.get(this.position)).selected = true;
            ((Music) MusicLibraryAdapter.this.musics.get(this.position)).playing = true;
            MusicLibraryAdapter.this.notifyItemChanged(this.position);
            // The listener gets the newly selected Music; in the dialog this starts playback and
            // reveals the player.
            MusicLibraryAdapter.this.listener.onMusicSelected((Music) MusicLibraryAdapter.this.musics.get(this.position));
        }

        @OnClick(R.id.btn_play)
        public void onPlayClicked() {
            Music music = (Music) MusicLibraryAdapter.this.musics.get(this.position);
            // On the selected row the tap toggles the playing flag and reports pause or resume. On
            // any other row it acts as a row tap, selecting the track and starting it.
            if (music.selected) {
                if (music.playing) {
                    music.playing = false;
                    MusicLibraryAdapter.this.listener.onMusicPaused();
                } else {
                    music.playing = true;
                    MusicLibraryAdapter.this.listener.onMusicResumed(music);
                }
                MusicLibraryAdapter.this.notifyItemChanged(this.position);
            } else {
                this.onItemClicked();
            }
        }
    }

}
