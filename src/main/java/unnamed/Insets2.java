/*
 * Holds four pixel edge insets and turns them into the platform's Insets.
 */
package unnamed;

import android.graphics.Insets;

/**
 * Insets on the four edges, in pixels.
 */
public final class Insets2 {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Insets2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static Insets2 of(int left, int top, int right, int bottom) {
        return new Insets2(left, top, right, bottom);
    }

    /**
     * Passes the edges in left, top, right, bottom order, matching Insets.of.
     */
    public final Insets toPlatform() {
        return Insets.of(this.left, this.top, this.right, this.bottom);
    }
}
