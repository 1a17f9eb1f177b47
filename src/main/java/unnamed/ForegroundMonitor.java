package unnamed;

/**
 * Follows the app going to the foreground and background for the measurement session.
 */
public abstract class ForegroundMonitor extends RuntimeComponent {
    public boolean backgrounded;
    public SessionRecorder recorder;

    public abstract void sync();
}
