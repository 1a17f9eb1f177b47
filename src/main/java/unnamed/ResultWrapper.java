/*
 * Passes its supplier straight to ResultBase and adds no behavior of its own.
 */
package unnamed;

public final class ResultWrapper extends ResultBase {
    public ResultWrapper(ResultSource valueSupplier) {
        super(valueSupplier);
    }
}
