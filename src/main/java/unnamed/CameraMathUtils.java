package unnamed;

public final class CameraMathUtils {
    // Starts block with receiver; its result completes completion.
    public static void launchCoroutine(Object receiver, Continuation completion, FlowCollector block) {
        ContinuationIntercepts.intercept(ContinuationIntercepts.wrapCoroutine(receiver, completion, block)).resumeWith(UnitValue.INSTANCE);
    }
}
