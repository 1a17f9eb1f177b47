package unnamed;

import java.io.IOException;

/**
 * Stateless singleton that writes processName, then pid and importance as numbers, then
 * defaultProcess as a boolean.
 */
public final class ProcessInfoEncoder implements RecordEncoder {
    public static final ProcessInfoEncoder INSTANCE = new ProcessInfoEncoder();
    public static final FieldKey processNameKey = FieldKey.of("processName");
    public static final FieldKey pidKey = FieldKey.of("pid");
    public static final FieldKey importanceKey = FieldKey.of("importance");
    public static final FieldKey defaultProcessKey = FieldKey.of("defaultProcess");

    @Override
    public final void encode(Object value, Object output) throws IOException {
        ProcessDetails details = (ProcessDetails) value;
        EncoderSink sink = (EncoderSink) output;
        sink.add(processNameKey, details.processName);
        sink.addNumber(pidKey, details.pid);
        sink.addNumber(importanceKey, details.importance);
        sink.addBoolean(defaultProcessKey, details.defaultProcess);
    }
}
