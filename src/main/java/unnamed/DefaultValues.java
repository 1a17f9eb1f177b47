package unnamed;

/**
 * The shared defaults a kind 19 holder falls back to.
 */
public final class DefaultValues {
    public static final DefaultValues instance = new DefaultValues();
}
