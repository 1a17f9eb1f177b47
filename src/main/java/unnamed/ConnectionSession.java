package unnamed;

import lv.brivirio.mcpro24fps.MainActivity;

/**
 * Stand-in for the Play billing client: Play billing cannot be reached here, so every purchase
 * flow answers that billing is unavailable and nothing is ever paid.
 */
public final class ConnectionSession {
    public boolean closed;

    public final ResponseStatus launchFlow(MainActivity activity, BillingFlowParams params) {
        ResponseStatus status = new ResponseStatus();
        // 3 is BILLING_UNAVAILABLE
        status.responseCode = 3;
        status.debugMessage = "Billing is not available";
        return status;
    }

    // Setup ends at once with billing unavailable, so the listener closes the session again.
    public final void connect(TaggedHolder listener) {
        ResponseStatus status = new ResponseStatus();
        status.responseCode = 3;
        status.debugMessage = "Billing is not available";
        listener.onBillingSetup(status);
    }

    public final void close() {
        closed = true;
    }
}
