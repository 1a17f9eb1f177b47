package unnamed;

/**
 * Runs once the activity's context is available.
 */
public interface ContextListener {
    void onReady();
}
