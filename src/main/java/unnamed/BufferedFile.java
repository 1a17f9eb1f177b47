package unnamed;

/**
 * An activity's fully-drawn report executor: the runnable waiting for the next frame
 * (DispatchRunnable2 kind 4 runs it and clears it).
 */
public final class BufferedFile {
    public Runnable pendingRunnable;
}
