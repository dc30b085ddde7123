/*
 * Forwards a long press to the adapter's listener with the video and its position at that moment.
 */
package unnamed;

import android.view.View;

import com.jalnorex.speedmotion.data.model.Video;
import com.jalnorex.speedmotion.features.savevideo.SaveVideoAdapter;

/**
 * A long press on a saved video's row: the screen enters select mode with that video selected.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final SaveVideoAdapter.VideoHolder holder;
    public final Video video;

    public ItemLongClickListener(SaveVideoAdapter.VideoHolder holder, Video video) {
        this.holder = holder;
        this.video = video;
    }

    @Override
    public boolean onLongClick(View view) {
        holder.adapter().listener.onVideoLongClicked(video, holder.getAdapterPosition());
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
