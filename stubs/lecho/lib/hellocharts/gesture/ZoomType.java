/*
 * Stand-in for the hellocharts charting library, which no registry here serves: a small working
 * replacement with only the members this app calls.
 */
package lecho.lib.hellocharts.gesture;

/** Which axes a pinch zooms. */
public enum ZoomType {
    HORIZONTAL, VERTICAL, HORIZONTAL_AND_VERTICAL
}
