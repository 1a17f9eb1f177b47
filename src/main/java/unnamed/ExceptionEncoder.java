package unnamed;

import java.io.IOException;

/**
 * Stateless singleton that writes type, reason, frames, causedBy and overflowCount in that order.
 */
public final class ExceptionEncoder implements RecordEncoder {
    public static final ExceptionEncoder INSTANCE = new ExceptionEncoder();
    public static final FieldKey typeKey = FieldKey.of("type");
    public static final FieldKey reasonKey = FieldKey.of("reason");
    public static final FieldKey framesKey = FieldKey.of("frames");
    public static final FieldKey causedByKey = FieldKey.of("causedBy");
    public static final FieldKey overflowCountKey = FieldKey.of("overflowCount");

    @Override
    public final void encode(Object value, Object output) throws IOException {
        // Other ExceptionInfo implementations fail the ExceptionInfoValue cast with
        // ClassCastException.
        ExceptionInfo exception = (ExceptionInfo) value;
        EncoderSink sink = (EncoderSink) output;

        String type = ((ExceptionInfoValue) exception).type;
        sink.add(typeKey, type);
        ExceptionInfoValue info = (ExceptionInfoValue) exception;
        String reason = info.reason;
        sink.add(reasonKey, reason);
        sink.add(framesKey, info.frames);
        // causedBy is passed through as a nested value for the sink to encode.
        sink.add(causedByKey, info.causedBy);
        sink.addNumber(overflowCountKey, info.overflowCount);
    }
}
