/*
 * View target that also keeps its ListView under its own type.
 */
package unnamed;

import android.widget.ListView;

public final class ListViewTarget extends ViewTargetBase {
    public final ListView listView;

    public ListViewTarget(ListView listView) {
        super(listView);
        this.listView = listView;
    }
}
