package unnamed;

public final class ThemeColors {
    // A failed result is rethrown where the suspended call resumes.
    public static void throwOnFailure(Object result) {
        if (result instanceof ClosedFailure) {
            throw sneakyThrow(((ClosedFailure) result).exception);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
