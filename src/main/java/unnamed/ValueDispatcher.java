package unnamed;

import android.util.SparseArray;

/**
 * Holds float values by index; OwnerValueListener hands each update to applyValue.
 */
public final class ValueDispatcher {
    public final SparseArray values = new SparseArray();

    public static void applyValue(ValueDispatcher owner, int idx, float value) {
        owner.values.put(idx, value);
    }
}
