package unnamed;

/**
 * A coroutine launched in a scope, with nobody waiting for its result: a failure goes to the
 * parent job, or without one to the thread's uncaught-exception handler.
 */
public final class CoroutineLauncher extends ResumableTask {

    public CoroutineLauncher(ObjectCodec context) {
        super(context, true);
    }

    // The block runs on the calling thread until it first suspends.
    public static void launch(ScopeState scope, FoldOperation block) {
        CoroutineLauncher task = new CoroutineLauncher(scope.getParentContext());
        task.start(0, task, block::invokeWith);
    }
}
