/*
 * Forwards a row tap to the adapter's listener.
 */
package unnamed;

import android.view.View;

import com.jalnorex.speedmotion.data.model.Video;
import com.jalnorex.speedmotion.features.savevideo.SaveVideoAdapter;

/**
 * A tap on a saved video's row: opens the video, or in select mode toggles it.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final SaveVideoAdapter.VideoHolder holder;
    public final Video video;

    public ItemClickListener(SaveVideoAdapter.VideoHolder holder, Video video) {
        this.holder = holder;
        this.video = video;
    }

    @Override
    public void onClick(View view) {
        SaveVideoAdapter adapter = holder.adapter();
        // The third argument is true when the adapter is not in select mode. The position is read
        // at click time, and it can be RecyclerView.NO_POSITION (-1) while the row is being
        // rebound.
        adapter.listener.onVideoClicked(video, holder.getAdapterPosition(), !adapter.isSelectMode);
    }
}
