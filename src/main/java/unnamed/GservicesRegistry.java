package unnamed;

/**
 * The one gservices cache of the process.
 */
public final class GservicesRegistry {
    public static final GservicesCache cache = new GservicesCache();
}
