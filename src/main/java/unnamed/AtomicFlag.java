/*
 * Wraps a single AtomicBoolean that starts false unless an initial value is given.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicFlag {
    
    public final AtomicBoolean flag;

    public AtomicFlag() {
        flag = new AtomicBoolean(false);
    }

    public AtomicFlag(boolean flag) {
        this.flag = new AtomicBoolean(flag);
    }
}
