/*
 * Positions a guideline widget through one anchor in the solver's dependency graph.
 * applyChainRules links that anchor to a parent edge with an offset, or marks it fixed for a
 * percentage position, and makes the widget's own start and end anchors its dependents. apply
 * computes the percentage value, and updateSize copies the resolved value into the widget's x or
 * y.
 */
package unnamed;

public final class ChainRule extends RuleBase2 {
    @Override
    public final void apply(ConstraintEngine engine) {
        RuleAnchor anchor = this.start;
        if (anchor.resolved && !anchor.invalid) {
            RuleAnchor first = (RuleAnchor) anchor.dependencies.get(0);
            ConstraintWidget widgetAnchor = this.widget;
            // The parent edge is the first dependency added in applyChainRules, so get(0) is that
            // edge; adding 0.5 before truncation rounds, e.g. edge 1000 at percent 0.4567 gives
            // 457.2, stored as 457.
            anchor.resolve((int) ((first.value * ((ConstraintGuideline) widgetAnchor).guidePercent) + 0.5f));
        }
    }

    /**
     * Records the link in both directions, so the guideline anchor lists the widget anchor as a
     * dependent and the widget anchor lists it as a dependency.
     */
    public final void addDependency(RuleAnchor dependency) {
        RuleAnchor dependentGroup = this.start;
        dependentGroup.dependents.add(dependency);
        dependency.dependencies.add(dependentGroup);
    }

    @Override
    public final void applyChainRules() {
        ConstraintWidget widget = this.widget;
        int begin = ((ConstraintGuideline) widget).guideBegin;
        int end = ((ConstraintGuideline) widget).guideEnd;
        int orientation = ((ConstraintGuideline) widget).orientation;
        RuleAnchor chainGroup = this.start;
        // Orientation 1 uses horizontal anchors and x; any other value uses vertical anchors and
        // y. A value of -1 marks begin or end as unset, and begin wins when both are set, so
        // guideEnd 40 alone gives offset -40 from the parent end.
        if (orientation == 1) {
            if (begin != -1) {
                chainGroup.dependencies.add(widget.parent.horizontal.start);
                this.widget.parent.horizontal.start.dependents.add(chainGroup);
                chainGroup.offset = begin;
            } else if (end != -1) {
                chainGroup.dependencies.add(widget.parent.horizontal.end);
                this.widget.parent.horizontal.end.dependents.add(chainGroup);
                chainGroup.offset = -end;
            } else {
                chainGroup.fixed = true;
                chainGroup.dependencies.add(widget.parent.horizontal.end);
                this.widget.parent.horizontal.end.dependents.add(chainGroup);
            }
            addDependency(this.widget.horizontal.start);
            addDependency(this.widget.horizontal.end);
            return;
        }
        if (begin != -1) {
            chainGroup.dependencies.add(widget.parent.vertical.start);
            this.widget.parent.vertical.start.dependents.add(chainGroup);
            chainGroup.offset = begin;
        } else if (end != -1) {
            chainGroup.dependencies.add(widget.parent.vertical.end);
            this.widget.parent.vertical.end.dependents.add(chainGroup);
            chainGroup.offset = -end;
        } else {
            chainGroup.fixed = true;
            chainGroup.dependencies.add(widget.parent.vertical.end);
            this.widget.parent.vertical.end.dependents.add(chainGroup);
        }
        addDependency(this.widget.vertical.start);
        addDependency(this.widget.vertical.end);
    }

    @Override
    public final void updateSize() {
        ConstraintWidget widget = this.widget;
        if (((ConstraintGuideline) widget).orientation == 1) {
            widget.x = this.start.value;
        } else {
            widget.y = this.start.value;
        }
    }

    @Override
    public final void resetSolver() {
        this.start.reset();
    }

    @Override
    public final boolean isTerminal() {
        return false;
    }

    public ChainRule(ConstraintWidget widget) {
        super(widget);
    }
}
