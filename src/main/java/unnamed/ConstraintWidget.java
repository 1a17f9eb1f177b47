package unnamed;

import java.util.ArrayList;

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

    public ConstraintWidget parent;
    public int x;
    public int y;
    public final ConstraintAnchor leftAnchor = new ConstraintAnchor();
    public final ConstraintAnchor topAnchor = new ConstraintAnchor();
    public final ConstraintAnchor rightAnchor = new ConstraintAnchor();
    public final ConstraintAnchor bottomAnchor = new ConstraintAnchor();
    public final ConstraintAnchor[] anchorArray = {leftAnchor, rightAnchor, topAnchor, bottomAnchor};
    public final ArrayList anchors = new ArrayList(java.util.Arrays.asList(anchorArray));
    // The runs that place this widget's edges in the dependency graph, per axis.
    public RuleBase2 horizontal;
    public RuleBase2 vertical;

    // Types: 2 left, 3 top, 4 right, 5 bottom.
    public ConstraintAnchor getAnchor(int type) {
        switch (type) {
            case 2:
                return this.leftAnchor;
            case 3:
                return this.topAnchor;
            case 4:
                return this.rightAnchor;
            case 5:
                return this.bottomAnchor;
            default:
                return null;
        }
    }

    public boolean isResolvedHorizontally() {
        return this.leftAnchor.hasResolvedValue && this.rightAnchor.hasResolvedValue;
    }

    public boolean isResolvedVertically() {
        return this.topAnchor.hasResolvedValue && this.bottomAnchor.hasResolvedValue;
    }

    // Without constraints of its own, a widget keeps its current box.
    public void addToSolver(Solver solver, boolean optimize) {
        solver.fixValue(solver.variableFor(this.leftAnchor), this.x);
        solver.fixValue(solver.variableFor(this.topAnchor), this.y);
        solver.fixValue(solver.variableFor(this.rightAnchor), this.x + this.width);
        solver.fixValue(solver.variableFor(this.bottomAnchor), this.y + this.height);
    }

    public void resolve(Solver solver, boolean optimize) {
        this.x = Solver.getAnchorValue(this.leftAnchor);
        this.y = Solver.getAnchorValue(this.topAnchor);
        setWidth(Solver.getAnchorValue(this.rightAnchor) - this.x);
        setHeight(Solver.getAnchorValue(this.bottomAnchor) - this.y);
    }

    // No visibility is kept for widgets here, so every widget counts for a barrier.
    public boolean allowedInBarrier() {
        return true;
    }
}
