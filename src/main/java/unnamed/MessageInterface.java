package unnamed;

/**
 * A message payload.
 */
public interface MessageInterface {
}
