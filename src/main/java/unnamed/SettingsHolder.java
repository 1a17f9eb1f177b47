/*
 * A mutable holder for one ImmutableList of settings, with no logic of its own.
 */
package unnamed;

public final class SettingsHolder {
    public ImmutableList settings;
}
