package unnamed;

/**
 * The review service's answer to a review flow request (BinderStub variant 2): the reply settles
 * callback and frees the call's place on the service's connection.
 */
public final class ReviewStub extends BinderStub {
    public final ReviewService service;
    public final EventCallback callback;
    public final Marker2 logger;

    public ReviewStub(ReviewService service, EventCallback callback, Marker2 logger) {
        super(2);
        this.service = service;
        this.callback = callback;
        this.logger = logger;
    }
}
