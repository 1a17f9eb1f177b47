package unnamed;

import android.util.Log;

/**
 * A named marker (kind 6 is a plain symbol that only prints its name), or a tagged logger.
 */
public final class Marker2 {
    public final int kind;
    public final String name;

    public Marker2(int kind, String name) {
        this.kind = kind;
        this.name = name;
    }

    public void log(String format, Object... args) {
        Log.i(name, args.length == 0 ? format : String.format(format, args));
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
