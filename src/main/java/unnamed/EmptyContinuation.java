/*
 * Two shared continuations whose behavior each method chooses by switching on kind, not by
 * subclass.
 */
package unnamed;

/**
 * COMPLETED (kind 0) rejects getContext() and resumeWith() with IllegalStateException. Any other
 * kind, such as NO_OP, has the empty context and ignores values passed to resumeWith().
 */
public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation COMPLETED = new EmptyContinuation(0);
    public static final EmptyContinuation NO_OP = new EmptyContinuation(1);
    public final int kind;

    public EmptyContinuation(int kind) {
        this.kind = kind;
    }

    private final void ignore(Object obj) {}

    @Override
    public final ObjectCodec getContext() {
        switch (kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                // Every non-zero kind shares the single empty context instance.
                return EmptyCoroutineContext.INSTANCE;
        }
    }

    @Override
    public final void resumeWith(Object obj) {
        switch (kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                // Values passed here, including failures, are dropped without any effect.
                return;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return "This continuation is already complete";
            default:
                // Non-zero kinds use Object's default class-name-and-hash form.
                return super.toString();
        }
    }
}
