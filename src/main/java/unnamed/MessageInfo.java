package unnamed;

/**
 * The schema of a lite message class.
 */
public interface MessageInfo {
}
