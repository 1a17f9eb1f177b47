package unnamed;

/**
 * The message type TaggedHolder.encode writes: its encoder is registered under this class.
 */
public interface EncodedMessage {
}
