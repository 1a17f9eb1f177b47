package unnamed;

public final class ResultUtil {
    // A job's final state as a result: a failure for a job that failed, else the value.
    public static Object unwrap(Object state) {
        return state instanceof CompletedWithException ? new ClosedFailure(((CompletedWithException) state).cause) : state;
    }

    // Puts arg in place of the first %s.
    public static String format(String template, Object arg) {
        return template.replaceFirst("%s", java.util.regex.Matcher.quoteReplacement(String.valueOf(arg)));
    }
}
