package unnamed;

/**
 * What a SerializableNode is measured against.
 */
public interface Writer {
}
