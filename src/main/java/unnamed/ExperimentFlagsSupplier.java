package unnamed;

/**
 * Hands out the one ExperimentFlags instance.
 */
public final class ExperimentFlagsSupplier {
    public static final ExperimentFlagsSupplier instance = new ExperimentFlagsSupplier();
    public final Lazy supplier = new Lazy(new ExperimentFlags());
}
