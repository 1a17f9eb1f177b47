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

    /**
     * Finds the ContextualContinuation the caller's frames end in, when the context marks an
     * undispatched start, and has it put state back once it resumes.
     */
    public static ContextualContinuation prepareContinuation(Continuation continuation, ObjectCodec context, Object state) {
        if (!(context.getEncoder(EmptyContext.instance) instanceof EmptyContext)) {
            return null;
        }
        while (continuation instanceof Continuation2) {
            continuation = ((Continuation2) continuation).completion;
        }
        if (!(continuation instanceof ContextualContinuation)) {
            return null;
        }
        ((ContextualContinuation) continuation).setContext(context, state);
        return (ContextualContinuation) continuation;
    }
}
