package unnamed;

/**
 * Collects elements into an array that a built collection may take over; shared says it has.
 */
public abstract class ArrayBackedBuilder {
    public Object[] elements;
    public int size;
    public boolean shared;

    public ArrayBackedBuilder(int initialCapacity) {
        this.elements = new Object[initialCapacity];
    }

    /**
     * Grows by half plus one, or to the next power of two at or above minCapacity when that is
     * more. An overflow gives Integer.MAX_VALUE.
     */
    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        int capacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (capacity < minCapacity) {
            capacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        if (capacity < 0) {
            capacity = Integer.MAX_VALUE;
        }
        return capacity;
    }
}
