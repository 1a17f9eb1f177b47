package unnamed;

/**
 * A sequence IndexedIterator walks by index (kind 0).
 */
public interface ListView {
    int size();

    Object valueAt(int index);
}
