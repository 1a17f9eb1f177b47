package unnamed;

/**
 * A value the protobuf encoder cannot write.
 */
public final class EncodeException extends RuntimeException {
    public EncodeException(String message) {
        super(message);
    }
}
