package unnamed;

/**
 * A context of one element, found under its own key.
 */
public interface ContextElement extends ObjectCodec {
    ContextKey getKey();
}
