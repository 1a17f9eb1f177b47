package unnamed;

/**
 * Turns a log event into the bytes of its encoding; kind 2 is the billing event.
 */
public final class ProtoTransformer {
    public final int kind;

    public ProtoTransformer(int kind) {
        this.kind = kind;
    }
}
