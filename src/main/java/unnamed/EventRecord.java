package unnamed;

/**
 * An event MultiRoleComponent encodes as JSON for sending.
 */
public abstract class EventRecord {
}
