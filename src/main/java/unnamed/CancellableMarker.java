package unnamed;

/**
 * A coroutine that sends into its channel.
 */
public interface CancellableMarker {
    Object send(Continuation2 continuation, Object element);
}
