/*
 * Stand-in for the hellocharts charting library, which no registry here serves: a small working
 * replacement with only the members this app calls.
 */
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;

/**
 * Draws column i at x = i, its bars side by side from 0 up to their values. With value selection
 * enabled, a tap on a column selects it, so labels shown only for the selected column appear.
 */
public class ColumnChartView extends AbstractChartView {

    private static final float COLUMN_WIDTH = 0.8f;
    private ColumnChartData data = new ColumnChartData(new ArrayList<Column>());
    private boolean valueSelectionEnabled;
    private int selectedColumn = -1;

    public ColumnChartView(Context context) {
        super(context);
    }

    public ColumnChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColumnChartData(ColumnChartData data) {
        // A null argument is stored as is in this stub, so the next viewport computation or draw
        // fails on it, unlike hellocharts, which puts generated dummy data in its place.
        this.data = data;
        selectedColumn = -1;
        onDataChanged();
    }

    public void setValueSelectionEnabled(boolean enabled) {
        valueSelectionEnabled = enabled;
    }

    @Override
    protected Viewport computeMaximumViewport() {
        Viewport v = new Viewport();
        List<Column> columns = data.getColumns();
        v.left = -0.5f;
        v.right = columns.size() - 0.5f;
        for (Column column : columns) {
            for (SubcolumnValue value : column.getValues()) {
                v.top = Math.max(v.top, value.getValue());
                v.bottom = Math.min(v.bottom, value.getValue());
            }
        }
        return v;
    }

    @Override
    protected void selectAt(float x, float y) {
        int column = Math.round(valueX(x));
        boolean hit = column >= 0 && column < data.getColumns().size() && Math.abs(valueX(x) - column) <= COLUMN_WIDTH / 2;
        selectedColumn = valueSelectionEnabled && hit ? column : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<Column> columns = data.getColumns();
        for (int i = 0; i < columns.size(); i++) {
            if (!inViewportX(i - COLUMN_WIDTH / 2) && !inViewportX(i + COLUMN_WIDTH / 2)) continue;
            Column column = columns.get(i);
            List<SubcolumnValue> values = column.getValues();
            float barWidth = COLUMN_WIDTH / Math.max(1, values.size());
            boolean labelled = column.hasLabels() || (column.hasLabelsOnlyForSelected() && i == selectedColumn);
            for (int s = 0; s < values.size(); s++) {
                SubcolumnValue value = values.get(s);
                float left = i - COLUMN_WIDTH / 2 + s * barWidth;
                float top = pixelY(Math.max(0, value.getValue())), bottom = pixelY(Math.min(0, value.getValue()));
                paint.setColor(value.getColor());
                canvas.drawRect(pixelX(left), top, pixelX(left + barWidth), bottom, paint);
                if (labelled) {
                    drawLabel(canvas, value.getLabel(), pixelX(i), top - (values.size() - 1 - s) * paint.getTextSize(), value.getColor());
                }
            }
        }
        drawAxisXBottom(canvas, data.getAxisXBottom());
    }
}
