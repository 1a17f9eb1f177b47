package unnamed;

/**
 * COMPLETED (kind 0) rejects e() and f() with IllegalStateException. Any other kind, such as
 * NO_OP, returns fs.k from e() and ignores values passed to f().
 */
public final class EmptyContinuation implements bj {
    public static final EmptyContinuation COMPLETED = new EmptyContinuation(0);
    public static final EmptyContinuation NO_OP = new EmptyContinuation(1);
    public final int kind;

    public EmptyContinuation(int kind) {
        this.kind = kind;
    }

    private final void ignore(Object obj) {}

    @Override
    public final kj e() {
        switch (kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return fs.k;
        }
    }

    @Override
    public final void f(Object obj) {
        switch (kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return "This continuation is already complete";
            default:
                return super.toString();
        }
    }
}
