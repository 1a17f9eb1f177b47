package unnamed;

/**
 * Session timing that is written out on flush.
 */
public interface SessionClock {
    void flush();
}
