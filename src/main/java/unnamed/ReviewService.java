package unnamed;

/**
 * The in-app review client; connection is null where the review service can't be bound.
 */
public final class ReviewService {
    public ClientConnection connection;
}
