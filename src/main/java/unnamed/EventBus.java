package unnamed;

/**
 * The sign-in callbacks binder (BinderStub variant 0); queue gets the connection results.
 */
public abstract class EventBus extends BinderStub {
    public FrameSink queue;

    public EventBus() {
        super(0);
    }
}
