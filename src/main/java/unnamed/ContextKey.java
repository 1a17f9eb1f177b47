package unnamed;

/**
 * Names one element of a context; ObjectCodec.getEncoder looks elements up by it.
 */
public interface ContextKey {
}
