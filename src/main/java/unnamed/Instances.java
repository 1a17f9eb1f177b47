/*
 * Exposes one shared Instances object, created once when the class loads.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class Instances {
    public static final Instances INSTANCE;

    static {
        Instances instance = new Instances();
        new LinkedHashMap<>();
        INSTANCE = instance;
    }
}
