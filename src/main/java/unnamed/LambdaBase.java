package unnamed;

/**
 * Base of a function object: the number of arguments it takes.
 */
public abstract class LambdaBase {
    public final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }
}
