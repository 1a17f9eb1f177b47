package unnamed;

/**
 * Writes fixed-width and Exp-Golomb values into a BitReader used as bit sink.
 */
public abstract class BitWriters {

    public static void writeBits(BitReader w, int value, int count) {
        for (int i = count - 1; i >= 0; i--) {
            w.putBit(value >>> i);
        }
    }

    // ue(v) of value is value + 1 in binary, preceded by one zero per bit after its first.
    public static void writeUe(BitReader w, int value) {
        long code = (value & 0xffffffffL) + 1;
        int bits = 64 - Long.numberOfLeadingZeros(code);
        for (int i = 1; i < bits; i++) {
            w.putBit(0);
        }
        for (int i = bits - 1; i >= 0; i--) {
            w.putBit((int) (code >>> i));
        }
    }

    // The atomic operations of the futures (AtomicHolder, WaiterNode); AtomicUpdaterHelper does them.
    public abstract ExecutionEntry clearListeners(AtomicHolder holder);

    public abstract WaiterNode clearWaiters(AtomicHolder holder);

    public abstract void setNext(WaiterNode waiter, WaiterNode next);

    public abstract void setThread(WaiterNode waiter, Thread thread);

    public abstract boolean casListeners(AtomicHolder holder, ExecutionEntry expected, ExecutionEntry update);

    public abstract boolean casValue(AtomicHolder holder, Object expected, Object update);

    public abstract boolean casWaiters(AtomicHolder holder, WaiterNode expected, WaiterNode update);

    public static void checkIndex(int index, int size) {
        AbstractMessageCollection.checkElementIndex(index, size);
    }

    public static void checkRange(int start, int end, int size) {
        AbstractMessageCollection.checkRange(start, end, size);
    }

    // A failure no parent job takes goes to the thread's uncaught-exception handler.
    public static void handleCoroutineException(ObjectCodec context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
