package unnamed;

/**
 * Marker for the state a pending task is in; ActiveState is the one of a task still running.
 */
public interface State {
}
