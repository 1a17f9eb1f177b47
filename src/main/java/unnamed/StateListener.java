package unnamed;

/**
 * Told when the settings controller asks for a state refresh.
 */
public interface StateListener {
    void onStateChanged(boolean changed);
}
