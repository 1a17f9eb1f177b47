/*
 * Writes one value at a time as JSON through the platform streaming writer, recursing into arrays,
 * collections and maps. Each add appends to the same stream. The type checks run in a fixed order,
 * and a type that matches none of them throws.
 */
package unnamed;

import android.util.Base64;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Writes a value as JSON: strings, numbers, booleans, byte arrays (Base64), enums (by name),
 * arrays, collections and maps with string keys.
 */
public final class JsonWriter {
    public final android.util.JsonWriter writer;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final Object fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonWriter(Writer out, Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.writer = new android.util.JsonWriter(out);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public final JsonWriter add(Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof CharSequence) {
            writer.value(value.toString());
        } else if (value instanceof Enum) {
            writer.value(((Enum) value).name());
        } else if (value instanceof byte[]) {
            writer.value(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
        } else if (value.getClass().isArray()) {
            writer.beginArray();
            for (int i = 0, n = Array.getLength(value); i < n; i++) {
                add(Array.get(value, i));
            }
            writer.endArray();
        } else if (value instanceof Collection) {
            writer.beginArray();
            for (Object item : (Collection) value) {
                add(item);
            }
            writer.endArray();
        } else if (value instanceof Map) {
            writer.beginObject();
            for (Object o : ((Map) value).entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                // This runs before the key check, so an entry with a null value and a non-String
                // key is skipped when nulls are ignored, not rejected.
                if (entry.getValue() == null && ignoreNullValues) {
                    continue;
                }
                if (!(entry.getKey() instanceof String)) {
                    // Throwing here leaves the object open, with the entries before it already
                    // written.
                    throw new IllegalArgumentException("Only String keys are currently supported in maps, got " + entry.getKey().getClass());
                }
                writer.name((String) entry.getKey());
                add(entry.getValue());
            }
            writer.endObject();
        } else {
            throw new IllegalArgumentException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
        return this;
    }

    public final void close() throws IOException {
        // Flushes the buffered output to the underlying writer without closing it.
        writer.flush();
    }
}
