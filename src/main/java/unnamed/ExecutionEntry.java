/*
 * Singly linked node pairing a Runnable with the Executor to run it on. runnable and executor are
 * fixed, next is the only mutable link, and EMPTY holds both as null.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutionEntry {
    public static final ExecutionEntry EMPTY;

    static {
        EMPTY = new ExecutionEntry();
    }


    public final Runnable runnable;
    public final Executor executor;
    public ExecutionEntry next;

    public ExecutionEntry() {
        this.runnable = null;
        this.executor = null;
    }

    public ExecutionEntry(final Runnable runnable, final Executor executor) {
        this.runnable = runnable;
        this.executor = executor;
    }
}
