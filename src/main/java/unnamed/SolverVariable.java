package unnamed;

/**
 * The solver's unknown for one anchor; order tells which variables were placed later (0: not
 * yet placed).
 */
public final class SolverVariable {
    public final ConstraintAnchor anchor;
    public int order;

    public SolverVariable(ConstraintAnchor anchor) {
        this.anchor = anchor;
    }
}
