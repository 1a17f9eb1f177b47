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

    // Bytes as a text-format string body: quotes, backslashes and control characters escaped,
    // other bytes outside printable ASCII as three octal digits.
    public static String escapeBytes(ArrayView bytes) {
        StringBuilder builder = new StringBuilder(bytes.length());
        for (int i = 0; i < bytes.length(); i++) {
            int b = bytes.g(i) & 0xFF;
            int escape = "\007\b\f\n\r\t\013\\'\"".indexOf(b);
            if (escape >= 0) {
                builder.append('\\').append("abfnrtv\\'\"".charAt(escape));
            } else if (b >= 0x20 && b < 0x7F) {
                builder.append((char) b);
            } else {
                builder.append('\\').append((char) ('0' + (b >>> 6))).append((char) ('0' + ((b >>> 3) & 7))).append((char) ('0' + (b & 7)));
            }
        }
        return builder.toString();
    }
}
