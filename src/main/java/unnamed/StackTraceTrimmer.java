/*
 * Maps one stack trace array to another; each implementation chooses the frames.
 */
package unnamed;

public interface StackTraceTrimmer {
    StackTraceElement[] trimStackTrace(StackTraceElement[] stackTraceElementArr);
}
