/*
 * Backs the music picker list. Row 0 is a none choice, row 1 opens the music library, and every
 * later row is a track with select, play and license controls. Each row is one entry of musics,
 * and selectedPosition tracks the single selected entry. A selection change clears the old entry's
 * selected and playing flags, sets them on the new one, rebinds both rows and hands the new entry
 * to the listener. The listener is cast to EnhanceActivity wherever it is used, so the adapter
 * drives that activity's player, audio controller, presenter and library dialog directly.
 */
package com.jalnorex.speedmotion.features.edit.music;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.data.model.Music;
import com.jalnorex.speedmotion.features.edit.enhance.EnhanceActivity;
import com.jalnorex.speedmotion.features.edit.library.MusicLibraryDialog;

import java.util.ArrayList;

import unnamed.ActivityCallback;
import unnamed.ArtistLicenseLinkClickListener;
import unnamed.LicenseLinkClickListener;
import unnamed.AnalyticsEvent;
import unnamed.SwitchingCallback;
import unnamed.LicenseOkClickListener;
import io.reactivex.schedulers.Schedulers;
import unnamed.Analytics;
import io.reactivex.disposables.Disposable;
import unnamed.EnhancePresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import unnamed.ResultCallback;
import unnamed.MusicLibraryPresenter;
import io.reactivex.BackpressureStrategy;

