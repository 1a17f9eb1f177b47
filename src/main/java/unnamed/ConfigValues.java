package unnamed;

/**
 * A family of remote flags that the code reads none of; its supplier hands out the one instance.
 */
public final class ConfigValues {
}
