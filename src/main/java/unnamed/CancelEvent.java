package unnamed;

/**
 * A billing client event that the billing logger sends; it carries the response code.
 */
public final class CancelEvent {
    public final int responseCode;

    public CancelEvent(int responseCode) {
        this.responseCode = responseCode;
    }
}
