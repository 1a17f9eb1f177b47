package unnamed;

import java.io.IOException;

/**
 * Writes one value into an encoding context (the protobuf writer or a field's value writer).
 */
public interface LiteMessage {
    void encode(Object value, Object context) throws IOException;
}
