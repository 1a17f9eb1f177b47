package unnamed;

import java.util.ArrayList;

/**
 * A receiver of submitted lists (s).
 */
public abstract class wg1 implements jn1 {
    public abstract void s(ArrayList list);
}
