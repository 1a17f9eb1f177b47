package unnamed;

import java.util.ArrayList;

/**
 * A task's completion listeners, guarded by its lock.
 */
public final class TaskState {
    public final Object lock = new Object();
    public final ArrayList listeners = new ArrayList();
}
