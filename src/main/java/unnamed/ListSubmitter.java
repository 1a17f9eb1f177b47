package unnamed;

import java.util.ArrayList;

public final class ListSubmitter extends fn1 {
    public ListSubmitter(jn1 dispatcher) {
        super(dispatcher);
    }

    public final void submit(ArrayList list) {
        // b() runs before the list reaches l, and l must be a wg1 or the cast throws.
        b();
        ((wg1) this.l).s(list);
    }
}
