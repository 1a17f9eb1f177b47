package unnamed;

/**
 * The in-app review handle the review flow is launched with; ReviewInfo is the one kind.
 */
public abstract class ReviewInfoBase {
}
