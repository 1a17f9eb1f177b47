package unnamed;

/**
 * A stored preferences file: source() is the flow of its contents, read again for each collector.
 */
public interface CoroutineFlow {
    ConfigSource source();
}
