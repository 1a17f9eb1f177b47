package unnamed;

public final class BuildFlags {
    /**
     * Set, each cancellation gets its own outcome carrying a CancellationException that shows
     * where cancel was called.
     */
    public static boolean disableSharedOutcomes;
}
