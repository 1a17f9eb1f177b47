package unnamed;

/**
 * The owner a kind 24 holder posts back to on the main thread.
 */
public class ThreadHolder {
}
