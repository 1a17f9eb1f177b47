package unnamed;

import java.util.Set;

/**
 * One priority's upload schedule: base delay a and maximum delay b in ms, and the ScheduleFlag
 * conditions c the job waits for.
 */
public final class PriorityConfig {
    public final long a;
    public final long b;
    public final Set c;

    public PriorityConfig(long a, long b, Set c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
