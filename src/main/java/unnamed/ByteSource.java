package unnamed;

import java.io.File;
import java.util.Comparator;

/**
 * Orderings picked by kind: 6 lists files newest first, any other kind is the natural order.
 */
public final class ByteSource implements Comparator {
    public final int kind;

    public ByteSource(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 6:
                return Long.compare(((File) right).lastModified(), ((File) left).lastModified());
            default:
                return ((Comparable) left).compareTo(right);
        }
    }
}
