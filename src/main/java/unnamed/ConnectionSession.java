package unnamed;

import java.util.ArrayList;

import lv.brivirio.mcpro24fps.MainActivity;

/**
 * Stand-in for the Play billing client: Play billing cannot be reached here, so every purchase
 * flow answers that billing is unavailable and nothing is ever paid.
 */
public final class ConnectionSession {
    public boolean closed;
    // second holds the purchase update listener of broadcasts.
    public final ValueHolder broadcastHolder = new ValueHolder();

    private static ResponseStatus unavailable() {
        ResponseStatus status = new ResponseStatus();
        // 3 is BILLING_UNAVAILABLE
        status.responseCode = 3;
        status.debugMessage = "Billing is not available";
        return status;
    }

    public final ResponseStatus launchFlow(MainActivity activity, BillingFlowParams params) {
        return unavailable();
    }

    // Setup ends at once with billing unavailable, so the listener closes the session again.
    public final void connect(TaggedHolder listener) {
        listener.onBillingSetup(unavailable());
    }

    public final void consume(CameraPrefs params, PrefsStateHelper listener) {
        listener.onConsumeResult(unavailable());
    }

    // No product is known without Play billing.
    public final void queryProductDetails(ProductQuery query, PrefsStateHelper listener) {
        listener.onProductDetailsResult(unavailable(), new ArrayList<>());
    }

    public final void close() {
        closed = true;
    }

    // Play billing logging cannot be reached here; nothing is recorded.
    public final void logResponse(int reason, int operation, ResponseStatus status) {
    }
}
