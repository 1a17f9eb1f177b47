package unnamed;

/**
 * Hands measurement results to the app's callbacks.
 */
public abstract class EventUtils {
    public abstract void deliverString(String value, ResultCallback callback);
}
