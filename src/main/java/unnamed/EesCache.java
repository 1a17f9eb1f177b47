package unnamed;

/**
 * Rules engines loaded per app id.
 */
public abstract class EesCache {
    public abstract Object lookup(String appId);
}
