package unnamed;

/**
 * A protobuf tag whose integers are plain varints.
 */
public final class ProtobufFieldImpl implements ProtobufField {
    public final int tag;

    public ProtobufFieldImpl(int tag) {
        this.tag = tag;
    }

    @Override
    public final int tag() {
        return this.tag;
    }

    @Override
    public final IntEncoding intEncoding() {
        return IntEncoding.DEFAULT;
    }
}
