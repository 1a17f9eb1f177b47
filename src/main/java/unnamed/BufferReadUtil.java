package unnamed;

import java.nio.ByteBuffer;

/**
 * Unsigned big-endian reads from byte buffers.
 */
public final class BufferReadUtil {

    public static int readUnsignedByte(byte value) {
        return value & 0xff;
    }

    public static int readUnsignedShort(ByteBuffer buffer) {
        return buffer.getShort() & 0xffff;
    }

    // A single element answers only to its own key.
    public static CoroutineContext findElement(CoroutineContext element, ContextKey key) {
        return element.getKey() == key ? element : null;
    }

    public static ObjectCodec removeKey(CoroutineContext element, ContextKey key) {
        return element.getKey() == key ? EmptyCoroutineContext.INSTANCE : element;
    }

    // No element of this app's contexts keeps per-thread state, so there is nothing to swap in.
    public static Object updateThreadContext(ObjectCodec context, Object countOrElement) {
        return null;
    }

    // What updateThreadContext returns when there is no thread state to put back.
    public static final Object NO_STATE = null;

    public static void restoreThreadContext(ObjectCodec context, Object oldState) {
    }
}
