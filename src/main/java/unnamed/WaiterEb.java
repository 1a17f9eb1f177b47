/*
 * Wraps a Listener and prints it inside WaiterEB(...).
 */
package unnamed;

public final class WaiterEb
{
    public final Listener waiter;

    public WaiterEb(Listener waiter)
    {
        this.waiter = waiter;
    }

    @Override
    public final String toString()
    {
        return "WaiterEB(" + this.waiter + ")";
    }
}
