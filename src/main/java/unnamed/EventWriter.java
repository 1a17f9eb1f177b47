package unnamed;

import java.util.HashMap;

/**
 * Preferences being edited: write sets a key's value.
 */
public final class EventWriter {
    public final HashMap values = new HashMap();

    public final void write(WriterKey key, String value) {
        values.put(key, value);
    }
}
