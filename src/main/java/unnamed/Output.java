package unnamed;

/**
 * Where a SerializableNode is written.
 */
public interface Output {
}
