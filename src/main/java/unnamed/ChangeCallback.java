package unnamed;

/**
 * Reads the current value of one flag.
 */
public interface ChangeCallback {
    Object getValue();
}
