package unnamed;

/**
 * System values the coroutine runtime reads once: the number of processors.
 */
public final class SystemPropsHolder {
    public static final int VALUE = Runtime.getRuntime().availableProcessors();
}
