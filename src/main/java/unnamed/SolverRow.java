package unnamed;

import java.util.HashMap;

/**
 * A linear equation: the sum of each variable times its coefficient is zero.
 */
public final class SolverRow {
    public final HashMap variables = new HashMap();
}
