package unnamed;

import com.jalnorex.speedmotion.features.edit.edit2.EditActivity;

/** ClickHandler under the name the speed editor also uses. */
public final class ClickAction extends ClickHandler {
    public ClickAction(EditActivity activity, int code) {
        super(activity, code);
    }
}
