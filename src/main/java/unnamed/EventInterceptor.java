package unnamed;

/**
 * Sees measurement events before they are logged; installed once through TriggerManager.
 */
public interface EventInterceptor {
}
