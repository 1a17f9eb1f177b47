package unnamed;

/**
 * A sequence IndexedIterator walks by index (kind 2).
 */
public interface SetView {
    int length();

    Object valueAt(int index);
}
