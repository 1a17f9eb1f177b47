package unnamed;

/**
 * Reads gservices values through the context's content resolver.
 */
public final class GservicesValueSupplier {
    public final Object context;

    public GservicesValueSupplier(Object context) {
        this.context = context;
    }
}
