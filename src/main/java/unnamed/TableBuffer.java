package unnamed;

import java.util.Arrays;

/**
 * An int table that MultiHolder.buildTable fills level by level.
 */
public final class TableBuffer {
    public Object values;

    public TableBuffer(int size) {
        values = new int[size];
    }

    public void fill(int from, int to, int value) {
        Arrays.fill((int[]) values, from, to, value);
    }
}
