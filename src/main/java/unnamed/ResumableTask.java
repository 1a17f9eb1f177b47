/*
 * Base for a coroutine that is both a Job and its own Continuation, with a context derived from
 * the caller's codec and this task. start chooses how the body runs from a mode value: it does
 * nothing, launches it, intercepts and resumes it, or calls it directly on the current thread.
 * Every outcome flows through resumeWith into makeCompletingOnce. Completion then reaches
 * subclasses through onSuccess or onCancelling.
 */
package unnamed;

public abstract class ResumableTask extends Job implements Continuation, ScopeState {
    public final ObjectCodec context;

    public ResumableTask(ObjectCodec codec, boolean active) {
        super(active);
        // The parent job is looked up in the incoming codec under JobKey.KEY, and it is attached
        // before this.context is built.
        initParentJob((Job) codec.getEncoder(JobKey.KEY));
        // getContext and getParentContext both return this derived context, so code resumed on
        // this task sees it rather than the caller's codec.
        this.context = codec.withParent(this);
    }

    @Override // Continuation
    public final ObjectCodec getContext() {
        return this.context;
    }

    @Override // ScopeState
    public final ObjectCodec getParentContext() {
        return this.context;
    }

    @Override // Job
    public final void handleException(Throwable th) {
        BitWriters.handleCoroutineException(this.context, th);
    }

    public void onCancelling(Throwable th, boolean handled) {
    }

    @Override // Continuation
    public final void resumeWith(Object obj) {
        // A failed result is wrapped in CompletedWithException with handled set to false, so the
        // job state can tell a failure from a normal value.
        Throwable exception = ResultUtils.exceptionOrNull(obj);
        if (exception != null) {
            obj = new CompletedWithException(exception, false);
        }
        Object makeCompletingOnce$kotlinx_coroutines_core = makeCompletingOnce$kotlinx_coroutines_core(obj);
        // While completion is still waiting for child jobs, it finishes later, so afterResume must
        // not run yet.
        if (makeCompletingOnce$kotlinx_coroutines_core == BufferWriteUtil.COMPLETING_WAITING_CHILDREN) {
            return;
        }
        afterResume(makeCompletingOnce$kotlinx_coroutines_core);
    }

    @Override // Job
    public final String nameString$kotlinx_coroutines_core() {
        // For example, a subclass named LoadTask yields "LoadTask was cancelled".
        return getClass().getSimpleName().concat(" was cancelled");
    }

    @Override // Job
    public final void onCompletionInternal(Object obj) {
        // A failure goes to onCancelling with its cause and with whether HANDLED_UPDATER's flag is
        // non-zero; any other final state counts as success.
        if (!(obj instanceof CompletedWithException)) {
            onSuccess(obj);
        } else {
            CompletedWithException completedWithException = (CompletedWithException) obj;
            onCancelling(completedWithException.cause, CompletedWithException.HANDLED_UPDATER.get(completedWithException) != 0);
        }
    }

    public void onSuccess(Object obj) {
    }

    public final void start(int i, ResumableTask resumableTask, FlowCollector flowCollector) {
        Object invoke;
        // Mode 0 launches the body, mode 1 returns without starting anything, mode 2 wraps,
        // intercepts and resumes it with Unit, and mode 3 runs it at once below.
        int stateOf = MathUtils2.stateOf(i);
        if (stateOf != 0) {
            if (stateOf == 1) {
                return;
            }
            if (stateOf != 2) {
                if (stateOf != 3) {
                    // Any other mode value is rejected.
                    throw new CoroutineException();
                }
                try {
                    ObjectCodec objectCodec = this.context;
                    // The thread context is switched around the direct call and restored on both
                    // the normal and the throwing path, so the thread's state is never left
                    // changed.
                    Object updateThreadContext = BufferReadUtil.updateThreadContext(objectCodec, null);
                    try {
                        ArgChecks.check(2, flowCollector);
                        invoke = flowCollector.invoke(resumableTask, this);
                        BufferReadUtil.restoreThreadContext(objectCodec, updateThreadContext);
                    } catch (Throwable th) {
                        BufferReadUtil.restoreThreadContext(objectCodec, updateThreadContext);
                        throw th;
                    }
                } catch (Throwable th2) {
                    // A synchronous throw becomes a failed result, so the task completes just as
                    // it would for a failure reported later.
                    resumeWith(new ClosedFailure(th2));
                    return;
                }
            } else {
                flowCollector.getClass();
                ContinuationIntercepts.intercept(ContinuationIntercepts.wrapCoroutine(resumableTask, this, flowCollector)).resumeWith(UnitValue.INSTANCE);
                return;
            }
        } else {
            CameraMathUtils.launchCoroutine(resumableTask, this, flowCollector);
            return;
        }
        // If the body suspended, it resumes this task itself later; otherwise its return value
        // completes the task now.
        if (invoke != CoroutineSuspension.COROUTINE_SUSPENDED) {
            resumeWith(invoke);
        }
    }
}
