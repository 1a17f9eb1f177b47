package unnamed;

public final class ExceptionHelper {
    // 0: an exception a channel rethrows keeps its own stack trace.
    public static final int recoveryFlag = 0;
}