public final class MusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public Activity activity;
    /**
     * Holds one entry per row, indexed by adapter position; index 1 must exist for the library row
     * even though bind never reads it. The list is raw, so every read casts to Music.
     */
    public ArrayList musics;
    /**
     * Index of the selected row, starting at 0, the none row. The click handlers also treat -1 as
     * no selection, and the play helpers skip both 0 and -1 through their greater-than-zero check.
     */
    public int selectedPosition;
    /**
     * Set from outside; every use casts it to EnhanceActivity, so any other implementation fails
     * with ClassCastException on the first click that reaches it.
     */
    public MusicAdapter.OnMusicSelectedListener listener;
    public Analytics analytics;

    public MusicAdapter(Activity activity) {
        this.musics = new ArrayList();
        this.selectedPosition = 0;
        this.analytics = Analytics.instance;
        this.activity = activity;
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_subtract);
        new ImageSpan(activity, bitmap);
    }

    /**
     * Clears the playing flag of the selected track and rebinds its row so the play icon returns;
     * for example, with selectedPosition 3, entry 3 stops showing the pause icon. The check skips
     * the none row and the -1 value.
     */
    public final void stopCurrentPlay() {
        if (this.selectedPosition > 0) {
            ((Music)this.musics.get(this.selectedPosition)).playing = false;
            this.notifyItemChanged(this.selectedPosition);
        }

    }

    /**
     * Mirrors stopCurrentPlay by marking the selected track as playing so its row shows the pause
     * icon; it changes only the flag and the row, not any player.
     */
    public final void startCurrentPlay() {
        if (this.selectedPosition > 0) {
            ((Music)this.musics.get(this.selectedPosition)).playing = true;
            this.notifyItemChanged(this.selectedPosition);
        }

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof MusicAdapter.NoneMusicHolder) {
            ((MusicAdapter.NoneMusicHolder)viewHolder).position = position;
            // Both branches set the background and the icon, because holders are recycled and
            // would otherwise keep the previous row's look.
            if (((Music)this.musics.get(position)).selected) {
                ((MusicAdapter.NoneMusicHolder)viewHolder).itemLayout.setBackgroundResource(R.drawable.bg_music_dark_selected);
                ((MusicAdapter.NoneMusicHolder)viewHolder).btnChoice.setImageResource(R.drawable.ic_circle_checked);
            } else {
                ((MusicAdapter.NoneMusicHolder)viewHolder).itemLayout.setBackgroundResource(R.drawable.bg_music_dark_unselect);
                ((MusicAdapter.NoneMusicHolder)viewHolder).btnChoice.setImageResource(R.drawable.ic_circle_uncheck);
            }
        } else if (!(viewHolder instanceof MusicAdapter.MusicLibraryHolder)) {
            ((MusicAdapter.MusicHolder)viewHolder).position = position;
            Music music = (Music)this.musics.get(position);
            String name = music.name;
            // Names containing license show the license button, and the -license suffix is
            // stripped for display; for example, Sunrise-license is shown as Sunrise with the
            // button visible. The else branch hides the button again on recycled rows.
            if (name.contains("license")) {
                name = name.replace("-license", "");
                ((MusicAdapter.MusicHolder)viewHolder).btnLicense.setVisibility(View.VISIBLE);
            } else {
                ((MusicAdapter.MusicHolder)viewHolder).btnLicense.setVisibility(View.GONE);
            }
            ((MusicAdapter.MusicHolder)viewHolder).txtMusicName.setText(name);
            ((MusicAdapter.MusicHolder)viewHolder).txtTime.setText(music.formatDuration());
            if (music.selected) {
                ((MusicAdapter.MusicHolder)viewHolder).itemLayout.setBackgroundResource(R.drawable.bg_music_dark_selected);
                ((MusicAdapter.MusicHolder)viewHolder).btnChoice.setImageResource(R.drawable.ic_circle_checked);
            } else {
                ((MusicAdapter.MusicHolder)viewHolder).itemLayout.setBackgroundResource(R.drawable.bg_music_dark_unselect);
                ((MusicAdapter.MusicHolder)viewHolder).btnChoice.setImageResource(R.drawable.ic_circle_uncheck);
            }

            // Shows the pause icon while the entry is flagged playing and the play icon otherwise;
            // onPlayClicked and the stop and start helpers flip this flag and then rebind the row.
            if (music.playing) {
                ((MusicAdapter.MusicHolder)viewHolder).btnPlay.setImageResource(R.drawable.ic_pause);
            } else {
                ((MusicAdapter.MusicHolder)viewHolder).btnPlay.setImageResource(R.drawable.ic_play_white);
            }
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types come from getItemViewType: 0 inflates the none row, 2 the library row, and
        // any other value a track row.
        if (viewType == 0) {
            View itemView = LayoutInflater.from(this.activity).inflate(R.layout.item_music_none, parent, false);
            return new MusicAdapter.NoneMusicHolder(itemView);
        } else {
            if (viewType == 2) {
                View itemView = LayoutInflater.from(this.activity).inflate(R.layout.item_music_library, parent, false);
                return new MusicAdapter.MusicLibraryHolder(itemView);
            } else {
                View itemView = LayoutInflater.from(this.activity).inflate(R.layout.item_music_dark, parent, false);
                return new MusicAdapter.MusicHolder(itemView);
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Counts every entry, so the none row and the library row need entries in musics too.
        return this.musics.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Row types are fixed by position: position 0 gives type 0 (none), position 1 gives type 2
        // (library), and any later position, such as 5, gives type 1 (track).
        if (position == 0) {
            return 0;
        } else {
            return position == 1 ? 2 : 1;
        }
    }

    public class MusicLibraryHolder extends RecyclerView.ViewHolder {
        public MusicLibraryHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Logs the event, then pauses the video preview and any track preview, so neither keeps
         * playing under the library dialog. It then opens a new dialog whose list is loaded in the
         * background. With no listener set, only the analytics event happens.
         */
        @OnClick
        public void onLibraryClicked() {
            analytics.logEvent(new AnalyticsEvent("EnhanceScr_ButtonLoadLibrary_Clicked", new Bundle()));
            if (MusicAdapter.this.listener != null) {
                EnhanceActivity enhanceActivity = (EnhanceActivity)MusicAdapter.this.listener;
                enhanceActivity.pauseForMusicPreview();
                enhanceActivity.musicAdapter.stopCurrentPlay();
                // A new dialog is created on each click and stored on the activity, replacing any
                // earlier reference.
                enhanceActivity.musicLibraryDialog = new MusicLibraryDialog(enhanceActivity);
                MusicLibraryDialog musicLibraryDialog = enhanceActivity.musicLibraryDialog;

                musicLibraryDialog.listener = new ActivityCallback(enhanceActivity, 9);
                // Start loading the library's music and keep the subscription in the presenter
                MusicLibraryPresenter presenter = musicLibraryDialog.presenter;
                // Loading runs on the io scheduler and results arrive on the main thread; BUFFER
                // keeps every emitted item if the subscriber falls behind.
                Disposable subscription = Flowable.create(new SwitchingCallback(presenter, 10), BackpressureStrategy.BUFFER)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResultCallback(presenter, 11));
                presenter.subscriptions.add(subscription);
                musicLibraryDialog.show();
            }

        }
    }

    /**
     * Declares no methods; callers cast the listener to EnhanceActivity to reach applyMusic, the
     * player and the presenter.
     */
    public interface OnMusicSelectedListener {
    }

    public class NoneMusicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_layout)
        public View itemLayout;
        @BindView(R.id.btn_choice)
        public ImageView btnChoice;
        /**
         * Adapter position from the last bind; the click handler indexes musics with it.
         */
        public int position;

        public NoneMusicHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * A tap on the already selected row does nothing beyond the analytics event. Otherwise the
         * previous entry loses selected and playing, this entry gains both, both rows rebind, and
         * the entry is passed to applyMusic when a listener is set. For example, with track 3
         * selected, a tap here clears entry 3, selects entry 0 and rebinds rows 3 and 0.
         */
        @OnClick
        public void onItemClicked() {
            analytics.logEvent(new AnalyticsEvent("EditScr_ButtonNone_Clicked1", new Bundle()));
            if (selectedPosition != position) {
                // -1 means nothing was selected, so there is no previous row to clear or rebind.
                if (selectedPosition != -1) {
                    ((Music)musics.get(selectedPosition)).selected = false;
                    ((Music)musics.get(selectedPosition)).playing = false;
                    notifyItemChanged(selectedPosition);
                }

                selectedPosition = position;
                ((Music)musics.get(selectedPosition)).selected = true;
                ((Music)musics.get(position)).playing = true;
                notifyItemChanged(position);
                OnMusicSelectedListener listener = MusicAdapter.this.listener;
                if (listener != null) {
                    Music music = (Music)musics.get(position);
                    ((EnhanceActivity)listener).applyMusic(music);
                }
            }

        }
    }

    public class MusicHolder extends RecyclerView.ViewHolder {
        public int position;
        @BindView(R.id.item_layout)
        public View itemLayout;
        @BindView(R.id.txt_music_name)
        public TextView txtMusicName;
        @BindView(R.id.btn_choice)
        public ImageView btnChoice;
        @BindView(R.id.btn_play)
        public ImageView btnPlay;
        @BindView(R.id.txt_time)
        public TextView txtTime;
        @BindView(R.id.layout_music_name)
        public View layoutMusicName;
        @BindView(R.id.btn_license)
        public ImageView btnLicense;

        public MusicHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Toggles preview playback of this track when it is already selected. On an unselected
         * track it falls through to onItemClicked, which selects the track and marks it playing.
         */
        @OnClick
        public void onPlayClicked() {
            Music music = (Music)musics.get(position);
            if (music.selected) {
                // Pausing goes through the activity's pauseForMusicPreview, while resuming is done
                // inline below.
                if (music.playing) {
                    music.playing = false;
                    ((EnhanceActivity)MusicAdapter.this.listener).pauseForMusicPreview();
                } else {
                    music.playing = true;
                    EnhanceActivity enhanceActivity = (EnhanceActivity)MusicAdapter.this.listener;
                    // The video player is started only when it is idle, and the activity's play
                    // button and progress ticker are updated to match; when the video is already
                    // playing, only the audio is resumed.
                    if (!enhanceActivity.player.isPlaying()) {
                        enhanceActivity.player.setPlayWhenReady(true);
                        enhanceActivity.btnPlay.setImageResource(R.drawable.ic_pause);
                        enhanceActivity.startProgressTicker();
                    }
                    enhanceActivity.audioController.resume();
                }

                // Rebinds this row so the play or pause icon follows the new playing flag.
                notifyItemChanged(position);
            } else {
                this.onItemClicked();
            }

        }

        /**
         * Follows the same selection switch as in NoneMusicHolder, but logs a per-track event and
         * calls applyMusic without a null check, so the listener must be set before any track is
         * tapped.
         */
        @OnClick
        public void onItemClicked() {
            if (selectedPosition != position) {
                if (selectedPosition != -1) {
                    ((Music)musics.get(selectedPosition)).selected = false;
                    ((Music)musics.get(selectedPosition)).playing = false;
                    notifyItemChanged(selectedPosition);
                }

                selectedPosition = position;
                ((Music)musics.get(selectedPosition)).selected = true;
                ((Music)musics.get(position)).playing = true;
                notifyItemChanged(position);
                // Track rows start at position 2, so the logged number is the position minus one;
                // for example, position 2 logs EnhanceScr_ButtonMusic1_Clicked and position 5 logs
                // EnhanceScr_ButtonMusic4_Clicked.
                if (position > 1) {
                    int musicNumber = position - 1;
                    String eventName = "EnhanceScr_ButtonMusic" + musicNumber + "_Clicked";
                    analytics.logEvent(new AnalyticsEvent(eventName, new Bundle()));
                } else {
                    analytics.logEvent(new AnalyticsEvent("EnhanceScr_ButtonNone_Clicked", new Bundle()));
                }

                Music music = (Music)musics.get(position);
                ((EnhanceActivity)listener).applyMusic(music);
            }

        }

        /**
         * Builds the license dialog from its layout and wires its OK button and two link buttons
         * to listeners that receive the presenter. It stores the dialog on the presenter before
         * showing it.
         */
        @OnClick
        public void onLicenseClicked() {
            EnhancePresenter presenter = ((EnhanceActivity)listener).presenter;
            LayoutInflater inflater = LayoutInflater.from(presenter.context);
            // Inflated with a null parent because the dialog supplies the container, so any layout
            // params on the root are ignored.
            View view = inflater.inflate(R.layout.layout_license_dialog, null);
            view.findViewById(R.id.btn_ok).setOnClickListener(new LicenseOkClickListener(presenter, 1));
            view.findViewById(R.id.btn_license_link).setOnClickListener(new LicenseLinkClickListener(presenter, 2));
            view.findViewById(R.id.btn_artist_license_link).setOnClickListener(new ArtistLicenseLinkClickListener(presenter, 3));
            AlertDialog.Builder builder = new AlertDialog.Builder(presenter.context);
            builder.setView(view);
            presenter.dialog = builder.create();
            // getWindow may return null. When it doesn't, the title bar is removed and the window
            // background is made transparent, so only the inflated layout's own background shows.
            // requestFeature must run before the dialog installs its content, which is why it
            // comes before show.
            Window window = presenter.dialog.getWindow();
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            presenter.dialog.show();
        }
    }
}
