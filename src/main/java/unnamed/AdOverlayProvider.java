/*
 * Supplies the ad overlay info list and the view group that hosts the ads.
 */
package unnamed;

import android.view.ViewGroup;

import com.google.android.exoplayer2.ui.AdOverlayInfo;

import java.util.List;

public interface AdOverlayProvider {
    List<AdOverlayInfo> getAdOverlayInfos();

    ViewGroup getAdViewGroup();
}
