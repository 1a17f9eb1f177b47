package unnamed;

/**
 * Identifies a Play services API client in ApiManager.clients.
 */
public interface ApiKey {
}
