package unnamed;

/**
 * The empty extras used when an owner supplies none.
 */
public final class DefaultExtras extends ExtrasMap {
    public static final DefaultExtras INSTANCE = new DefaultExtras();
}
