package unnamed;

import java.util.ArrayList;

/**
 * A position in a run's dependency graph. It is placed at its first dependency's value plus
 * offset, or, when fixed, by its run. resolved: all its dependencies are placed; invalid: it is
 * placed itself, so later updates leave it alone.
 */
public class RuleAnchor implements ConstraintEngine {
    public final RuleBase2 run;
    public final ArrayList dependencies = new ArrayList();
    public final ArrayList dependents = new ArrayList();
    public int value;
    public int offset;
    public boolean fixed;
    public boolean resolved;
    public boolean invalid;

    public RuleAnchor(RuleBase2 run) {
        this.run = run;
    }

    public final void resolve(int value) {
        this.value = value;
        this.invalid = true;
        for (Object dependent : new ArrayList(this.dependents)) {
            ((ConstraintEngine) dependent).apply(this);
        }
    }

    @Override
    public void apply(ConstraintEngine from) {
        for (Object dependency : this.dependencies) {
            if (!((RuleAnchor) dependency).invalid) {
                return;
            }
        }
        this.resolved = true;
        if (this.fixed) {
            this.run.apply(this);
        } else if (!this.invalid && !this.dependencies.isEmpty()) {
            resolve(((RuleAnchor) this.dependencies.get(0)).value + this.offset);
        }
    }

    public final void reset() {
        this.dependencies.clear();
        this.dependents.clear();
        this.value = 0;
        this.offset = 0;
        this.fixed = false;
        this.resolved = false;
        this.invalid = false;
    }
}
