/*
 * Bottom dialog, 65% of screen height, that lists music tracks, plays the selected one in a mini
 * player with a progress bar, and hands the chosen track to the enhance screen's music list on
 * apply. It serves as the MusicLibraryCallback for its adapter: row taps come back as
 * onMusicSelected, onMusicResumed and onMusicPaused. These drive the MusicPlayer and start or
 * cancel a 100 ms progress tick. onMusicsLoaded fills the list. On the first selection, the player
 * view, if INVISIBLE, is shown, slides up, and the list is padded by its height. currentMusic
 * stays null until a selection is made, which turns the play and apply buttons into no-ops.
 */
package com.jalnorex.speedmotion.features.edit.library;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.customview.HorizontalProgressView;
import com.jalnorex.speedmotion.data.model.Music;
import com.jalnorex.speedmotion.features.edit.enhance.EnhanceActivity;
import com.jalnorex.speedmotion.features.edit.music.MusicAdapter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.BaseDialog;
import io.reactivex.Flowable;
import unnamed.LibraryApplyCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.MusicLibraryCallback;
import unnamed.MusicLibraryPresenter;
import unnamed.MusicPlayer;
import unnamed.PlayerSlideDownListener;
import io.reactivex.schedulers.Schedulers;
import unnamed.TickConsumer;
import io.reactivex.disposables.Disposable;

