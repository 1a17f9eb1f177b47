package unnamed;

import java.util.Arrays;

/**
 * An immutable run of bytes, as a message's bytes field holds it.
 */
public final class ArrayView {
    public static final ArrayView EMPTY = new ArrayView(new byte[0]);
    public final byte[] bytes;

    public ArrayView(byte[] bytes) {
        this.bytes = bytes;
    }

    public final int length() {
        return this.bytes.length;
    }

    public final Object valueAt(int index) {
        return this.bytes[index];
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof ArrayView && Arrays.equals(this.bytes, ((ArrayView) o).bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }
}
