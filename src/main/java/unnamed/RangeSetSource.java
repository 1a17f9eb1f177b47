package unnamed;

import java.util.ArrayList;

/**
 * Ranges collected for an immutable range set; the merge sorts this list in place.
 */
public final class RangeSetSource {
    public final ArrayList ranges = new ArrayList();
}
