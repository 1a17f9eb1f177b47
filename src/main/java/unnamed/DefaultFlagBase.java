/*
 * Abstract base that exposes a DEFAULT constant, set to 0 in the static initializer.
 */
package unnamed;

public abstract class DefaultFlagBase extends Base {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }
}
