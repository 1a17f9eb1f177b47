package unnamed;

import java.util.Arrays;

/**
 * An immutable run of bytes, as a message's bytes field holds it. ByteArraySlice views part of a
 * shared array through the same accessors.
 */
public class ArrayView {
    public static final ArrayView EMPTY = new ArrayView(new byte[0]);
    public final byte[] bytes;

    public ArrayView(byte[] bytes) {
        this.bytes = bytes;
    }

    public final int length() {
        return size();
    }

    public final Object valueAt(int index) {
        return a(index);
    }

    // Start of the bytes within the backing array.
    public int f() {
        return 0;
    }

    public byte a(int i) {
        return this.bytes[i];
    }

    // Reads without a bounds check.
    public byte g(int i) {
        return this.bytes[i];
    }

    public int size() {
        return this.bytes.length;
    }

    // Copies the first count bytes into target from index 0.
    public void e(int count, byte[] target) {
        System.arraycopy(this.bytes, 0, target, 0, count);
    }

    // Checks start..end against a run of size bytes and gives its length.
    public static int c(int start, int end, int size) {
        int length = end - start;
        if ((start | end | length | (size - end)) < 0) {
            if (start < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
            }
            if (end < start) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
            }
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
        }
        return length;
    }

    // Equal runs of bytes are equal, whatever array or offset holds them.
    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ArrayView) || ((ArrayView) o).size() != size()) {
            return false;
        }
        ArrayView other = (ArrayView) o;
        return Arrays.equals(this.bytes, f(), f() + size(), other.bytes, other.f(), other.f() + size());
    }

    @Override
    public final int hashCode() {
        int h = 1;
        for (int i = 0; i < size(); i++) {
            h = 31 * h + g(i);
        }
        return h;
    }
}
