package unnamed;

/**
 * A pending fragment container change that can be called off before it runs.
 */
public final class Canceller {
    public boolean canceled;

    public final void cancel() {
        canceled = true;
    }
}
