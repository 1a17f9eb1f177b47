/*
 * Ready-made billing results, each a status code paired with a debug message and built through
 * create.
 */
package unnamed;

/**
 * Billing results the client answers with itself.
 */
public final class ErrorConstants {
    public static final ResponseStatus FAILURE_RESULT = create(-3, "Service timed out");

    public static final ResponseStatus UNKNOWN = create(6, "Unknown error");

    public static ResponseStatus create(int code, String message) {
        ResponseStatus status = new ResponseStatus();
        status.responseCode = code;
        status.debugMessage = message;
        return status;
    }
}
