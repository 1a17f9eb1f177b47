package unnamed;

import java.util.ArrayList;

/**
 * A group of constraint widgets measured together: its entries.
 */
public final class MeasureRequest {
    public final ArrayList entries = new ArrayList();
}
