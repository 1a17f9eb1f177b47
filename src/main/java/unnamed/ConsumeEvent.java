package unnamed;

/**
 * A billing client event that the billing logger sends; it carries the response code.
 */
public final class ConsumeEvent {
    public final int responseCode;

    public ConsumeEvent(int responseCode) {
        this.responseCode = responseCode;
    }
}
