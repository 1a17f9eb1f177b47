package unnamed;

import java.util.ArrayList;

/**
 * The root widget of a constraint layout: its children, whether their dependency graph must be
 * rebuilt (graphDirty), and the measure pass being laid out.
 */
public class ConstraintWidgetContainer extends ConstraintWidget {
    public ArrayList children = new ArrayList();
    public boolean graphDirty;
    public int pass;

    // No constraint solver is bundled: the children keep the sizes their measure pass gave them.
    public void layout() {
    }
}
