package unnamed;

/**
 * Holds the provider a coroutine fetches from (SuspendLambdaImpl case 0).
 */
public final class HolderC {
    public DisplayCapabilitiesProvider provider;
}
