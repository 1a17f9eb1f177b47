/*
 * Supplies one shared ConfigValues object: the constructor wraps a new instance in a Lazy, and get
 * returns that Lazy's value cast back.
 */
package unnamed;

public final class ConfigValuesSupplier implements ValueSupplier {
    public final Lazy lazy;
    public static final ConfigValuesSupplier INSTANCE =
            new ConfigValuesSupplier();


    public ConfigValuesSupplier() {
        ConfigValues init =
                new ConfigValues();
        this.lazy = new Lazy(init);
    }

    @Override
    public final Object get() {
        return (ConfigValues) this.lazy.value;
    }
}
