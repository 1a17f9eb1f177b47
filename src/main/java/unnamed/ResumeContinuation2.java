package unnamed;

public final class ResumeContinuation2 extends ContinuationImpl2 {

    public final int kind;
    public final Object target;

    public ResumeContinuation2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object resumeWith(Object result) {

        int type = this.kind;
        UnitValue units = UnitValue.INSTANCE;

        switch(type) {
            case 0:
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
            // Kind 0 hands the throwable straight to its callback target.
            case 0:
                ((ContinuationCallback)result).invoke(throwable);
                return;
            default:
                // Other kinds ignore the passed throwable and read the job's state instead. A
                // failed state completes with its cause; any other state is unwrapped as a
                // success.
                Object outcome = getJob().getState();
                if (outcome instanceof FailedCompletion) {
                    throwable = ((FailedCompletion)outcome).cause;
                    ((ContinuationResult)result).complete(ColorPalette.createFailure(throwable));
                } else {
                    ((ContinuationResult)result).complete(ResultSuccess.unwrap(outcome));
                }

                break;
        }

    }
}
