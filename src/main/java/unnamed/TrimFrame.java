/*
 * A mutable bag of drawing state. Rectangles and paints start empty, with default Paint settings,
 * and the line points start as an empty list; nothing in this class fills or draws them.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * What a TrimBar paints behind its thumbs when it has one: a background, guide lines, the parts
 * left and right of the trim and the kept part between this frame's own thumbs.
 */
public final class TrimFrame {
    public RectF backgroundRect = new RectF();
    public Paint backgroundPaint = new Paint();
    public List<PointF> linePoints = new ArrayList<>();
    public Paint linePaint = new Paint();
    public RectF leftRect = new RectF();
    public RectF selectedRect = new RectF();
    public RectF rightRect = new RectF();
    public Paint framePaint = new Paint();
    /**
     * Unlike the other fields, both thumbs start null and must be assigned before use.
     */
    public ThumbDrawable leftThumb;
    public ThumbDrawable rightThumb;
}
