/*
 * Defines a Throwable that holds a message and an integer kind.
 */
package unnamed;

public final class CompletionFailure extends Throwable {
    public final int kind;

    public CompletionFailure(int kind, String message) {
        super(message);
        this.kind = kind;
    }
}
