package unnamed;

/**
 * A rules-engine evaluation failure.
 */
public final class EesException extends Exception {

    public EesException(String message) {
        super(message);
    }
}
