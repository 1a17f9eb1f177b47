package unnamed;

public final class hz0 {
    // Every wait gets a fresh continuation; none is reused.
    public static ld i(Continuation continuation) {
        return new ld(continuation);
    }
}
