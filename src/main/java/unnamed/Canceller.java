package unnamed;

/**
 * A pending fragment container change that can be called off before it runs.
 */
public final class Canceller {
    public boolean canceled;
    public ClickTarget owner;
    // The visibility the owner's view ends with, or -1 when it leaves its container.
    public int target;

    public final void cancel() {
        canceled = true;
    }
}
