/*
 * Stand-in for the hellocharts charting library, which no registry here serves: a small working
 * replacement with only the members this app calls.
 */
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;

/**
 * Draws each line's segments, filled area, points and labels inside the current viewport. A tap
 * within reach of a point selects it and tells the listener its line and point index.
 */
public class LineChartView extends AbstractChartView {

    private LineChartData data = new LineChartData(new ArrayList<Line>());
    private LineChartOnValueSelectListener listener;
    private int selectedLine = -1;
    private int selectedPoint = -1;

    public LineChartView(Context context) {
        super(context);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLineChartData(LineChartData data) {
        // A null argument is stored as is in this stub, so the next viewport computation or draw
        // fails on it, unlike hellocharts, which puts generated dummy data in its place.
        this.data = data;
        selectedLine = selectedPoint = -1;
        onDataChanged();
    }

    public void setOnValueTouchListener(LineChartOnValueSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected Viewport computeMaximumViewport() {
        Viewport v = new Viewport();
        boolean first = true;
        for (Line line : data.getLines()) {
            for (PointValue p : line.getValues()) {
                if (first || p.getX() < v.left) v.left = p.getX();
                if (first || p.getX() > v.right) v.right = p.getX();
                if (first || p.getY() < v.bottom) v.bottom = p.getY();
                if (first || p.getY() > v.top) v.top = p.getY();
                first = false;
            }
        }
        return v;
    }

    @Override
    protected void selectAt(float x, float y) {
        float best = 24 * density;
        selectedLine = selectedPoint = -1;
        List<Line> lines = data.getLines();
        for (int l = 0; l < lines.size(); l++) {
            List<PointValue> values = lines.get(l).getValues();
            for (int p = 0; p < values.size(); p++) {
                PointValue value = values.get(p);
                if (!inViewportX(value.getX())) continue;
                float d = (float) Math.hypot(pixelX(value.getX()) - x, pixelY(value.getY()) - y);
                if (d <= best) {
                    best = d;
                    selectedLine = l;
                    selectedPoint = p;
                }
            }
        }
        if (listener == null) return;
        if (selectedLine >= 0) {
            listener.onValueSelected(selectedLine, selectedPoint, lines.get(selectedLine).getValues().get(selectedPoint));
        } else {
            listener.onValueDeselected();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // The point radius is fixed here at 4 dp for every line, unlike hellocharts, where each
        // Line carries its own point radius, 6 dp by default.
        float radius = 4 * density;
        float base = Float.isInfinite(data.getBaseValue()) ? getHeight() - getPaddingBottom() : pixelY(data.getBaseValue());
        List<Line> lines = data.getLines();
        for (int l = 0; l < lines.size(); l++) {
            Line line = lines.get(l);
            List<PointValue> values = line.getValues();
            Path path = new Path();
            for (int p = 0; p < values.size(); p++) {
                float px = pixelX(values.get(p).getX()), py = pixelY(values.get(p).getY());
                if (p == 0) path.moveTo(px, py);
                else path.lineTo(px, py);
            }
            paint.setColor(line.getColor());
            if (line.isFilled() && !values.isEmpty()) {
                Path area = new Path(path);
                area.lineTo(pixelX(values.get(values.size() - 1).getX()), base);
                area.lineTo(pixelX(values.get(0).getX()), base);
                area.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setAlpha(64);
                canvas.drawPath(area, paint);
                paint.setAlpha(255);
            }
            if (line.hasLines()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(3 * density);
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            for (int p = 0; p < values.size(); p++) {
                PointValue value = values.get(p);
                if (!inViewportX(value.getX())) continue;
                float px = pixelX(value.getX()), py = pixelY(value.getY());
                boolean selected = l == selectedLine && p == selectedPoint;
                if (line.hasPoints()) {
                    paint.setColor(line.getColor());
                    drawShape(canvas, line.getShape(), px, py, selected ? radius * 1.6f : radius);
                }
                if (line.hasLabels() && (!line.hasLabelsOnlyForSelected() || selected)) {
                    drawLabel(canvas, value.getLabel(), px, py, line.getColor());
                }
            }
        }
        canvas.restore();
        drawAxisXBottom(canvas, data.getAxisXBottom());
    }

    private void drawShape(Canvas canvas, ValueShape shape, float x, float y, float r) {
        if (shape == ValueShape.SQUARE) {
            canvas.drawRect(x - r, y - r, x + r, y + r, paint);
        } else if (shape == ValueShape.DIAMOND) {
            Path d = new Path();
            d.moveTo(x, y - r);
            d.lineTo(x + r, y);
            d.lineTo(x, y + r);
            d.lineTo(x - r, y);
            d.close();
            canvas.drawPath(d, paint);
        } else {
            canvas.drawCircle(x, y, r, paint);
        }
    }
}
