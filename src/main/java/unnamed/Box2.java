/*
 * Mutable holder for four int edges: left, top, right and bottom.
 */
package unnamed;

public final class Box2 {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
