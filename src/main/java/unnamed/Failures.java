package unnamed;

public final class Failures {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    // A listener that can only take a value was told of a failure.
    public static void raise() {
        throw new IllegalStateException();
    }
}
