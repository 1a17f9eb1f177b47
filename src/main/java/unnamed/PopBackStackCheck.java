/*
 * Stack matcher that hands the two lists to its host's popMatching using a fixed id. It declines
 * early in one case involving the host's click target.
 */
package unnamed;

import java.util.ArrayList;

public final class PopBackStackCheck implements StackMatcher {
    public final ToggleHost host;
    public final int id;

    public PopBackStackCheck(ToggleHost toggleHost, int i) {
        this.host = toggleHost;
        this.id = i;
    }

    @Override // unnamed.StackMatcher
    public final boolean matches(ArrayList arrayList, ArrayList arrayList2) {
        ToggleHost toggleHost = this.host;
        ClickTarget clickTarget = toggleHost.clickTarget;
        int i = this.id;
        // Returns false without popping when a click target exists, the id is negative and its
        // child manager reports itself restorable.
        if (clickTarget != null && i < 0 && clickTarget.getChildManager().isRestorable()) {
            return false;
        }
        return toggleHost.popMatching(arrayList, arrayList2, i, 1);
    }
}
