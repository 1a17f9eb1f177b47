package unnamed;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One set of crash keys (internal or not): the snapshot, marked while it has unwritten changes,
 * and the write task pending for it.
 */
public final class ReferenceBundle {
    public final AtomicReference pendingTask = new AtomicReference();
    public final AtomicMarkableReference markedSnapshot = new AtomicMarkableReference(new ConfigSnapshot(), false);
    public KeyValueSession owner;
    public boolean internal;
}
