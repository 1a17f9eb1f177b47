/*
 * Completes an AtomicHolder with another future's value once that future has finished and this
 * runnable runs.
 */
package unnamed;

public final class ListenerRunnable implements Runnable {
    public final AtomicHolder owner;
    public final ListenableFuture future;

    public ListenerRunnable(AtomicHolder owner, ListenableFuture future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public final void run() {
        // Only act while this runnable is still the owner's pending value
        if (owner.value == this) {

            ListenableFuture f = future;
            AtomicHolder o = owner;
            Object futureValue = AtomicHolder.getFutureValue(f);

            // The compare-and-set lets a completion through only if this runnable is still the
            // pending value. If another value was set first, nothing happens and complete is not
            // called.
            if (AtomicHolder.atomicHelper.casValue(o, this, futureValue)) AtomicHolder.complete(owner);
        }
    }
}
