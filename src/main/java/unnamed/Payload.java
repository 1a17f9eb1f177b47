package unnamed;

/**
 * What a Listener is told changed.
 */
public interface Payload {
}
