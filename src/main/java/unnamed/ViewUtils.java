package unnamed;

/**
 * View and buffer helpers.
 */
public final class ViewUtils {

    // Throws unless offset..offset+count lies within size.
    public static void checkOffsetAndCount(long size, long offset, long count) {
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + count);
        }
    }
}
