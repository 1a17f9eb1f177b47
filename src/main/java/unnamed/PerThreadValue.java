/*
 * ThreadLocal whose per-thread starting value depends on kind: 0 gives each thread its own Random,
 * and any other value gives a Long 0.
 */
package unnamed;

import java.util.Random;

public final class PerThreadValue extends ThreadLocal {
    public final int kind;

    public PerThreadValue(int i) {
        this.kind = i;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                return new Random();
            default:
                return 0L;
        }
    }
}
