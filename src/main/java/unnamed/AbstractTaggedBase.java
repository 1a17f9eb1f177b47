/*
 * Abstract base passing 0 to the BinderStub constructor while declaring ListableInterface.
 */
package unnamed;

public abstract class AbstractTaggedBase extends BinderStub implements ListableInterface {
    public static final int DEFAULT_FLAGS = 0;

    protected AbstractTaggedBase() {
        super(0);
    }
}
