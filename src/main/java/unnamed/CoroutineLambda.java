/*
 * One suspend-lambda class serves three bodies, and classId picks which one runs, each using the
 * object captured at construction. invoke never runs the receiving instance. It calls create to
 * get a fresh instance holding its first argument in param, then runs invokeSuspend on that copy.
 */
package unnamed;

public final class CoroutineLambda extends SuspendBlock implements FlowCollector {

    public Object param;
    public final int classId;
    public final Object captured;

    public CoroutineLambda(Object captured, SuspendContinuation continuation, int classId) {
        super(2, continuation);
        this.classId = classId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int id = this.classId;
        UnitValue unit = UnitValue.INSTANCE;
        switch (id) {
            case 0: {
                // Case 0 passes the body's Boolean result back. The default case discards its
                // result and returns UnitValue.INSTANCE.
                Transaction transaction = (Transaction) p1;
                return ((CoroutineLambda) create((SuspendContinuation) p2, transaction)).invokeSuspend(unit);
            }
            case 1: {
                ScopeState scope = (ScopeState) p1;
                ((CoroutineLambda) create((SuspendContinuation) p2, scope)).invokeSuspend(unit);
                throw null;
            }
            default: {
                EventWriter eventWriter = (EventWriter) p1;
                ((CoroutineLambda) create((SuspendContinuation) p2, eventWriter)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final SuspendContinuation create(SuspendContinuation continuation, Object value) {
        switch (this.classId) {
            case 0: {
                CoroutineLambda lambda = new CoroutineLambda((Transaction) this.captured, continuation, 0);
                lambda.param = value;
                return lambda;
            }
            case 1: {
                CoroutineLambda lambda = new CoroutineLambda((PendingJob) this.captured, continuation, 1);
                lambda.param = value;
                return lambda;
            }
            default: {
                CoroutineLambda lambda = new CoroutineLambda((String) this.captured, continuation, 2);
                lambda.param = value;
                return lambda;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        int id = this.classId;
        Object captured = this.captured;
        switch (id) {
            case 0: {
                ThemeColors.throwOnFailure(p1);
                Transaction transaction = (Transaction) this.param;
                // True only for a committed transaction no newer than the captured one. Param
                // version 5 against captured 7 gives true, 8 against 7 gives false, and a
                // transaction that is not a CommittedTransaction gives false.
                return transaction instanceof CommittedTransaction && transaction.version <= ((Transaction) captured).version;
            }
            case 1: {
                ThemeColors.throwOnFailure(p1);
                throw null;
            }
            default: {
                ThemeColors.throwOnFailure(p1);
                // Writes the captured string under WriterKeys.VALUE to the EventWriter given as
                // input.
                EventWriter eventWriter = (EventWriter) this.param;
                WriterKey key = WriterKeys.VALUE;
                String value = (String) captured;
                eventWriter.write(key, value);
                return UnitValue.INSTANCE;
            }
        }
    }
}
