package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Places anchors in the order their constraints come: an equality sets its variable from the
 * other at once, a row sets its unplaced (else latest) variable from the rest, and a broken
 * inequality moves whichever of its two variables was placed last. Positions land on the
 * anchors. Strengths only rank constraints that conflict, which this order settles.
 */
public final class Solver {
    public final HashMap variables = new HashMap();
    public int placed;

    public static int getAnchorValue(ConstraintAnchor anchor) {
        return anchor.getResolvedValue();
    }

    public final SolverVariable variableFor(ConstraintAnchor anchor) {
        SolverVariable variable = (SolverVariable) this.variables.get(anchor);
        if (variable == null) {
            variable = new SolverVariable(anchor);
            this.variables.put(anchor, variable);
        }
        return variable;
    }

    public final void fixValue(SolverVariable variable, int value) {
        variable.anchor.setResolvedValue(value);
        variable.order = ++this.placed;
    }

    public final void addEquality(SolverVariable a, SolverVariable b, int margin, int strength) {
        fixValue(a, b.anchor.getResolvedValue() + margin);
    }

    public final void addGreaterThan(SolverVariable a, SolverVariable b, int margin, int strength) {
        int low = b.anchor.getResolvedValue() + margin;
        if (a.anchor.getResolvedValue() >= low) {
            return;
        }
        if (a.order > b.order) {
            fixValue(a, low);
        } else {
            fixValue(b, a.anchor.getResolvedValue() - margin);
        }
    }

    public final SolverRow createRow() {
        return new SolverRow();
    }

    public final void addConstraint(SolverRow row) {
        SolverVariable free = null;
        for (Object key : row.variables.keySet()) {
            SolverVariable variable = (SolverVariable) key;
            if (free == null || free.order != 0 && (variable.order == 0 || variable.order > free.order)) {
                free = variable;
            }
        }
        if (free == null) {
            return;
        }
        float sum = 0.0f;
        for (Object entry : row.variables.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            if (e.getKey() != free) {
                sum += ((SolverVariable) e.getKey()).anchor.getResolvedValue() * (Float) e.getValue();
            }
        }
        fixValue(free, Math.round(-sum / (Float) row.variables.get(free)));
    }
}
