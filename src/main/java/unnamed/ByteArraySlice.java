package unnamed;

/**
 * View of length bytes starting at offset in a shared array. Every index passed in is relative to
 * offset.
 */
public final class ByteArraySlice extends ArrayView {
    public final int length;
    public final int offset;

    public ByteArraySlice(byte[] bytes, int offset, int length) {
        super(bytes);
        c(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
    }

    // Start of this slice within the backing array.
    @Override
    public final int f() {
        return this.offset;
    }

    @Override
    public final byte a(int i) {
        // For example, with length 4 and i = 4, 4 - 5 = -1 so it throws. With i = 3 the result is
        // 0 and it reads offset + 3.
        int len = this.length;
        // Negative when i is below zero or not below the length.
        if (((len - (i + 1)) | i) < 0) {
            if (i < 0) {
                throw new ArrayIndexOutOfBoundsException(SizeConfigurator.indexMessage(i, "Index < 0: "));
            }
            throw new ArrayIndexOutOfBoundsException(MathUtils2.formatIndex(i, len, "Index > length: ", ", "));
        }
        // Slice index i maps to offset + i in the backing array.
        return bytes[this.offset + i];
    }

    // Reads without a bounds check.
    @Override
    public final byte g(int i) {
        return bytes[this.offset + i];
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final void e(int count, byte[] target) {
        // Copies the first count bytes of the slice into target, starting at index 0.
        System.arraycopy(bytes, this.offset, target, 0, count);
    }
}
