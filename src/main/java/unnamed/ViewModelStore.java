package unnamed;

import java.util.LinkedHashMap;

/**
 * The activity's view models by key.
 */
public final class ViewModelStore {
    public final LinkedHashMap models = new LinkedHashMap();
}
