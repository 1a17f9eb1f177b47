/*
 * Guideline widget for a constraint solver. A single anchor (the top anchor for orientation 0, the
 * left anchor for orientation 1) stands in for every side. Its position is a fixed offset from the
 * start, an offset from the end, or a fraction of the parent. addToSolver turns that choice into
 * solver equations, or pins an already resolved value. resolve then lays the zero-thickness line
 * across the parent's full width or height.
 */
package unnamed;

import java.util.ArrayList;

public final class ConstraintGuideline extends ConstraintWidget {
    /**
     * Set by setFinalPosition and cleared once addToSolver has used the resolved value; both
     * isResolved checks report it.
     */
    public boolean dirty;
    /**
     * A value of -1 in any of the three position fields means unset. addToSolver tests guideBegin
     * first, then guideEnd, then guidePercent.
     */
    public float guidePercent = -1.0f;
    public int guideBegin = -1;
    public int guideEnd = -1;
    public ConstraintAnchor anchor = this.topAnchor;
    public int orientation;

    /**
     * Every anchor slot is aliased to the single top anchor, so a new guideline starts horizontal,
     * with orientation 0.
     */
    public ConstraintGuideline() {
        int i = 0;
        this.orientation = 0;
        this.anchors.clear();
        this.anchors.add(this.anchor);
        int length = this.anchorArray.length;
        for (; i < length; i++) {
            this.anchorArray[i] = this.anchor;
        }
    }

    @Override
    public final boolean isResolvedHorizontally() {
        return this.dirty;
    }

    @Override
    public final boolean isResolvedVertically() {
        return this.dirty;
    }

    @Override
    public final void resolve(Solver solver, boolean flag) {
        // Without a parent there is nothing to span, so the position is left as it is.
        if (this.parent == null) {
            return;
        }
        ConstraintAnchor anchor = this.anchor;
        int value = Solver.getAnchorValue(anchor);
        // Orientation 1 gives a vertical line at x equal to the anchor value, with the parent's
        // full height and zero width. Otherwise the line is horizontal at y equal to the anchor
        // value, with the parent's full width and zero height.
        if (this.orientation == 1) {
            this.x = value;
            this.y = 0;
            setHeight(this.parent.getHeight());
            setWidth(0);
            return;
        }
        this.x = 0;
        this.y = value;
        setWidth(this.parent.getWidth());
        setHeight(0);
    }

    /**
     * Stores a resolved position on the anchor and sets the flag, so the next addToSolver pins
     * this value instead of building offset equations.
     */
    public final void setFinalPosition(int i) {
        this.anchor.setResolvedValue(i);
        this.dirty = true;
    }

    public final void setOrientation(int i) {
        // Only a real change rebuilds the anchors. The list and every array slot are replaced with
        // the left anchor for orientation 1, or the top anchor otherwise.
        if (this.orientation != i) {
            this.orientation = i;
            ArrayList list = this.anchors;
            list.clear();
            if (this.orientation == 1) {
                this.anchor = this.leftAnchor;
            } else {
                this.anchor = this.topAnchor;
            }
            list.add(this.anchor);
            ConstraintAnchor[] anchorArray = this.anchorArray;
            int length = anchorArray.length;
            for (int i2 = 0; i2 < length; i2++) {
                anchorArray[i2] = this.anchor;
            }
        }
    }

