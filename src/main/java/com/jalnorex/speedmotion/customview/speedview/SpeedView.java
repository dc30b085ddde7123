/*
 * Draws a horizontal speed ruler of evenly spaced ticks with seven labelled major ticks from 0.25x
 * to 4x and lets the user drag a yellow marker along it. Each onDraw rebuilds points, one
 * SpeedValue per tick with its x position and speed values, and onTouchEvent later searches that
 * list. A drag stores a clamped touch position and redraws the marker there. On release the
 * nearest tick is found, an ObjectAnimator drives setMovePos to slide the marker onto that tick,
 * and the listener receives the tick's valueUnit. Touch handling therefore needs at least one draw
 * first, because the tick list only exists after onDraw.
 */
package com.jalnorex.speedmotion.customview.speedview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalnorex.slowmotion.fastmotion.video.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import unnamed.ErrorReporter;
import unnamed.SpeedChangeListener;
import unnamed.SpeedValue;

public class SpeedView extends View {
    public Paint tickPaint;
    public int viewHeight = 0;
    public Paint labelPaint;
    /**
     * One label per major tick, taken in order by labelIndex; entry 3 is shown as it stands, and
     * the others get an "x" suffix.
     */
    public String[] speedLabels = {"0.25", "0.3", "0.5", "Original", "2", "3", "4"};
    public String currentLabel;
    public int labelIndex = 0;
    public float currentX;
    public Paint markerPaint;
    public Path speedViewPath;
    public int defaultIndex;
    public int segmentCount;
    public float paddingX;
    public float stepWidth;
    public PointF touchPoint;
    public float animPos;
    public float strokeWidth;
    public int labelColor;
    public ArrayList<SpeedValue> points;
    public boolean isReleased;
    public PointF endPoint;
    public boolean isLocked;
    public SpeedValue currentPoint;
    public SpeedValue snapPoint;
    public float snapX;
    public SpeedChangeListener listener;
    public boolean isTouching;
    public float currentTouchX;
    public float speedUnit;
    public float slowSpeed;
    public float fastSpeed;

