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

    // The gamut ids the LUT and WB menus list: 0 is the BT.709 gamut and 2 the BT.2020 one (HDR
    // targets map to 2); an id the code names nowhere shows as its number. The flag is not read.
    public static String gamutName(int gamut, boolean shortName) {
        switch (gamut) {
            case 0:
                return "BT.709";
            case 2:
                return "BT.2020";
            default:
                return String.valueOf(gamut);
        }
    }

    // A look value as its button shows it, signed when asked (inferred).
    public static String formatValue(int value, boolean signed) {
        return signed && value > 0 ? "+" + value : String.valueOf(value);
    }
}
