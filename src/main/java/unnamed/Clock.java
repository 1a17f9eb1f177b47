package unnamed;

/**
 * The current time in milliseconds.
 */
public interface Clock {
    long currentTime();
}
