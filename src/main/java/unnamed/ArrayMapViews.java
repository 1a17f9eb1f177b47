package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Index access to an array map (mode 0, backing a HashMapBacking) or an array set (other modes,
 * backing a SetBacking), for the collection views over them. A set's element is its key.
 */
public final class ArrayMapViews extends ColumnTable {
    public final Object backing;
    public final int mode;

    public ArrayMapViews(Object backing, int mode) {
        this.backing = backing;
        this.mode = mode;
    }

    public final int size() {
        return this.mode == 0 ? ((ArrayMapStorage) this.backing).count : ((SetBacking) this.backing).size();
    }

    public final Object valueAt(int index, int column) {
        if (this.mode == 0) {
            return ((ArrayMapStorage) this.backing).keyValues[(index << 1) + column];
        }
        return ((SetBacking) this.backing).valueAt(index);
    }

    public final int indexOf(Object key) {
        return this.mode == 0 ? ((ArrayMapStorage) this.backing).indexOfKey(key) : ((SetBacking) this.backing).indexOf(key);
    }

    public final void removeAt(int index) {
        if (this.mode == 0) {
            ((ArrayMapStorage) this.backing).removeAt(index);
        } else {
            ((SetBacking) this.backing).removeAt(index);
        }
    }

    public final void clearEntries() {
        if (this.mode == 0) {
            ((Map) this.backing).clear();
        } else {
            ((Collection) this.backing).clear();
        }
    }

    /**
     * Only an array map is a map.
     */
    public final Map asMap() {
        if (this.mode != 0) {
            throw new UnsupportedOperationException("not a map");
        }
        return (Map) this.backing;
    }

    /**
     * One column into array, or into a new array of its type when it is too short; a longer
     * array gets a null after the last element.
     */
    public final Object[] toArrayOf(int column, Object[] array) {
        int count = size();
        if (array.length < count) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), count);
        }
        for (int i = 0; i < count; i++) {
            array[i] = valueAt(i, column);
        }
        if (array.length > count) {
            array[count] = null;
        }
        return array;
    }

    /**
     * The Set rule: same size and every element of other in set.
     */
    public static boolean equalsImpl(Set set, Object other) {
        if (set == other) {
            return true;
        }
        if (!(other instanceof Set)) {
            return false;
        }
        Set that = (Set) other;
        try {
            return set.size() == that.size() && set.containsAll(that);
        } catch (NullPointerException | ClassCastException e) {
            return false;
        }
    }

    @Override
    public final int entryCount() {
        return size();
    }

    @Override
    public final Object entryAt(int index, int column) {
        return valueAt(index, column);
    }

    @Override
    public final void removeEntryAt(int index) {
        removeAt(index);
    }
}
