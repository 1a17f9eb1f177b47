package unnamed;

import java.util.Set;

/**
 * What a component factory reads its dependencies from.
 */
public interface DependencyContainer {
    // Every instance registered under the key; empty when there is none.
    Set setOf(InjectionKey key);
}
