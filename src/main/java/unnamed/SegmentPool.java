package unnamed;

/**
 * Keeps up to 64 KiB of unused segments so buffers need not allocate a new array each time.
 */
public final class SegmentPool {
    public static final long MAX_SIZE = 65536;
    public static Segment next;
    public static long byteCount;

    public static Segment take() {
        synchronized (SegmentPool.class) {
            Segment segment = next;
            if (segment != null) {
                next = segment.next;
                segment.next = null;
                byteCount -= Segment.SIZE;
                return segment;
            }
        }
        return new Segment();
    }

    // The segment must already be unlinked from its buffer.
    public static void recycle(Segment segment) {
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException();
        }
        synchronized (SegmentPool.class) {
            if (byteCount + Segment.SIZE > MAX_SIZE) {
                return;
            }
            byteCount += Segment.SIZE;
            segment.pos = 0;
            segment.limit = 0;
            segment.next = next;
            next = segment;
        }
    }
}
