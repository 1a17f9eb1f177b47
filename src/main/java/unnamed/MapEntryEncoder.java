package unnamed;

import java.io.IOException;
import java.util.Map;

/**
 * Writes a map entry as a message: the key under MAP_KEY_FIELD, the value under MAP_VALUE_FIELD.
 */
public final class MapEntryEncoder implements LiteMessageMarker {
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        Map.Entry entry = (Map.Entry) value;
        EncodingContext out = (EncodingContext) context;
        out.addValue(ProtobufEncoderContext.MAP_KEY_FIELD, entry.getKey());
        out.addValue(ProtobufEncoderContext.MAP_VALUE_FIELD, entry.getValue());
    }
}
