/*
 * Shows a list of effect items, each with a name, an animated GIF preview chosen by position, and
 * a selection marker with a remove button. selectedPosition tracks the selected item, with -1
 * meaning none. Taps reach the holder through ItemClickListener and ButtonRemoveListener. The
 * holder then updates the item's selected flag and redraws the affected rows, and when a listener
 * is set it drives the EnhanceActivity preview: the effect type on the video view, the seek to the
 * trim start, the effect bar's visibility and speedPhase. The listener is cast to EnhanceActivity,
 * so any other listener type fails that cast.
 */
package com.jalnorex.speedmotion.features.edit;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.customview.CircleImageView;
import com.jalnorex.speedmotion.features.edit.enhance.EnhanceActivity;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

import unnamed.AnalyticsEvent;
import unnamed.EffectItem;

public final class EffectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A raw list of EffectItem objects, and each use casts an element back. List order decides
     * both the GIF file and the effect type.
     */
    public ArrayList effects = new ArrayList<>();
    public int selectedPosition = -1;
    public Activity activity;
    public EffectListener listener;
    /**
     * Width in pixels used to size each item. It is read when a holder is created, so it must be
     * set before the list lays out, or items get zero size.
     */
    public int containerWidth = 0;

    public interface EffectListener {
    }

    public EffectAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.item_effect, parent, false);
        return new EffectHolder(v);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        EffectHolder effectHolder = ((EffectHolder) holder);
        // Stores the bound position for the click handlers, and each bind refreshes it.
        effectHolder.position = position;
        EffectItem effect = (EffectItem) effects.get(position);
        effectHolder.txtEffectName.setText(effect.name);

        // GIF files are numbered from 1, so position 0 loads effect_icon_1.gif. Using the
        // application context ties the Glide request to the application's lifecycle rather than
        // the activity's.
        Glide.with(activity.getApplicationContext()).asGif()
                .load("file:///android_asset/gifs/effect_icon_" + (position + 1) + ".gif")
                .into(effectHolder.imgPreview);

        // Both branches set visibility, so a recycled holder never keeps the marker from the item
        // it showed before.
        if (effect.selected) {
            effectHolder.selectView.setVisibility(View.VISIBLE);
            effectHolder.btnRemove.setVisibility(View.VISIBLE);
        } else {
            effectHolder.selectView.setVisibility(View.INVISIBLE);
            effectHolder.btnRemove.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final int getItemCount() {
        return effects.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return 0;
    }

    public class EffectHolder extends RecyclerView.ViewHolder {
        public int position;

        @BindView(R.id.img_preview)
        public CircleImageView imgPreview;
        @BindView(R.id.txt_effect_name)
        public TextView txtEffectName;
        @BindView(R.id.select_view)
        public View selectView;
        @BindView(R.id.btn_remove)
        public View btnRemove;

        public EffectHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // Each item is a quarter of containerWidth wide and 0.3 of it tall; for example, 400
            // px gives 100 by 120.
            v.getLayoutParams().width = (int) (containerWidth * 0.25f);
            v.getLayoutParams().height = (int) (containerWidth * 0.3f);
            v.requestLayout();

        }

        @OnClick(R.id.btn_remove)
        public void onButtonRemoveClicked() {
            // Clears the selection and stops the effect. The preview returns to trimStartTime, the
            // effect bar hides, and effect type 0 turns the effect off.
            selectedPosition = -1;
            EffectItem effect = (EffectItem) effects.get(position);
            effect.selected = false;
            notifyItemChanged(position);
            if (listener != null) {
                EnhanceActivity enhanceActivity = (EnhanceActivity) listener;
                enhanceActivity.seekToTrimStart();
                enhanceActivity.videoSeekBar.setCurrentDuration(enhanceActivity.trimStartTime);
                enhanceActivity.videoSeekBar.effectBar.setVisibility(View.INVISIBLE);
                enhanceActivity.speedPhase = 0;
                enhanceActivity.videoView.setEffectType(0);
            }
        }

        @OnClick(R.id.item_layout)
        public void onItemClicked() {
            // Deselects the previously selected row first, whichever row that is.
            if (selectedPosition != -1) {
                EffectItem selectedEffect = (EffectItem) effects.get(selectedPosition);
                selectedEffect.selected = false;
                notifyItemChanged(selectedPosition);
            }
            // Tapping the already selected item toggles it off through the same path as the remove
            // button.
            if (selectedPosition == position) {
                selectedPosition = -1;
                onButtonRemoveClicked();
            } else {
                selectedPosition = position;
                EffectItem effect = (EffectItem) effects.get(position);
                effect.selected = true;
                notifyItemChanged(selectedPosition);
                if (listener != null) {
                    EnhanceActivity enhanceActivity = (EnhanceActivity) listener;
                    enhanceActivity.hasEdits = true;
                    // Only the first two positions log an analytics event.
                    if (position == 0) {
                        enhanceActivity.analytics.logEvent(new AnalyticsEvent("EnhanceScr_ButtonEffectSlide_Clicked", new Bundle()));
                    } else if (position == 1) {
                        enhanceActivity.analytics.logEvent(new AnalyticsEvent("EnhanceScr_ButtonEffectZoomin_Clicked", new Bundle()));
                    }
                    // effect types are 1-based; 0 means no effect
                    enhanceActivity.videoView.setEffectType(position + 1);
                    // Restarts the preview from trimStartTime, shows the effect bar, and resets
                    // speedPhase.
                    enhanceActivity.seekToTrimStart();
                    enhanceActivity.videoSeekBar.setCurrentDuration(enhanceActivity.trimStartTime);
                    enhanceActivity.videoSeekBar.effectBar.setVisibility(View.VISIBLE);
                    enhanceActivity.speedPhase = 0;
                }
            }
        }
    }
}
