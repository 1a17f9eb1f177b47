package unnamed;

/**
 * Whatever a coroutine is launched in: it hands on its context.
 */
public interface ScopeState {
    ObjectCodec getParentContext();
}
