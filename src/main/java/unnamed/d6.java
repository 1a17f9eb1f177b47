package unnamed;

/**
 * Index access for the column iterators: d() is the entry count, b(index, column) reads the key
 * (column 0) or value (column 1) at index, g(index) removes that entry.
 */
public abstract class d6 {
    public abstract int d();

    public abstract Object b(int index, int column);

    public abstract void g(int index);
}
