package unnamed;

/**
 * The Play Store's install referrer service.
 */
public interface InstallReferrerService {
}
