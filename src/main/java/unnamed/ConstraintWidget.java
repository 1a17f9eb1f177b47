package unnamed;

/**
 * A widget of the constraint layout engine. dimensionBehaviors per axis: 0 fixed, 1 wrap
 * content, 2 match parent, 3 match constraint; matchDefaults per axis, 4 when a match-constraint
 * size follows dimensionRatio. A size set below the minimum takes the minimum.
 */
public class ConstraintWidget {
    public int[] dimensionBehaviors = new int[2];
    public int[] matchDefaults = new int[2];
    public float dimensionRatio;
    public boolean hasBaseline;
    public int baselineDistance;
    public int width;
    public int height;
    public int minWidth;
    public int minHeight;

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setWidth(int width) {
        this.width = Math.max(width, this.minWidth);
    }

    public void setHeight(int height) {
        this.height = Math.max(height, this.minHeight);
    }

    public void setBaselineDistance(int distance) {
        this.baselineDistance = distance;
    }
}
