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

    // Maps a provider's file read-only; null when it cannot be opened.
    public static java.nio.MappedByteBuffer mapFile(android.content.Context context, android.net.Uri uri) {
        try (android.os.ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r", null)) {
            if (descriptor == null) {
                return null;
            }
            try (java.io.FileInputStream in = new java.io.FileInputStream(descriptor.getFileDescriptor())) {
                java.nio.channels.FileChannel channel = in.getChannel();
                return channel.map(java.nio.channels.FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
