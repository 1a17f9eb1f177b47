/*
 * Writes an exception record's type, reason, frames, cause and overflow count to an encoding
 * context under fixed field names, through a single shared INSTANCE.
 */
package unnamed;

import java.io.IOException;

public final class ExceptionEncoder implements LiteMessageMarker {
    public static final ExceptionEncoder INSTANCE = new ExceptionEncoder();
    public static final FieldDescriptor typeKey = FieldDescriptor.of("type");
    public static final FieldDescriptor reasonKey = FieldDescriptor.of("reason");
    public static final FieldDescriptor framesKey = FieldDescriptor.of("frames");
    public static final FieldDescriptor causedByKey = FieldDescriptor.of("causedBy");
    public static final FieldDescriptor overflowCountKey = FieldDescriptor.of("overflowCount");

    @Override
    public final void encode(Object value, Object output) throws IOException {
        // Other ExceptionBase implementations fail the ExceptionInfo cast with
        // ClassCastException.
        ExceptionBase exception = (ExceptionBase) value;
        // output must be an EncodingContext, or this cast throws ClassCastException.
        EncodingContext sink = (EncodingContext) output;

        String type = ((ExceptionInfo) exception).type;
        // Fields are written in a fixed order: type, reason, frames and causedBy as values, then
        // overflowCount as an int.
        sink.addValue(typeKey, type);
        ExceptionInfo info = (ExceptionInfo) exception;
        String reason = info.reason;
        sink.addValue(reasonKey, reason);
        sink.addValue(framesKey, info.frames);
        sink.addValue(causedByKey, info.causedBy);
        sink.addInt(overflowCountKey, info.overflowCount);
    }
}
