package unnamed;

/**
 * Checks on the results a suspended function is resumed with.
 */
public final class ColorPalette {

    // A failed result is rethrown at the point where the function resumes.
    public static void checkResult(Object result) throws Throwable {
        if (result instanceof ClosedFailure) {
            throw ((ClosedFailure) result).exception;
        }
    }
}
