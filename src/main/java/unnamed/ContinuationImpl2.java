/*
 * A continuation that records each result it is resumed with and then re-enters the wrapped
 * SuspendFunction's collect, passing itself.
 */
package unnamed;

public final class ContinuationImpl2 extends Continuation2 {
   public SuspendFunction sourceFlow;
   public FlowCollector2 collector;
   public boolean started;
   public Object result;
   public int resultFlags;
   public final SuspendFunction delegate;

   public ContinuationImpl2(SuspendFunction function, Continuation2 completion) {
      super(completion);
      this.delegate = function;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the highest bit of resultFlags before re-entering collect.
      this.resultFlags |= -2147483648;
      return this.delegate.collect(null, this);
   }
}
