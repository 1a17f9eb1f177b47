package unnamed;

import java.nio.ByteBuffer;

/**
 * Big-endian writes into byte buffers.
 */
public final class BufferWriteUtil {

    // Keeps the low 16 bits, so unsigned values up to 65535 round-trip through readUnsignedShort.
    public static void writeShort(ByteBuffer buffer, int value) {
        buffer.putShort((short) value);
    }

    // What a job's completion returns while it still waits for a child.
    public static final Object COMPLETING_WAITING_CHILDREN = new Object();
}