public class MusicLibraryDialog
        extends BaseDialog
        implements MusicLibraryCallback {
    /**
     * Player view height in pixels, read when the player is first revealed and used as the list's
     * bottom padding.
     */
    public int playerHeight = 0;
    public MusicLibraryAdapter adapter;
    public MusicPlayer playbackController;
    /**
     * The last track passed to onMusicSelected, or null before any selection.
     */
    public Music currentMusic;
    /**
     * The current tick subscription; each startProgress replaces it, and both stopProgress and
     * onMusicPaused dispose it.
     */
    public Disposable progressDisposable;
    /**
     * Must be set before apply is tapped, to an object that onClick can cast to
     * LibraryApplyCallback with an EnhanceActivity owner.
     */
    public Listener listener;
    public MusicLibraryPresenter presenter;
    @BindView(R.id.btn_play)
    public ImageView btnPlay;
    public Activity activity;
    @BindView(R.id.rcv_music)
    public RecyclerView rcvMusic;
    @BindView(R.id.txt_music_status)
    public TextView txtMusicInfo;
    @BindView(R.id.txt_music_name)
    public TextView txtMusicName;
    @BindView(R.id.player_view)
    public View playerView;
    @BindView(R.id.progress_view)
    public HorizontalProgressView progressView;

    public MusicLibraryDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        this.adapter = new MusicLibraryAdapter(activity);
        this.presenter = new MusicLibraryPresenter(activity);
        this.presenter.view = this;
        this.playbackController = new MusicPlayer(activity);
        // For example, a display 2000 pixels tall gives a dialog 1300 pixels tall.
        int height = (int) (this.getContext().getResources().getDisplayMetrics().heightPixels * 0.65f);
        Window window = this.getWindow();
        if (window != null) {
            // The transparent background lets the layout's own shape show.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.DialogAnimation);
        }
        // Row taps in the adapter come back to this dialog's callback methods.
        this.adapter.listener = this;
        Animation animation = AnimationUtils.loadAnimation(this.getContext(), R.anim.slide_down);
        // The player view starts a slide-down animation as soon as the dialog is built;
        // PlayerSlideDownListener receives its events.
        animation.setAnimationListener(new PlayerSlideDownListener(this));
        this.playerView.startAnimation(animation);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_music_library;
    }

    @Override
    public final void onMusicSelected(Music music) {
        this.currentMusic = music;
        // The progress bar's maximum is the track's duration.
        this.progressView.setMax(music.duration);
        // This block runs only until the player has been shown once.
        if (this.playerView.getVisibility() == View.INVISIBLE) {
            // first selection: reveal the player and keep the list clear of it
            this.playerView.setVisibility(View.VISIBLE);
            // The height is valid here because an INVISIBLE view still takes part in layout.
            this.playerHeight = this.playerView.getHeight();
            int n = this.activity.getResources().getDimensionPixelSize(R.dimen._15sdp);
            Animation animation = AnimationUtils.loadAnimation(this.getContext(), R.anim.slide_up);
            this.playerView.startAnimation(animation);
            // Bottom padding equal to the player height, with clipToPadding off, lets rows scroll
            // behind the player and lets the last row stop above it; for example, a 300 px player
            // gives a 300 px bottom inset.
            this.rcvMusic.setPadding(n, 0, n, this.playerHeight);
            this.rcvMusic.setClipToPadding(false);
            n = this.adapter.selectedPosition;
            // Scrolls the selected row back into view, since the padding has just shrunk the
            // visible area.
            if (n > -1) {
                this.rcvMusic.smoothScrollToPosition(n);
            }
        }
        // Stops the old track and cancels its ticks before the new path and uri are set, so only
        // one tick subscription runs; the paused text and icon it sets are overwritten below.
        this.stopProgress();
        this.playbackController.path = music.path;
        this.playbackController.uri = music.uri;
        if (this.currentMusic != null) {
            this.txtMusicName.setText(music.name);
            this.txtMusicInfo.setText(this.getContext().getString(R.string.now_playing));
        }
        this.btnPlay.setImageResource(R.drawable.ic_pause_circle);
        this.playbackController.play(music.assetsPath);
        this.startProgress();
    }

    @Override
    public final void onMusicResumed(Music music) {
        if (this.currentMusic != null) {
            this.txtMusicInfo.setText(this.getContext().getString(R.string.now_playing));
        }
        this.btnPlay.setImageResource(R.drawable.ic_pause_circle);
        // Old ticks were disposed on pause, so a fresh subscription starts here.
        this.playbackController.resume();
        this.startProgress();
    }

    @Override
    public final void onMusicsLoaded(List<Music> list) {
        // Appends to any tracks already present; the adapter is attached to the list only after
        // data arrives.
        this.adapter.musics.addAll(list);
        this.adapter.notifyDataSetChanged();
        this.rcvMusic.setAdapter(this.adapter);
    }

    @OnClick({R.id.btn_play, R.id.btn_close, R.id.btn_apply})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_apply) {
            // Apply does nothing until a track has been selected.
            if (this.currentMusic == null) {
                return;
            }
            // Dismissing the dialog calls onStop, which stops playback here before the track is
            // passed on.
            this.dismiss();
            Listener listener = this.listener;
            Music music = this.currentMusic;
            // The rest of this branch edits the enhance screen's own MusicAdapter, reached through
            // the listener's owner, not this dialog's adapter.
            MusicAdapter musicAdapter = ((EnhanceActivity) ((LibraryApplyCallback) listener).owner).musicAdapter;
            // Clears the flags of the enhance list's current selection without repainting; the row
            // is repainted below.
            int selected = musicAdapter.selectedPosition;
            if (selected != -1) {
                ((Music) musicAdapter.musics.get(selected)).playing = false;
                ((Music) musicAdapter.musics.get(musicAdapter.selectedPosition)).selected = false;
            }
            // look the chosen track up by name in the main music list
            int index = 0;
            // Linear search by track name; index ends as -1 if no entry matches.
            while (true) {
                if (index >= musicAdapter.musics.size()) {
                    index = -1;
                    break;
                }
                if (music.name.equals(((Music) musicAdapter.musics.get(index)).name)) {
                    break;
                }
                index++;
            }
            // the applied track is placed at position 2
            if (index == -1) {
                // When the track is absent it is inserted at index 2, which needs at least two
                // entries already in the list, or add throws IndexOutOfBoundsException.
                musicAdapter.musics.add(2, music);
                musicAdapter.notifyDataSetChanged();
            }
            // When the track is found at index 5, it is removed and reinserted at 2, shifting
            // entries 2 to 4 down by one; an index of 0, 1 or 2 leaves the list unchanged.
            if (index > 2) {
                musicAdapter.musics.remove(index);
                musicAdapter.musics.add(2, music);
                musicAdapter.notifyDataSetChanged();
            }
            // Clears the flags at the stored selected index again and repaints that row, since the
            // earlier reset sent no notification.
            int previous = musicAdapter.selectedPosition;
            if (previous != -1) {
                ((Music) musicAdapter.musics.get(previous)).selected = false;
                ((Music) musicAdapter.musics.get(musicAdapter.selectedPosition)).playing = false;
                musicAdapter.notifyItemChanged(musicAdapter.selectedPosition);
            }
            // Index 2 always becomes the enhance list's selected and playing entry, whichever
            // branch ran above.
            musicAdapter.selectedPosition = 2;
            ((Music) musicAdapter.musics.get(2)).selected = true;
            ((Music) musicAdapter.musics.get(2)).playing = true;
            musicAdapter.notifyItemChanged(2);
            MusicAdapter.OnMusicSelectedListener musicListener = musicAdapter.listener;
            // applyMusic receives the Music now at index 2, but only when the enhance adapter has
            // a listener.
            if (musicListener != null) {
                Music applied = (Music) musicAdapter.musics.get(2);
                ((EnhanceActivity) musicListener).applyMusic(applied);
            }
            return;
        }
        // Close only dismisses; play toggles the selected row in the same way as that row's own
        // play button.
        if (id != R.id.btn_close) {
            if (id == R.id.btn_play) {
                if (this.currentMusic == null) {
                    return;
                }
                MusicLibraryAdapter adapter = this.adapter;
                // selectedPosition is valid here, because currentMusic is set only through
                // onMusicSelected, which is reached only after onItemClicked has set the index.
                Music music = (Music) adapter.musics.get(adapter.selectedPosition);
                // The adapter's listener is this dialog, so the pause and resume calls land in
                // onMusicPaused and onMusicResumed above.
                if (music.playing) {
                    music.playing = false;
                    adapter.listener.onMusicPaused();
                } else {
                    music.playing = true;
                    adapter.listener.onMusicResumed(music);
                }
                adapter.notifyItemChanged(adapter.selectedPosition);
            }
        } else {
            this.dismiss();
        }
    }

    @Override
    public final void onStop() {
        // Stopping the dialog, which also happens on dismiss, stops the player and ends the ticks.
        super.onStop();
        this.stopProgress();
    }

    @Override
    public final void onMusicPaused() {
        if (this.currentMusic != null) {
            this.txtMusicInfo.setText(this.getContext().getString(R.string.pause));
        }
        this.btnPlay.setImageResource(R.drawable.ic_play_circle);
        // The player is paused instead of stopped, so the later resume in onMusicResumed can
        // continue the track.
        this.playbackController.pause();
        if (this.progressDisposable != null) {
            this.progressDisposable.dispose();
        }
    }

    // ticks every 100 ms to update the playback progress
    public final void startProgress() {
        // Ticks are produced on the computation scheduler and delivered on the main thread, so the
        // consumer can update views.
        // The subscription is kept so that stopProgress and onMusicPaused can cancel it.
        this.progressDisposable = Flowable.interval(100L, 100L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TickConsumer(this, 11));
    }

    /**
     * Resets the status text and icon to the paused state and calls stop on the player, unlike
     * onMusicPaused, which calls pause.
     */
    public final void stopProgress() {
        if (this.currentMusic != null) {
            this.txtMusicInfo.setText(this.getContext().getString(R.string.pause));
        }
        this.btnPlay.setImageResource(R.drawable.ic_play_circle);
        this.playbackController.stop();
        if (this.progressDisposable != null) {
            this.progressDisposable.dispose();
        }
    }

    /**
     * Declares no methods; the apply path casts the listener to LibraryApplyCallback to reach its
     * owner.
     */
    public interface Listener {
    }
}
