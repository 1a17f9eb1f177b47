package unnamed;

/**
 * The stored flag of whether the app was sent to the background.
 */
public interface AppState {
    void setSentToBackground(boolean value);
}
