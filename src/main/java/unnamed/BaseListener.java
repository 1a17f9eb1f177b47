package unnamed;

/**
 * Marker base of the callback and function interfaces.
 */
public interface BaseListener {
}
