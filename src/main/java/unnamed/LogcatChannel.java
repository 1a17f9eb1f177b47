package unnamed;

import android.util.Log;

/**
 * One level of the measurement log, written to logcat under the tag "FA"; the arguments follow
 * the message, as its text names them.
 */
public final class LogcatChannel extends LogChannel {
    public final int priority;

    public LogcatChannel(int priority) {
        this.priority = priority;
    }

    @Override
    public final void log(String message) {
        Log.println(this.priority, "FA", message);
    }

    @Override
    public final void logArg(Object arg, String message) {
        log(message + ": " + arg);
    }

    @Override
    public final void logArgs(Object first, Object second, String message) {
        log(message + ": " + first + ", " + second);
    }

    @Override
    public final void logFormat(String message, Object first, Object second, Object third) {
        log(message + ": " + first + ", " + second + ", " + third);
    }
}
