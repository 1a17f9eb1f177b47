package unnamed;

/**
 * The key of one stored preference.
 */
public final class WriterKey {
}
