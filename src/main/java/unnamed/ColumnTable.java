package unnamed;

/**
 * Index access for the column iterators: entryAt(index, column) reads the key
 * (column 0) or value (column 1) at index.
 */
public abstract class ColumnTable {
    public abstract int entryCount();

    public abstract Object entryAt(int index, int column);

    public abstract void removeEntryAt(int index);
}
