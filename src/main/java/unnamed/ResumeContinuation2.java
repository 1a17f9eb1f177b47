/*
 * A continuation whose behaviour depends on a kind code. Kind 0 hands a failure to a callback, and
 * any other kind completes a result holder from the job's final state. invokeSuspend casts its
 * argument to Throwable, routes it through resumeWithException, then returns the unit value.
 */
package unnamed;

public final class ResumeContinuation2 extends ResumableBase {

    public final int kind;
    public final Object target;

    public ResumeContinuation2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        int type = this.kind;
        UnitValue units = UnitValue.INSTANCE;

        switch(type) {
            case 0:
                // Both branches do the same thing; a result that is not a Throwable fails the cast
                // with ClassCastException.
                this.resumeWithException((Throwable) result);
                return units;
            default:
                this.resumeWithException((Throwable) result);
                return units;
        }
    }

    @Override
    public final void resumeWithException(Throwable throwable) {
        int type = this.kind;
        Object result = this.target;
        switch (type) {
            case 0:
                ((ContinuationCallback)result).invoke(throwable);
                return;
            default:
                // For kinds other than 0 the passed throwable is ignored and the job's state
                // decides the outcome. A completed-with-exception state gives a ClosedFailure
                // carrying its cause, and any other state is unwrapped as a success.
                Object outcome = getJob().getState();
                if (outcome instanceof CompletedWithException) {
                    throwable = ((CompletedWithException)outcome).cause;
                    ((ContinuationResult)result).complete(new ClosedFailure(throwable));
                } else {
                    ((ContinuationResult)result).complete(ResultSuccess.unwrap(outcome));
                }

                break;
        }

    }
}
