package unnamed;

import java.io.File;

/**
 * A file system path.
 */
public final class ClassNameHolder {
    public static final String name = File.separator;
    public final String path;

    public ClassNameHolder(String path) {
        this.path = path;
    }
}
