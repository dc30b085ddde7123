package unnamed;

import com.jalnorex.slowmotion.fastmotion.video.R;

/** The attribute sets of the app's own views, as their code names them. */
public final class StyleableIds {
    /** 0 default label index, 1 stroke, 2 padding, 3 label colour, 4 text size. */
    public static final int[] SpeedView = R.styleable.SpeedView;

    private StyleableIds() {
    }
}
