package unnamed;

/**
 * A billing client event that the billing logger sends; it carries the response code.
 */
public final class PurchaseFlowEvent {
    public final int responseCode;

    public PurchaseFlowEvent(int responseCode) {
        this.responseCode = responseCode;
    }
}
