package unnamed;

/**
 * Thrown by TaskExecutor.runGuarded when the store's database can't be locked for the section.
 */
public final class GuardException extends RuntimeException {
    public GuardException(String message, Throwable cause) {
        super(message, cause);
    }
}
