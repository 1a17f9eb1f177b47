/*
 * Serializable marker type with one shared instance.
 */
package unnamed;

import java.io.Serializable;

public final class EmptySentinel implements Serializable {
    public static final EmptySentinel EMPTY_INSTANCE = new EmptySentinel();
}
