/*
 * Stand-in for the hellocharts charting library, which no registry here serves: a small working
 * replacement with only the members this app calls.
 */
package lecho.lib.hellocharts.model;

/** A labelled position on an axis. */
public class AxisValue {

    private final float value;
    private String label;

    public AxisValue(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public AxisValue setLabel(String label) {
        this.label = label;
        return this;
    }
}
