package unnamed;

/**
 * The type a bound service connection is known by (AbstractServiceConnection).
 */
public interface ServiceBinder {
}
