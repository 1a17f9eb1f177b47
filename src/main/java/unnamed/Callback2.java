package unnamed;

import java.util.HashSet;

/**
 * Told when a deferred value arrives; kind 0 keeps it in its holder's set.
 */
public final class Callback2 {
    public final int kind;
    public final MultiHolder target;

    public Callback2(int kind, MultiHolder target) {
        this.kind = kind;
        this.target = target;
    }

    public void onAvailable(Object value) {
        switch (kind) {
            default:
                synchronized (target) {
                    ((HashSet) target.first).add(value);
                }
        }
    }
}
