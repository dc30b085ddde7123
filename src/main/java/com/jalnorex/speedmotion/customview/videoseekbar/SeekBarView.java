/*
 * A LinearLayout holding two draggable thumbs, an ArrowLeft and a SeekBarThumbs, plus a
 * PositionController. setMaxDuration must be called first: it stores the duration, and on the next
 * global layout it builds the thumbs and the controller for this view, then unregisters itself.
 * Until then, touches are consumed without effect and setCurrentPosition only stores its value.
 * onTouchEvent picks a thumb on ACTION_DOWN from the touch point, moves it on ACTION_MOVE while
 * keeping at least spacing between the two thumbs, and clears the choice on ACTION_UP.
 */
package com.jalnorex.speedmotion.customview.videoseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import unnamed.ArrowLeft;
import unnamed.PositionController;
import unnamed.SeekBarThumbs;

public class SeekBarView extends LinearLayout {
    public static final int DEFAULT_VALUE;
    public int maxDuration = 0;
    /**
     * -1 while no thumb is held, 0 for the left thumb, 1 for the right; set on ACTION_DOWN and
     * reset on ACTION_UP.
     */
    public int dragState = -1;
    /**
     * Holds a position that arrives before layout has created the controller.
     */
    public long currentPosition = 0;
    public PositionController positionController;
    public ArrowLeft arrowLeft;
    public SeekBarThumbs arrowRight;

    static {
        DEFAULT_VALUE = 0;
    }

    public SeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        canvas.save();
        canvas.restore();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Until layout builds the thumbs there is nothing to drag.
        if (arrowLeft == null) {
            return true;
        }

        if (action == MotionEvent.ACTION_DOWN) {
            // The left thumb is tested first, so a point inside both rects picks the left one; a
            // touch outside both leaves dragState as it was.
            if (arrowLeft.rect.contains(event.getX(), event.getY())) {
                dragState = 0;
            } else if (arrowRight.centerRect.contains(event.getX(), event.getY())) {
                dragState = 1;
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (dragState == 0) {
                ArrowLeft left = arrowLeft;
                float x = event.getX();
                SeekBarThumbs right = arrowRight;
                RectF rightRect = right.centerRect;
                // The left arrow may not pass the right arrow
                float maxX = rightRect.left - left.spacing - left.width / 4.0F;
                if (x > maxX) {
                    x = maxX;
                }
                // The thumb moves only when the clamped x lies left of its current right edge.
                if (left.rect.right - x > 0.0F) {
                    left.updatePosition(x);
                }
                RectF leftRect = left.rect;
                float leftRight = leftRect.right;
                float rightLeft = rightRect.left;
                float spacing = left.spacing;
                // If the gap after the move is still wider than spacing, the position stands;
                // otherwise the rect is snapped so it ends exactly spacing before the right thumb,
                // and arrowRect is rebuilt from that edge.
                if (leftRight < rightLeft - spacing) {
                    left.updatePosition(x);
                } else {
                    RectF currentRightRect = right.centerRect;
                    float newLeft = currentRightRect.left - spacing;
                    float width = left.width;
                    leftRect.left = newLeft - width;
                    float edge = currentRightRect.left - spacing;
                    leftRect.right = edge;
                    RectF arrowRect = left.arrowRect;
                    float quarter = width / 4.0F;
                    // With edge 490 and width 40, arrowRect spans 490 - 20 + 10 = 480 to 500.
                    arrowRect.left = edge - width / 2.0F + quarter;
                    arrowRect.right = quarter + edge;
                }
                SeekBarView seekBar = left.seekBarView;
                seekBar.getWidth();
                seekBar.arrowLeft.getThumbWidth();
                seekBar.arrowRight.getThumbWidth();
                ArrowLeft seekBarLeft = seekBar.arrowLeft;
                float leftEdge = seekBarLeft.rect.right;
                seekBarLeft.getThumbWidth();
            }
            if (dragState == 1) {
                SeekBarThumbs right = arrowRight;
                float x = event.getX();
                ArrowLeft left = arrowLeft;
                RectF leftRect = left.rect;
                // The right arrow may not pass the left arrow
                float minEdge = leftRect.right + right.spacing;
                // For example, with leftRect.right 200, spacing 10 and width 40, minX is 210 + 10
                // = 220.
                float minX = right.width / 4.0F + minEdge;
                if (x < minX) {
                    x = minX;
                }
                // The thumb moves only when x lies right of its current left edge.
                if (x - right.centerRect.left > 0.0F) {
                    right.updatePosition(x);
                }
                float leftRight = leftRect.right;
                float spacing = right.spacing;
                RectF rightRect = right.centerRect;
                // Snaps the right thumb to start exactly spacing past the left thumb, one width
                // wide, whenever the gap is not larger than spacing.
                if (leftRight + spacing < rightRect.left) {
                    right.updatePosition(x);
                } else {
                    float edge = left.rect.right + spacing;
                    rightRect.left = edge;
                    float width = right.width;
                    rightRect.right = edge + width;
                    RectF arrowRect = right.arrowRect;
                    float quarter = width / 4.0F;
                    // With edge 210 and width 40, arrowRect spans 210 - 10 = 200 to 20 + 210 - 10
                    // = 220.
                    arrowRect.left = edge - quarter;
                    arrowRect.right = width / 2.0F + rightRect.left - quarter;
                }
                SeekBarView seekBar = right.seekBarView;
                seekBar.getWidth();
                seekBar.arrowLeft.getThumbWidth();
                seekBar.arrowRight.getThumbWidth();
                SeekBarThumbs seekBarRight = seekBar.arrowRight;
                float rightEdge = seekBarRight.centerRect.left;
                seekBarRight.getThumbWidth();
            }
            // Redraws after every move event, even when no thumb is held.
            invalidate();
        } else if (action == MotionEvent.ACTION_UP) {
            dragState = -1;
        }
        // Returning true for every event, ACTION_DOWN included, keeps this view receiving the rest
        // of the gesture.
        return true;
    }

    /**
     * Right limit of the track, the view width minus the right thumb's width; it needs the thumbs
     * that setMaxDuration's layout pass creates.
     */
    public float getEndPosition() {
        return getWidth() - arrowRight.getThumbWidth();
    }

    public float getStartPosition() {
        return arrowLeft.getThumbWidth();
    }


    public long getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(int duration) {
        this.maxDuration = duration;

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                // Removed first so the thumbs and controller are built once, on the first layout
                // after this call.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int defaultValue = SeekBarView.DEFAULT_VALUE;
                new Rect(0, 0, getWidth(), getHeight());
                // Created only inside the layout callback, so this view already has its measured
                // width and height when they are constructed.
                arrowLeft = new ArrowLeft(SeekBarView.this);
                arrowRight = new SeekBarThumbs(SeekBarView.this);
                positionController = new PositionController(SeekBarView.this);
                invalidate();
            }
        });
    }

    public void setVideoSpeed(float speed) {
    }

    public void setCurrentPosition(long currentPosition) {
        // Before layout has created the controller, the position is only stored in the field.
        if (positionController == null) {
            this.currentPosition = currentPosition;
            return;
        }

        positionController.setPosition(currentPosition);
        invalidate();
    }

    public ArrowLeft getArrowLeft() {
        return arrowLeft;
    }

    public SeekBarThumbs getArrowRight() {
        return arrowRight;
    }

    /**
     * Width between the two thumbs: a 1000 px view with thumbs 40 px wide gives 1000 - 80 = 920.
     */
    public float getFrameBarWidth() {
        return getWidth() - (arrowLeft.getThumbWidth() + arrowRight.getThumbWidth());
    }
}
