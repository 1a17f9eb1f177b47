package unnamed;

/**
 * The value of a future that failed.
 */
public final class FailureHolder {
    // Used when even the holder for the real failure could not be made.
    public static final FailureHolder FALLBACK = new FailureHolder(new Throwable("Failure occurred while trying to finish a future."));

    public final Throwable cause;

    public FailureHolder(Throwable cause) {
        this.cause = cause;
    }
}
