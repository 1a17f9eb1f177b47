/*
 * Lets a sequence source be iterated at most once. The first iterator() call atomically swaps the
 * stored reference for null and delegates to it. Every later call, including one that loses a race
 * with a concurrent first call, throws IllegalStateException.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OneShotSequence implements Sequence {
    public final AtomicReference sourceRef;

    public OneShotSequence(SequenceSource sequenceFactory) {
        this.sourceRef = new AtomicReference<>(sequenceFactory);
    }

    @Override
    public final Iterator iterator() {
        // The stored SequenceSource is cast to Sequence here, so the source must also be a
        // Sequence.
        Sequence sequence = (Sequence) this.sourceRef.getAndSet((Object) null);
        if (sequence != null) {
            return sequence.iterator();
        }
        throw new IllegalStateException("This sequence can be consumed only once.");
    }
}
