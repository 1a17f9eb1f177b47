package unnamed;

/**
 * A remote service's one-shot answer (BinderStub variant 1): code 1 carries an int that completes
 * the future holder stands for.
 */
public final class ServiceCallback extends BinderStub {
    public final CompleterFinalizer holder;

    public ServiceCallback(CompleterFinalizer holder) {
        super(1);
        this.holder = holder;
    }
}
