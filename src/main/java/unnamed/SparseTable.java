package unnamed;

/**
 * An int-keyed table: keys in ascending order, values at the same index, size entries in use.
 */
public final class SparseTable {
    public int[] keys = new int[10];
    public Object[] values = new Object[10];
    public int size;
}
