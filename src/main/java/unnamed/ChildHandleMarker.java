package unnamed;

/**
 * A coroutine that is also its channel.
 */
public interface ChildHandleMarker {
    Object prepareResult(Object value);
}
