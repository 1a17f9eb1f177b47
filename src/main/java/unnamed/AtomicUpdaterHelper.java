/*
 * Implements the atomic field operations BitWriters requires using AtomicReferenceFieldUpdater
 * instances, one per field on AtomicHolder and WaiterNode. The clear methods swap in a shared
 * empty sentinel and return the previous list, so only the caller that gets the old list handles
 * it. The cas methods delegate to FieldUpdaterUtils.casField with the matching updater, and the
 * two set methods write waiter node fields with lazySet.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaterHelper extends BitWriters {
   public final AtomicReferenceFieldUpdater valueUpdater;
   public final AtomicReferenceFieldUpdater listenersUpdater;
   public final AtomicReferenceFieldUpdater waitersUpdater;
   public final AtomicReferenceFieldUpdater nextUpdater;
   public final AtomicReferenceFieldUpdater threadUpdater;

   /**
    * Constructor arguments arrive in the order thread, next, waiters, listeners, value, which
    * differs from the field declaration order.
    */
   public AtomicUpdaterHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater waitersUpdater, AtomicReferenceFieldUpdater listenersUpdater, AtomicReferenceFieldUpdater valueUpdater) {
      this.threadUpdater = threadUpdater;
      this.nextUpdater = nextUpdater;
      this.waitersUpdater = waitersUpdater;
      this.listenersUpdater = listenersUpdater;
      this.valueUpdater = valueUpdater;
   }

   @Override
   public final ExecutionEntry clearListeners(AtomicHolder holder) {
      ExecutionEntry empty = ExecutionEntry.EMPTY;
      return (ExecutionEntry)this.listenersUpdater.getAndSet(holder, empty);
   }

   @Override
   public final WaiterNode clearWaiters(AtomicHolder holder) {
      WaiterNode empty = WaiterNode.EMPTY_WAITER;
      return (WaiterNode)this.waitersUpdater.getAndSet(holder, empty);
   }

   @Override
   public final void setNext(WaiterNode waiter, WaiterNode next) {
      // lazySet is an ordered write without a full fence, so other threads may see the new link a
      // little later than a volatile write would make it visible.
      this.nextUpdater.lazySet(waiter, next);
   }

   @Override
   public final void setThread(WaiterNode waiter, Thread thread) {
      this.threadUpdater.lazySet(waiter, thread);
   }

   @Override
   public final boolean casListeners(AtomicHolder holder, ExecutionEntry expected, ExecutionEntry update) {
      return FieldUpdaterUtils.casField(this.listenersUpdater, holder, expected, update);
   }

   @Override
   public final boolean casValue(AtomicHolder holder, Object expected, Object update) {
      return FieldUpdaterUtils.casField(this.valueUpdater, holder, expected, update);
   }

   @Override
   public final boolean casWaiters(AtomicHolder holder, WaiterNode expected, WaiterNode update) {
      return FieldUpdaterUtils.casField(this.waitersUpdater, holder, expected, update);
   }
}
