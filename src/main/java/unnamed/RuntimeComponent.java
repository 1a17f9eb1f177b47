package unnamed;

/**
 * A part of the measurement runtime; runtime is the AppMeasurementRuntime it belongs to.
 */
public abstract class RuntimeComponent {
    public Object runtime;
}
