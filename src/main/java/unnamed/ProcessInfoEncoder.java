/*
 * Writes one process record to an encoding context under fixed field names, through a single
 * shared INSTANCE. The record holds a name, a pid, an importance and a default-process flag.
 */
package unnamed;

import java.io.IOException;

public final class ProcessInfoEncoder implements LiteMessageMarker {
    public static final ProcessInfoEncoder INSTANCE = new ProcessInfoEncoder();
    public static final FieldDescriptor processNameKey = FieldDescriptor.of("processName");
    public static final FieldDescriptor pidKey = FieldDescriptor.of("pid");
    public static final FieldDescriptor importanceKey = FieldDescriptor.of("importance");
    public static final FieldDescriptor defaultProcessKey = FieldDescriptor.of("defaultProcess");

    @Override
    public final void encode(Object value, Object output) throws IOException {
        // Both casts throw ClassCastException on other types. The name goes through addValue, and
        // the other fields go through typed int and boolean writes.
        ProcessDetails details = (ProcessDetails) value;
        EncodingContext sink = (EncodingContext) output;
        sink.addValue(processNameKey, details.processName);
        sink.addInt(pidKey, details.pid);
        sink.addInt(importanceKey, details.importance);
        sink.addBoolean(defaultProcessKey, details.defaultProcess);
    }
}
