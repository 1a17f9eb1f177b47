/*
 * Holds one constant, DEFAULT_ID, which the static initializer sets to 0.
 */
package unnamed;

public abstract class Defaults {

    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
        Defaults.class.getClassLoader();
    }
}
