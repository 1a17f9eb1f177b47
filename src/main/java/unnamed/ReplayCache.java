package unnamed;

/**
 * The values a shared flow keeps for new collectors.
 */
public interface ReplayCache {
}
