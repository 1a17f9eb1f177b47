package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment manager's added fragments, in the order they were added.
 */
public final class TargetStore {
    public final ArrayList added = new ArrayList();

    // A copy, so a fragment may be added or removed while the caller walks the list.
    public final List getAll() {
        return new ArrayList(this.added);
    }
}
