package unnamed;

import java.util.ArrayList;
import java.util.Map;

/**
 * One event of a crash-report session, as it is persisted: when (in seconds), its type ("error"
 * for a caught exception), the thread, the exception with its frames, and the keys given with it.
 */
public final class ReportItem {
    public final long timestamp;
    public final String type;
    public final String thread;
    public final String exception;
    public final String message;
    public final ArrayList frames;
    public final Map keys;

    public ReportItem(long timestamp, String type, String thread, String exception, String message, ArrayList frames, Map keys) {
        this.timestamp = timestamp;
        this.type = type;
        this.thread = thread;
        this.exception = exception;
        this.message = message;
        this.frames = frames;
        this.keys = keys;
    }
}
