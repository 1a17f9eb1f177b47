package unnamed;

/**
 * A result made from its supplier.
 */
public abstract class ResultBase {
    public final ResultSource source;

    public ResultBase(ResultSource source) {
        this.source = source;
    }
}
