/*
 * Maps string keys to classes; registering a key again replaces its class.
 */
package unnamed;

import java.util.HashMap;

public abstract class ClassRegistry {
    public final HashMap classes = new HashMap();

    public final void register(final Class clazz, final String key) {
        this.classes.put(key, clazz);
    }
}
