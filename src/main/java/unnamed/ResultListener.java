/*
 * Delivers an event with a flag for a MenuBuilder, and tests whether a given MenuBuilder matches.
 */
package unnamed;

public interface ResultListener {
    void onEvent(MenuBuilder menuBuilder, boolean flag);

    boolean matches(MenuBuilder menuBuilder);
}
