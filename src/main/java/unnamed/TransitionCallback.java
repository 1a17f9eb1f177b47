package unnamed;

/**
 * Told when a fragment view's transition has ended.
 */
public interface TransitionCallback {
    void onComplete();
}
