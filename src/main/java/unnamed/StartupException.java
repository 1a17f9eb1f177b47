package unnamed;

/**
 * A module of the start-up initializer could not be built; the cause says why.
 */
public final class StartupException extends RuntimeException {
    public StartupException(Throwable cause) {
        super(cause);
    }
}
