package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extra values handed to a view-model factory, by key.
 */
public class ExtrasMap {
    public final Map entries = new LinkedHashMap();
}
