/*
 * Handles a long press on a target view by logging the captured action with the owner's event
 * tracker, opening the menu through the click listener held by the wrapper, and then running the
 * owner's action handler once for each entry in the captured list. Every input is captured when
 * the listener is built, and the press is always reported as consumed, so the view does not also
 * treat it as a normal click.
 */
package unnamed;

import android.view.View;

import java.util.List;
import java.util.UUID;

public final class OverflowLongClickListener implements View.OnLongClickListener {
    public final OverflowMenuController owner;
    public final DivAction action;
    public final DivView divView;
    public final OverflowMenuWrapper overflowMenuWrapper;
    public final View target;
    public final List actionList;

    public OverflowLongClickListener(OverflowMenuController overflowMenuController, DivAction divAction, DivView divView, OverflowMenuWrapper overflowMenuWrapper, View view, List list) {
        this.owner = overflowMenuController;
        this.action = divAction;
        this.divView = divView;
        this.overflowMenuWrapper = overflowMenuWrapper;
        this.target = view;
        this.actionList = list;
    }

    @Override
    public final boolean onLongClick(View view) {
        OverflowMenuController overflowMenuController = this.owner;
        DivAction divAction = this.action;
        DivView divView = this.divView;
        OverflowMenuWrapper overflowMenuWrapper = this.overflowMenuWrapper;
        View view2 = this.target;
        List list = this.actionList;
        // Each captured reference except the action is checked here, and a null one throws before
        // anything is tracked or opened; the action itself goes unchecked into track().
        KotlinIntrinsics.checkNotNullParameter(overflowMenuController, "this$0");
        KotlinIntrinsics.checkNotNullParameter(divView, "$divView");
        KotlinIntrinsics.checkNotNullParameter(overflowMenuWrapper, "$overflowMenuWrapper");
        KotlinIntrinsics.checkNotNullParameter(view2, "$target");
        KotlinIntrinsics.checkNotNullExpressionValue(UUID.randomUUID().toString(), "randomUUID().toString()");
        overflowMenuController.eventTracker.track(divAction, divView.getExpressionResolver());
        MenuItemClickListener menuItemClickListener = (MenuItemClickListener) overflowMenuWrapper.get();
        menuItemClickListener.onClick(view2);
        // handle() is called without the listed action, so the list only sets how many times the
        // handler runs; an empty list means it never runs.
        for (DivAction listedAction : (Iterable<DivAction>) list) {
            overflowMenuController.actionHandler.handle();
        }
        return true;
    }
}
