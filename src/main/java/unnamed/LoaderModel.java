/*
 * Keeps loaders in a sparse table, and clear empties that table in place.
 */
package unnamed;

import java.util.Arrays;

/**
 * The activity's loaders by id.
 */
public final class LoaderModel extends StoredModel {
    public final SparseTable loaders = new SparseTable();

    @Override
    public final void clear() {
        SparseTable loaders = this.loaders;
        // Only the used slots are nulled to drop their references; the array stays allocated.
        Arrays.fill(loaders.values, 0, loaders.size, null);
        loaders.size = 0;
    }
}
