package unnamed;

/**
 * A suspending fetch: the value, or COROUTINE_SUSPENDED and the value later through continuation.
 */
public interface DisplayCapabilitiesProvider {
    Object fetch(Continuation continuation);
}
