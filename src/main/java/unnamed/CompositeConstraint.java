/*
 * Keeps child widgets in the first childCount slots of children and measures them as a group.
 * Every child is registered once in the request's entry list, then each one is measured with the
 * same index and result list.
 */
package unnamed;

import java.util.ArrayList;

public abstract class CompositeConstraint extends ConstraintWidget {
    public ConstraintWidget[] children = new ConstraintWidget[4];
    public int childCount = 0;

    public final void measureChildren(int i, MeasureRequest measureRequest, ArrayList arrayList) {
        for (int i2 = 0; i2 < this.childCount; i2++) {
            ConstraintWidget constraintWidget = this.children[i2];
            ArrayList arrayList2 = measureRequest.entries;
            // The contains check keeps each child listed once, even when the same request is
            // passed through measureChildren more than once.
            if (!arrayList2.contains(constraintWidget)) {
                arrayList2.add(constraintWidget);
            }
        }
        // Measuring starts only after the registration loop ends, so every measureChild call gets
        // a request that already lists all the children.
        for (int i3 = 0; i3 < this.childCount; i3++) {
            ThemeColors.measureChild(this.children[i3], i, arrayList, measureRequest);
        }
    }

    public void reset() {
    }
}
