/*
 * Stand-in for the hellocharts charting library, which no registry here serves: a small working
 * replacement with only the members this app calls.
 */
package lecho.lib.hellocharts.model;

/** How a line's points are drawn. */
public enum ValueShape {
    CIRCLE, SQUARE, DIAMOND
}
