package unnamed;

/**
 * What a provided component is built with: the shared executors.
 */
public final class ServiceBundle {
    public final ExecutorSet executors;

    public ServiceBundle(ExecutorSet executors) {
        this.executors = executors;
    }
}
