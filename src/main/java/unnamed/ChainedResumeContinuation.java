/*
 * Continuation that, on resume, walks a job's chain of cancel handlers one at a time. At each
 * handler it registers a copy of itself on that handler's job. Once no handler is left, it
 * completes the job from the stored block and result.
 */
package unnamed;

public final class ChainedResumeContinuation extends ResumableBase {
  public final Job state;
  public final BlockAction block;
  public final CancelHandlerImpl continuation;
  public final Object result;

  public ChainedResumeContinuation(Job state, BlockAction block, CancelHandlerImpl continuation, Object result) {
    this.state = state;
    this.block = block;
    this.continuation = continuation;
    this.result = result;
  }

  @Override
  public final Object invokeSuspend(Object fail) {
    resumeWithException((Throwable) fail);
    return UnitValue.INSTANCE;
  }

  @Override
  public final void resumeWithException(Throwable fail) {
    // The walk starts after the handler this instance was registered for, so each chained copy
    // picks up where the previous one stopped.
    CancelHandlerImpl ch = Job.nextCancelHandler(continuation);
    Job jobImpl = state;
    BlockAction block = this.block;
    Object result = this.result;
    if (ch == null) {
      jobImpl.complete(jobImpl.makeCompletion(block, result));
      return;
    }
    do {
      Object rs = ArgChecks.registerOn(ch.job, false, new ChainedResumeContinuation(jobImpl, block, ch, result), 1);
      // Any result other than SUSPENDED ends this call; the copy just registered holds ch and
      // continues from the next handler when resumed.
      if (rs != SuspendMarker.SUSPENDED) {
        return;
      }
      ch = Job.nextCancelHandler(ch);
    } while (null != ch);
    jobImpl.complete(jobImpl.makeCompletion(block, result));
  }
}
