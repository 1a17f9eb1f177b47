package unnamed;

/**
 * Takes the app's foreground (1) and background (2) events from ActivityLifecycleTracker.
 */
public interface SessionLifecycleClient {
    void onLifecycleEvent(int event);
}
