package unnamed;

/**
 * Holds the application context for components built later.
 */
public final class ContextHolder {
    public final Object context;

    public ContextHolder(Object context) {
        this.context = context;
    }
}