    public SpeedView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initAttributes(context, attributeSet);
    }

    public SpeedView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initAttributes(context, attributeSet);
    }

    /**
     * Reads colour, stroke, padding and default index from the SpeedView styleable and builds the
     * three paints used by onDraw.
     */
    public final void initAttributes(Context context, AttributeSet attributeSet) {
        if (attributeSet == null) {
            // A missing attribute set is rejected here instead of falling back to defaults.
            throw new IllegalArgumentException("Attributes should be provided to this view,");
        } else {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SpeedView);
            this.labelColor = typedArray.getColor(R.styleable.SpeedView_speedColor, getResources().getColor(R.color.whiteOpacity));
            this.strokeWidth = typedArray.getDimension(R.styleable.SpeedView_speedStroke, 5.0f);
            this.paddingX = typedArray.getDimension(R.styleable.SpeedView_speedPadding, 40.0f);
            this.defaultIndex = typedArray.getInteger(R.styleable.SpeedView_speedDefaultIndex, 2);
            // Only indices 0 to 6 match a label in speedLabels, so anything else falls back to 2,
            // the "0.5" tick.
            if (this.defaultIndex > 6 || this.defaultIndex < 0) {
                this.defaultIndex = 2;
            }
            typedArray.getDimension(R.styleable.SpeedView_speedTextSize, (int) ((context.getResources().getDisplayMetrics().scaledDensity * 18.0f) + 0.5f));
            typedArray.recycle();
            this.tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.tickPaint.setColor(Color.parseColor("#d1d1d1"));
            this.tickPaint.setStrokeWidth(this.strokeWidth);
            this.tickPaint.setStyle(Paint.Style.STROKE);
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "robotoregular.ttf");
            this.labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.labelPaint.setTypeface(typeface);
            this.labelPaint.setColor(this.labelColor);
            this.labelPaint.setTextAlign(Paint.Align.CENTER);
            this.markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.markerPaint.setColor(Color.parseColor("#f6bc25"));
            this.markerPaint.setStrokeWidth(this.strokeWidth);
            this.markerPaint.setStyle(Paint.Style.FILL);
            // 24 segments give 25 ticks (i = 0 to 24); every fourth is major, which yields exactly
            // seven majors to match the seven labels.
            this.segmentCount = 24;
            invalidate();
            return;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // These start values are reset on every draw, so the accumulating loop below produces the
        // same table each frame.
        this.speedUnit = 0.2375f;
        this.slowSpeed = -4.25f;
        this.fastSpeed = 0.75f;
        this.speedViewPath = new Path();
        this.viewHeight = getMeasuredHeight();
        // Usable width split into equal steps, e.g. (1080 - 2 * 40) / 24 ≈ 41.67 px per tick.
        this.stepWidth = (((float) getMeasuredWidth()) - (this.paddingX * 2.0f)) / ((float) this.segmentCount);
        this.labelPaint.setTextSize(this.viewHeight / 5.0f);
        this.points = new ArrayList<>();
        for (int i = 0; i <= this.segmentCount; i++) {
            this.currentPoint = new SpeedValue();
            // valueUnit steps 0.0125 for ticks 0-4 (0.25 to 0.3), 0.05 for 5-8 (up to 0.5) and
            // 0.125 for 9-11 (up to 0.875). From tick 12 it steps 0.25 from 1.0, so ticks 16, 20
            // and 24 hold 2, 3 and 4, matching their labels. valueSlowSpeed runs from -4.0 to
            // -1.25 over ticks 0-11 and then equals valueUnit.
            if (i < 5) {
                this.speedUnit += 0.0125f;
                this.slowSpeed += 0.25f;
                // Formatting with Locale.US rounds to four decimals and always uses a dot, so
                // Float.parseFloat can read the result back whatever the device locale.
                this.currentPoint.valueSlowSpeed = Float.parseFloat(String.format(Locale.US, "%.4f", this.slowSpeed));
                this.currentPoint.valueUnit = Float.parseFloat(String.format(Locale.US, "%.4f", this.speedUnit));
            } else if (i < 9) {
                this.speedUnit += 0.05f;
                this.slowSpeed += 0.25f;
                this.currentPoint.valueSlowSpeed = Float.parseFloat(String.format(Locale.US, "%.4f", this.slowSpeed));
                this.currentPoint.valueUnit = Float.parseFloat(String.format(Locale.US, "%.4f", this.speedUnit));
            } else if (i < 12) {
                this.speedUnit += 0.125f;
                this.slowSpeed += 0.25f;
                this.currentPoint.valueSlowSpeed = Float.parseFloat(String.format(Locale.US, "%.4f", this.slowSpeed));
                this.currentPoint.valueUnit = Float.parseFloat(String.format(Locale.US, "%.4f", this.speedUnit));
            } else {
                this.fastSpeed += 0.25f;
                this.currentPoint.valueUnit = Float.parseFloat(String.format(Locale.US, "%.4f", this.fastSpeed));
                this.currentPoint.valueSlowSpeed = Float.parseFloat(String.format(Locale.US, "%.4f", this.fastSpeed));
            }
            this.currentX = this.paddingX + (((float) i) * this.stepWidth);
            this.currentPoint.posX = this.currentX;
            // Every fourth tick is a labelled major tick
            if (i % 4 == 0) {
                // Label index 3 is the tick at i = 12 (value 1.0); it gets a white tick and no "x"
                // suffix.
                if (this.labelIndex == 3) {
                    this.currentLabel = this.speedLabels[this.labelIndex];
                    this.tickPaint.setColor(Color.parseColor("#ffffff"));
                } else {
                    this.currentLabel = this.speedLabels[this.labelIndex] + "x";
                    this.tickPaint.setColor(Color.parseColor("#80D1D1D1"));
                }
                this.labelPaint.setColor(Color.parseColor("#80FFFFFF"));
                float x = this.currentX;
                // The integer division happens before scaling; for a height of 150, major ticks
                // run from 60 to 100 px, minor ticks from 80 to 100 px, and labels sit at 135 px.
                canvas.drawLine(x, ((float) (this.viewHeight / 5)) * 2.0f, x, ((float) (this.viewHeight / 3)) * 2.0f, this.tickPaint);
                // The default marker, a triangle from h/15 down to h/5 plus a taller yellow tick,
                // is drawn only while no touch has begun.
                if (this.labelIndex == this.defaultIndex && !this.isTouching) {
                    float markerX = this.currentX;
                    this.speedViewPath.moveTo(markerX - (((float) this.viewHeight) / 10.0f), ((float) this.viewHeight) / 15.0f);
                    this.speedViewPath.lineTo((((float) this.viewHeight) / 10.0f) + markerX, ((float) this.viewHeight) / 15.0f);
                    this.speedViewPath.lineTo(markerX, ((float) this.viewHeight) / 5.0f);
                    this.speedViewPath.close();
                    canvas.drawPath(this.speedViewPath, this.markerPaint);
                    this.tickPaint.setColor(Color.parseColor("#f6bc25"));
                    canvas.drawLine(markerX, ((float) (this.viewHeight / 30)) * 8.0f, markerX, ((float) (this.viewHeight / 3)) * 2.0f, this.tickPaint);
                    this.labelPaint.setColor(Color.parseColor("#FFFFFF"));
                }
                this.currentPoint.textValue = this.currentLabel;
                canvas.drawText(this.currentLabel, this.currentX, ((float) (this.viewHeight / 5)) * 4.5f, this.labelPaint);
                this.labelIndex++;
            } else {
                this.tickPaint.setColor(Color.parseColor("#626267"));
                float x = this.currentX;
                canvas.drawLine(x, ((float) (this.viewHeight / 15)) * 8.0f, x, ((float) (this.viewHeight / 3)) * 2.0f, this.tickPaint);
            }
            this.points.add(this.currentPoint);
        }
        // During a drag the marker follows the clamped touch x instead of sitting on a tick.
        if (this.isTouching && !this.isReleased && this.touchPoint != null) {
            this.speedViewPath.moveTo(this.touchPoint.x - (((float) this.viewHeight) / 10.0f), ((float) this.viewHeight) / 15.0f);
            this.speedViewPath.lineTo(this.touchPoint.x + (((float) this.viewHeight) / 10.0f), ((float) this.viewHeight) / 15.0f);
            this.speedViewPath.lineTo(this.touchPoint.x, ((float) this.viewHeight) / 5.0f);
            this.speedViewPath.close();
            canvas.drawPath(this.speedViewPath, this.markerPaint);
            this.tickPaint.setColor(Color.parseColor("#f6bc25"));
            canvas.drawLine(this.touchPoint.x, ((float) (this.viewHeight / 30)) * 8.0f, this.touchPoint.x, ((float) (this.viewHeight / 3)) * 2.0f, this.tickPaint);
            if (this.touchPoint.x == this.currentX) {
                this.labelPaint.setColor(Color.parseColor("#FFFFFF"));
            } else {
                this.labelPaint.setColor(Color.parseColor("#80FFFFFF"));
            }
        }
        // After release, the marker is drawn at animPos, which setMovePos moves toward the snapped
        // tick.
        if (this.endPoint != null && !this.isLocked) {
            this.speedViewPath.moveTo(this.animPos - (((float) this.viewHeight) / 10.0f), ((float) this.viewHeight) / 15.0f);
            this.speedViewPath.lineTo(this.animPos + (((float) this.viewHeight) / 10.0f), ((float) this.viewHeight) / 15.0f);
            this.speedViewPath.lineTo(this.animPos, ((float) this.viewHeight) / 5.0f);
            this.speedViewPath.close();
            canvas.drawPath(this.speedViewPath, this.markerPaint);
            this.tickPaint.setColor(Color.parseColor("#f6bc25"));
            canvas.drawLine(this.animPos, ((float) (this.viewHeight / 30)) * 8.0f, this.animPos, ((float) (this.viewHeight / 3)) * 2.0f, this.tickPaint);
            // The snapped label is redrawn in white only once the animation has landed exactly on
            // snapX.
            if (this.snapX == this.animPos && this.snapPoint.textValue != null) {
                this.labelPaint.setColor(Color.parseColor("#FFFFFF"));
                canvas.drawText(this.snapPoint.textValue, this.snapX, ((float) (this.viewHeight / 5)) * 4.5f, this.labelPaint);
            }
        }
        // labelIndex must go back to 0, otherwise the next frame would index past the seven
        // labels.
        this.labelIndex = 0;
        super.onDraw(canvas);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        // isLocked hides the release marker while a new gesture is in progress.
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            this.isReleased = false;
            this.isLocked = true;
            this.isTouching = true;
        } else if (actionMasked == MotionEvent.ACTION_UP) {
            // Release: the lift x is matched to a tick, the marker animates there, and the
            // listener is told the new value.
            this.isReleased = true;
            this.isLocked = false;
            this.endPoint = new PointF(motionEvent.getX(), motionEvent.getY());
            ArrayList<SpeedValue> arrayList = this.points;
            int high = this.segmentCount;
            int low = 0;
            float minDistance = (float) Integer.MAX_VALUE;
            SpeedValue nearest = null;
            // Binary search over the ticks for the one closest to the release point
            try {
                Objects.requireNonNull(arrayList.get(0));
                SpeedValue candidate = null;
                // posX rises with the index, so this search ends between the two ticks next to
                // endPoint.x and probes both, keeping the closer one in candidate. For example,
                // with ticks at 40, 81.67, … a release at 70 snaps to 81.67.
                while (low <= high) {
                    int mid = ((high - low) / 2) + low;
                    if (Math.abs(this.endPoint.x - arrayList.get(mid).posX) < minDistance) {
                        minDistance = Math.abs(this.endPoint.x - arrayList.get(mid).posX);
                        candidate = arrayList.get(mid);
                    }
                    if (arrayList.get(mid).posX < this.endPoint.x) {
                        low = mid + 1;
                    } else {
                        high = mid - 1;
                    }
                }
                nearest = candidate;
            } catch (Exception e) {
                // If no ticks are stored yet, the lookup throws, the error is reported, nearest
                // stays null, and nothing snaps or is announced.
                ErrorReporter.getInstance().report(e);
            }
            this.snapPoint = nearest;
            if (this.snapPoint != null) {
                this.snapX = this.snapPoint.posX;
                // ObjectAnimator finds setMovePos by the "movePos" property name and feeds it
                // fractions from 0 to 1 over 250 ms.
                ObjectAnimator animator = ObjectAnimator.ofFloat(this, "movePos", 0.0f, 1.0f);
                animator.setDuration(250);
                animator.start();
                if (this.listener != null) {
                    // The listener gets the tick's valueUnit, e.g. 1.0 for the "Original" tick or
                    // 0.5 for the "0.5x" tick.
                    this.listener.onSpeedChanged(this.snapPoint.valueUnit);
                }
            }
        } else if (actionMasked == MotionEvent.ACTION_MOVE) {
            this.touchPoint = new PointF(motionEvent.getX(), motionEvent.getY());
            // Clamped to the first and last tick, so the drag marker and later animation never
            // leave the ruler.
            if (this.touchPoint.x < this.paddingX) {
                this.touchPoint.x = this.paddingX;
            } else if (this.touchPoint.x > this.paddingX + (((float) this.segmentCount) * this.stepWidth)) {
                this.touchPoint.x = this.paddingX + (((float) this.segmentCount) * this.stepWidth);
            }
            this.currentTouchX = this.touchPoint.x;
            invalidate();
        }
        return true;
    }

    // Called by the "movePos" animator to slide the marker from the touch position to the snapped tick
    public void setMovePos(float fraction) {
        // Both branches interpolate linearly from currentTouchX to snapX, e.g. from 300 toward 290
        // at fraction 0.5 gives 295.
        if (this.currentTouchX > this.snapX) {
            this.animPos = this.currentTouchX - ((this.currentTouchX - this.snapX) * fraction);
        } else {
            this.animPos = this.currentTouchX + ((this.snapX - this.currentTouchX) * fraction);
        }
        invalidate();
    }


    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setSpeedViewListener(SpeedChangeListener listener) {
        this.listener = listener;
    }

}
