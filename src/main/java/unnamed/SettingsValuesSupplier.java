/*
 * Supplies one shared SettingsValues object: the constructor wraps a new instance in a Lazy, and
 * get returns that Lazy's value cast back.
 */
package unnamed;

public final class SettingsValuesSupplier implements ValueSupplier {
    public final Lazy lazy;
    public static final SettingsValuesSupplier INSTANCE =
            new SettingsValuesSupplier();

    public SettingsValuesSupplier() {
        SettingsValues get =
                new SettingsValues();
        this.lazy = new Lazy(get);
    }

    @Override
    public final Object get() {
        return (SettingsValues) this.lazy.value;
    }
}
