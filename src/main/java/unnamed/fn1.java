package unnamed;

/**
 * Holds the receiver (l) that lists are handed to; b() checks it is there before a hand-over.
 */
public abstract class fn1 {
    public final jn1 l;

    public fn1(jn1 l) {
        this.l = l;
    }

    public final void b() {
        if (this.l == null) {
            throw new IllegalStateException("No list receiver");
        }
    }
}
