/*
 * Collects the keys a component is published under into a set, so a duplicate key is stored once.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Starts a component from the keys it is published under (Component.builderFor,
 * builderForClass).
 */
public final class ComponentBuilder {
    public final Set interfaces = new HashSet();

    public ComponentBuilder(InjectionKey key, InjectionKey... additionalKeys) {
        // Each key goes through NullChecks.checkNotNull with the message "Null interface" before
        // it is added.
        this.interfaces.add(NullChecks.checkNotNull(key, "Null interface"));
        for (InjectionKey additional : additionalKeys) {
            this.interfaces.add(NullChecks.checkNotNull(additional, "Null interface"));
        }
    }

    public ComponentBuilder(Class type, Class... additionalTypes) {
        // The first class goes straight to InjectionKey.of, and only the additional classes pass
        // the null check.
        this.interfaces.add(InjectionKey.of(type));
        for (Class additional : additionalTypes) {
            this.interfaces.add(InjectionKey.of((Class) NullChecks.checkNotNull(additional, "Null interface")));
        }
    }
}
