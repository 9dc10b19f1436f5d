/*
 * Stand-in for the hellocharts charting library, which no registry here serves: a small working
 * replacement with only the members this app calls.
 */
package lecho.lib.hellocharts.listener;

import lecho.lib.hellocharts.model.PointValue;

/** Told when a tap on a line chart selects a point, or selects none. */
public interface LineChartOnValueSelectListener {

    void onValueSelected(int lineIndex, int pointIndex, PointValue value);

    void onValueDeselected();
}
