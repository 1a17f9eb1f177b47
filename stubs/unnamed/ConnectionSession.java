package unnamed;

import java.util.ArrayList;

import lv.brivirio.mcpro24fps.MainActivity;

/**
 * Stand-in for the Play billing client: the client connects, but Play billing cannot be reached
 * behind it, so every product query, purchase flow and consume answers that billing is
 * unavailable and nothing is ever paid.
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

    // Setup ends at once and succeeds, so the listener goes on to its product query.
    public final void connect(TaggedHolder listener) {
        ResponseStatus status = new ResponseStatus();
        status.responseCode = 0;
        status.debugMessage = "";
        listener.onBillingSetup(status);
    }

    public final void consume(CameraPrefs params, PrefsStateHelper listener) {
        listener.onConsumeResult(unavailable());
    }

    // No product can be bought without Play billing.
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
