/*
 * Stand-in for the hellocharts charting library, which no registry here serves: a small working
 * replacement with only the members this app calls.
 */
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Viewport;

/**
 * What both chart views share: the maximum viewport (everything that can be scrolled to) and the
 * current one (what is drawn), value-to-pixel mapping, the bottom axis, and the gestures: a tap
 * selects, a drag pans and a pinch zooms, both kept inside the maximum viewport.
 */
public abstract class AbstractChartView extends View {

    protected Viewport maximumViewport = new Viewport();
    protected Viewport currentViewport = new Viewport();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density = getResources().getDisplayMetrics().density;
    private ZoomType zoomType = ZoomType.HORIZONTAL_AND_VERTICAL;
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaling;

    public AbstractChartView(Context context) {
        this(context, null);
    }

    public AbstractChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                selectAt(e.getX(), e.getY());
                invalidate();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                float unitsX = dx * width(currentViewport) / Math.max(1, getWidth());
                shift(unitsX);
                return true;
            }
        });
        scaling = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    /** Called when new data is set: both viewports then cover all of it. */
    protected abstract Viewport computeMaximumViewport();

    /** A tap at this pixel selects the value under it, or clears the selection. */
    protected abstract void selectAt(float x, float y);

    protected void onDataChanged() {
        maximumViewport = computeMaximumViewport();
        currentViewport = new Viewport(maximumViewport);
        invalidate();
    }

    public Viewport getMaximumViewport() {
        return maximumViewport;
    }

    public void setMaximumViewport(Viewport viewport) {
        maximumViewport = new Viewport(viewport);
        invalidate();
    }

    /**
     * The library keeps the current viewport inside the maximum viewport when it is set, while
     * this stub stores a copy of the given viewport as it is; only later pans and pinches clamp
     * it.
     */
    public void setCurrentViewport(Viewport viewport) {
        currentViewport = new Viewport(viewport);
        invalidate();
    }

    public void setZoomType(ZoomType zoomType) {
        this.zoomType = zoomType;
    }

    /**
     * The library's startDataAnimation animates the chart's values from their current to their
     * target values over the given duration, while this stub ignores the duration and only redraws
     * the current data at once.
     */
    public void startDataAnimation(long duration) {
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaling.onTouchEvent(event);
        return gestures.onTouchEvent(event) || handled;
    }

    private void shift(float dx) {
        Viewport v = currentViewport, max = maximumViewport;
        dx = Math.max(Math.min(dx, max.right - v.right), max.left - v.left);
        if (dx != 0) {
            v.left += dx;
            v.right += dx;
            invalidate();
        }
    }

    private void zoom(float factor, float focusX, float focusY) {
        Viewport v = currentViewport, max = maximumViewport;
        if (zoomType != ZoomType.VERTICAL) {
            float fx = valueX(focusX);
            v.left = Math.max(max.left, fx - (fx - v.left) / factor);
            v.right = Math.min(max.right, fx + (v.right - fx) / factor);
        }
        if (zoomType != ZoomType.HORIZONTAL) {
            float fy = v.bottom + (getHeight() - focusY) * height(v) / Math.max(1, getHeight());
            v.bottom = Math.max(max.bottom, fy - (fy - v.bottom) / factor);
            v.top = Math.min(max.top, fy + (v.top - fy) / factor);
        }
        invalidate();
    }

    protected static float width(Viewport v) {
        return v.right == v.left ? 1 : v.right - v.left;
    }

    protected static float height(Viewport v) {
        return v.top == v.bottom ? 1 : v.top - v.bottom;
    }

    protected float pixelX(float x) {
        return getPaddingLeft() + (x - currentViewport.left) * contentWidth() / width(currentViewport);
    }

    protected float pixelY(float y) {
        return getHeight() - getPaddingBottom() - (y - currentViewport.bottom) * contentHeight() / height(currentViewport);
    }

    protected float valueX(float px) {
        return currentViewport.left + (px - getPaddingLeft()) * width(currentViewport) / contentWidth();
    }

    private float contentWidth() {
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
    }

    private float contentHeight() {
        return Math.max(1, getHeight() - getPaddingTop() - getPaddingBottom());
    }

    protected boolean inViewportX(float x) {
        return x >= currentViewport.left && x <= currentViewport.right;
    }

    /** Draws the labels (and grid lines, if asked) of the axis values inside the viewport. */
    protected void drawAxisXBottom(Canvas canvas, Axis axis) {
        if (axis == null) {
            return;
        }
        float y = axis.isInside() ? getHeight() - getPaddingBottom() - 4 * density : getHeight() - paint.descent();
        paint.setTextAlign(Paint.Align.CENTER);
        for (AxisValue value : axis.getValues()) {
            if (!inViewportX(value.getValue())) {
                continue;
            }
            float x = pixelX(value.getValue());
            if (axis.hasLines()) {
                paint.setColor(axis.getLineColor());
                canvas.drawLine(x, getPaddingTop(), x, getHeight() - getPaddingBottom(), paint);
            }
            if (value.getLabel() != null) {
                paint.setColor(axis.getTextColor());
                canvas.drawText(value.getLabel(), x, y, paint);
            }
        }
    }

    /** Draws a label centred above a value. */
    protected void drawLabel(Canvas canvas, String label, float x, float y, int color) {
        if (label == null) {
            return;
        }
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(label, x, y - 8 * density, paint);
    }
}
