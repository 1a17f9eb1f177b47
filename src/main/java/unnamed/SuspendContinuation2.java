/*
 * A continuation that keeps fields for the suspend state of its host SuspendFunction between
 * resumptions. On resume it stores the incoming result in savedInput, sets the top bit 0x80000000
 * of labelBits, and calls the host's execute with a null argument and itself. That call carries
 * the resumed result and flag back into the host.
 */
package unnamed;

public final class SuspendContinuation2 extends Continuation2 {
    public SuspendFunction stateMachine;
    public Object savedObject;
    public ClassNameHolder savedContext;
    public Object savedData;
    public Object savedInput;
    public int labelBits;
    public final SuspendFunction host;

    public SuspendContinuation2(SuspendFunction host, Continuation2 completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedInput = obj;
        this.labelBits |= 0x80000000;
        return this.host.execute((Object) null, this);
    }
}
