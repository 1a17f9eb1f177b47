package unnamed;

import java.io.File;

/**
 * A file system path.
 */
public final class ClassNameHolder {
    public static final String name = File.separator;
    public static final ClassNameHolder root = new ClassNameHolder(name);
    public final String path;

    public ClassNameHolder(String path) {
        this.path = path;
    }

    // The last segment; "" for the root.
    public final String fileName() {
        return this.path.substring(this.path.lastIndexOf(name) + 1);
    }
}
