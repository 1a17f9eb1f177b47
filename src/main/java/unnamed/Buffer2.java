package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Byte queue held in pooled segments; head is the oldest segment, head.prev the newest.
 */
public final class Buffer2 {
    public Segment head;
    public long size;

    // Returns the tail segment, or a new one after it when fewer than minimumCapacity bytes are
    // free there.
    public final Segment writableSegment(int minimumCapacity) {
        if (this.head == null) {
            Segment segment = SegmentPool.take();
            this.head = segment;
            segment.prev = segment;
            segment.next = segment;
            return segment;
        }
        Segment tail = this.head.prev;
        if (tail.limit + minimumCapacity > Segment.SIZE) {
            tail = tail.push(SegmentPool.take());
        }
        return tail;
    }

    public final void writeString(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        int offset = 0;
        while (offset < bytes.length) {
            Segment tail = writableSegment(1);
            int count = Math.min(bytes.length - offset, Segment.SIZE - tail.limit);
            System.arraycopy(bytes, offset, tail.data, tail.limit, count);
            tail.limit += count;
            offset += count;
        }
        this.size += bytes.length;
    }

    // Reads and removes every byte, handing the emptied segments back to the pool.
    public final String readUtf8() {
        byte[] bytes = new byte[(int) this.size];
        int offset = 0;
        while (this.head != null) {
            Segment segment = this.head;
            int count = segment.limit - segment.pos;
            System.arraycopy(segment.data, segment.pos, bytes, offset, count);
            offset += count;
            this.head = segment.pop();
            SegmentPool.recycle(segment);
        }
        this.size = 0;
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
