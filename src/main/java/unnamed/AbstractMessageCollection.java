package unnamed;

/**
 * Index checks for lists and arrays.
 */
public abstract class AbstractMessageCollection {

    /**
     * A position, 0 to size inclusive, as for an iterator start.
     */
    public static void checkIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in 0.." + size);
        }
    }

    /**
     * An element index, 0 to size exclusive.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in 0.." + (size - 1));
        }
    }

    /**
     * A range start to end, end exclusive, within 0..size.
     */
    public static void checkRange(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("range [" + start + ", " + end + ") must be in 0.." + size);
        }
    }
}