    @Override
    public final void addToSolver(Solver solver, boolean flag) {
        // A guideline with no parent adds nothing. The cast requires the parent to be a
        // ConstraintWidgetContainer.
        ConstraintWidgetContainer constraintWidgetContainer = (ConstraintWidgetContainer) this.parent;
        if (constraintWidgetContainer == null) {
            return;
        }
        // Parent anchors 2 and 4 serve as begin and end for orientation 1, and anchors 3 and 5 for
        // orientation 0. wrapsParent is 1 when the parent's dimension behavior on that axis is 2.
        ConstraintAnchor begin = constraintWidgetContainer.getAnchor(2);
        ConstraintAnchor end = constraintWidgetContainer.getAnchor(4);
        ConstraintWidget constraintWidget = this.parent;
        int wrapsParent;
        if (constraintWidget != null && constraintWidget.dimensionBehaviors[0] == 2) {
            wrapsParent = 1;
        } else {
            wrapsParent = 0;
        }
        if (this.orientation == 0) {
            begin = constraintWidgetContainer.getAnchor(3);
            end = constraintWidgetContainer.getAnchor(5);
            ConstraintWidget constraintWidget2 = this.parent;
            wrapsParent = constraintWidget2 == null || constraintWidget2.dimensionBehaviors[1] != 2 ? 0 : 1;
        }
        // A flagged guideline whose anchor holds a resolved value is fixed to that value. When the
        // parent wraps, inequalities of strength 5 keep it within begin and end. The flag is then
        // cleared and no offset equation is added.
        if (this.dirty) {
            ConstraintAnchor constraintAnchor = this.anchor;
            if (constraintAnchor.hasResolvedValue) {
                SolverVariable variable = solver.variableFor(constraintAnchor);
                solver.fixValue(variable, this.anchor.getResolvedValue());
                // A begin offset adds only the bound against end; an end offset adds bounds on
                // both sides.
                if (this.guideBegin != -1) {
                    if (wrapsParent != 0) {
                        solver.addGreaterThan(solver.variableFor(end), variable, 0, 5);
                    }
                } else if (this.guideEnd != -1 && wrapsParent != 0) {
                    SolverVariable endVariable = solver.variableFor(end);
                    solver.addGreaterThan(variable, solver.variableFor(begin), 0, 5);
                    solver.addGreaterThan(endVariable, variable, 0, 5);
                }
                this.dirty = false;
                return;
            }
        }
        // Otherwise the first set mode wins. guideBegin ties the anchor to begin plus the offset,
        // and guideEnd ties it to end minus the offset, both at strength 8; for example, guideEnd
        // 16 gives anchor = end - 16.
        if (this.guideBegin != -1) {
            SolverVariable variable = solver.variableFor(this.anchor);
            solver.addEquality(variable, solver.variableFor(begin), this.guideBegin, 8);
            if (wrapsParent != 0) {
                solver.addGreaterThan(solver.variableFor(end), variable, 0, 5);
            }
        } else if (this.guideEnd != -1) {
            SolverVariable variable = solver.variableFor(this.anchor);
            SolverVariable endVariable = solver.variableFor(end);
            solver.addEquality(variable, endVariable, -this.guideEnd, 8);
            if (wrapsParent != 0) {
                solver.addGreaterThan(variable, solver.variableFor(begin), 0, 5);
                solver.addGreaterThan(endVariable, variable, 0, 5);
            }
        } else if (this.guidePercent != -1.0f) {
            SolverVariable variable = solver.variableFor(this.anchor);
            SolverVariable endVariable = solver.variableFor(end);
            float percent = this.guidePercent;
            SolverRow row = solver.createRow();
            row.variables.put(variable, -1.0f);
            row.variables.put(endVariable, percent);
            solver.addConstraint(row);
        }
    }

    @Override
    public final boolean allowedInBarrier() {
        return true;
    }

    @Override
    public final ConstraintAnchor getAnchor(int i) {
        // Only the guideline's own axis answers. Types 1 and 3 return the anchor when orientation
        // is 1, and types 2 and 4 return it when orientation is 0. Any other type, or the wrong
        // axis, gives null.
        int type = MathUtils2.statusOrdinal(i);
        if (type == 1 || type == 3) {
            if (this.orientation == 1) {
                return this.anchor;
            }
            return null;
        }
        if (type == 2 || type == 4) {
            if (this.orientation == 0) {
                return this.anchor;
            }
            return null;
        }
        return null;
    }
}
