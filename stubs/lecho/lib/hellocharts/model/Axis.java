/*
 * Stand-in for the hellocharts charting library, which no registry here serves: a small working
 * replacement with only the members this app calls.
 */
package lecho.lib.hellocharts.model;

import android.graphics.Color;

import java.util.List;

/** An axis: its labelled values, whether grid lines are drawn, colours, and inside placement. */
public class Axis {

    private final List<AxisValue> values;
    private boolean hasLines;
    private int lineColor = Color.LTGRAY;
    private int textColor = Color.DKGRAY;
    private boolean inside;

    public Axis(List<AxisValue> values) {
        this.values = values;
    }

    public List<AxisValue> getValues() {
        return values;
    }

    public boolean hasLines() {
        return hasLines;
    }

    public Axis setHasLines(boolean hasLines) {
        this.hasLines = hasLines;
        return this;
    }

    public int getLineColor() {
        return lineColor;
    }

    public Axis setLineColor(int lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    public Axis setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public boolean isInside() {
        return inside;
    }

    public Axis setInside(boolean inside) {
        this.inside = inside;
        return this;
    }
}
