package unnamed;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

/**
 * A load of one kind. Kind 13 reads a ConfigLoader's provider: every key/value row of its uri.
 */
public final class GetterTask {
    public final int kind;
    public final Object target;

    public GetterTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Null when the provider gives no cursor.
    public Object load() {
        ConfigLoader loader = (ConfigLoader) this.target;
        Cursor cursor = loader.resolver.query(loader.uri, ConfigLoader.COLUMNS, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            Map values = new HashMap(cursor.getCount());
            while (cursor.moveToNext()) {
                values.put(cursor.getString(0), cursor.getString(1));
            }
            return values;
        } finally {
            cursor.close();
        }
    }
}
