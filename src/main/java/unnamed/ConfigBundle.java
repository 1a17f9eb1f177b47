/*
 * Groups a header, a raw item list, a logger holder and a label, each set once by the constructor
 * and then fixed; the list reference is stored as given, without a copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConfigBundle {
    public static final int DEFAULT_MODE;
    public final BundleHeader header;
    public final List items;
    public final LoggerHolder details;
    public final String label;

    static {
        DEFAULT_MODE = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }

    public ConfigBundle(BundleHeader header, List items, LoggerHolder details, String label) {
        this.header = header;
        this.items = items;
        this.details = details;
        this.label = label;
    }
}
