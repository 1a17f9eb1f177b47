package unnamed;

/**
 * A function of two arguments; suspending blocks take the receiver and the continuation.
 */
public interface FlowCollector {
    Object invoke(Object first, Object second);
}
