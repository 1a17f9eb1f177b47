package unnamed;

/**
 * A sign-in reply handed on to the client's thread: kind 8 (sign-in complete) gives the client
 * the response's connection result.
 */
public final class ResponseDispatch implements Runnable {
    public final EventBus target;
    public final ServiceResponse response;

    public ResponseDispatch(EventBus target, ServiceResponse response, int kind, boolean flag) {
        this.target = target;
        this.response = response;
    }

    @Override
    public final void run() {
        this.target.queue.deliver(this.response.result);
    }
}
