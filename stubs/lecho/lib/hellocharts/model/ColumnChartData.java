/*
 * Stand-in for the hellocharts charting library, which no registry here serves: a small working
 * replacement with only the members this app calls.
 */
package lecho.lib.hellocharts.model;

import java.util.List;

/** The columns of a column chart, column i standing at x = i, and its bottom axis. */
public class ColumnChartData {

    private final List<Column> columns;
    private Axis axisXBottom;

    public ColumnChartData(List<Column> columns) {
        this.columns = columns;
    }

    public List<Column> getColumns() {
        return columns;
    }

    public Axis getAxisXBottom() {
        return axisXBottom;
    }

    public ColumnChartData setAxisXBottom(Axis axisXBottom) {
        this.axisXBottom = axisXBottom;
        return this;
    }
}
