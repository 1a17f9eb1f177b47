package unnamed;

/**
 * COROUTINE_SUSPENDED is returned by a suspending call that will resume its caller later.
 */
public enum CoroutineSuspension {
    COROUTINE_SUSPENDED
}
