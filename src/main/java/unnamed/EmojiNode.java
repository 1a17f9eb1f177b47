package unnamed;

import android.util.SparseArray;

/**
 * One step in the emoji code point tree: the next code points (a, by code point) and, where a
 * sequence may end here, the emoji it names (b).
 */
public final class EmojiNode {
    public SparseArray a;
    public EmojiRasterizer b;
}
