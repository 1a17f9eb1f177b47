package unnamed;

import java.util.ArrayList;

/**
 * Collects back-stack records to pop, with a matching flag per record; false when there are none.
 */
public interface StackMatcher {
    boolean matches(ArrayList records, ArrayList isPop);
}
