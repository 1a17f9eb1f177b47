/*
 * Holds a zero flag constant; its static block only fetches the class loader and drops the result.
 */
package unnamed;

public abstract class ClassLoaderHolder {
    public static final int FLAG_NONE = 0;
    static {
        ClassLoaderHolder.class.getClassLoader();
    }

}
