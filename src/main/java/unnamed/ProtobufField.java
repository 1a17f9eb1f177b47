package unnamed;

/**
 * A field's protobuf tag and how its integers are written.
 */
public interface ProtobufField {
    // Ordinals as ProtobufEncoderContext reads them: 0 plain varint, 1 zigzag, 2 fixed width.
    enum IntEncoding { DEFAULT, SIGNED, FIXED }

    int tag();

    IntEncoding intEncoding();
}
