package unnamed;

import java.util.ArrayList;

/**
 * A container's fragment changes: those waiting and those running.
 */
public final class CancellerRegistry {
    public final ArrayList pending = new ArrayList();
    public final ArrayList running = new ArrayList();
}
