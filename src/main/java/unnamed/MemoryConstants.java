/*
 * Exposes one zero constant; its static initializer also references Memory.
 */
package unnamed;

import libcore.io.Memory;

public abstract class MemoryConstants
{
    public static final int NONE;

    static
    {
        NONE = 0;
        Class clazz = Memory.class;
    }
}
