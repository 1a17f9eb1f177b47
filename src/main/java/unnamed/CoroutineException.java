package unnamed;

/**
 * Thrown for a start mode no branch handles.
 */
public final class CoroutineException extends RuntimeException {
}
