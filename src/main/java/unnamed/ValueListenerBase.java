package unnamed;

/**
 * Told each indexed value update of the dispatcher it belongs to (OwnerValueListener).
 */
public abstract class ValueListenerBase {
    public final ValueDispatcher dispatcher;

    public ValueListenerBase(ValueDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public abstract void updateValue(int idx, float value);
}
