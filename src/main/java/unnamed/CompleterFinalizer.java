/*
 * Runs when the object is finalized. If the completer's future is not yet done, it fails that
 * future with a CompletionFailure whose message includes the tag. Then, unless cancelOnGc is true,
 * it sets the separate future to null. A null completer or a null future skips its step.
 */
package unnamed;

public final class CompleterFinalizer {
    public FutureCompleter completer;
    public SafeFuture future;
    public boolean cancelOnGc = false;
    public Object tag = null;

    @Override // java.lang.Object
    public final void finalize() {
        FutureCompleter futureCompleter = this.completer;
        if (futureCompleter != null) {
            ResolvableFuture completerFuture = futureCompleter.future;
            if (!completerFuture.isDone()) {
                completerFuture.setFailure(new CompletionFailure(1,
                        "The completer object was garbage collected - this future would otherwise never complete. The tag was: "
                        + this.tag));
            }
        }
        if (!this.cancelOnGc) {
            ResolvableFuture resolvableFuture = this.future;
            if (resolvableFuture != null) {
                resolvableFuture.set(null);
            }
        }
    }
}
