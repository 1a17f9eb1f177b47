package unnamed;

/**
 * A widget's run on one axis: its start and end positions in the dependency graph, and how it
 * links them to the widgets around it (applyChainRules), places them (apply) and writes the
 * result back (updateSize).
 */
public abstract class RuleBase2 implements ConstraintEngine {
    public final ConstraintWidget widget;
    public final RuleAnchor start = new RuleAnchor(this);
    public final RuleAnchor end = new RuleAnchor(this);

    public RuleBase2(ConstraintWidget widget) {
        this.widget = widget;
    }

    public abstract void applyChainRules();

    public abstract void updateSize();

    public abstract void resetSolver();

    public abstract boolean isTerminal();
}
