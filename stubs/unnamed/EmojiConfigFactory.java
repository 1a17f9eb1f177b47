package unnamed;

import android.content.Context;

/**
 * Stand-in for the emoji font provider lookup: downloadable emoji fonts come from Play services,
 * which cannot be reached here, so no provider is found.
 */
public final class EmojiConfigFactory {
    public static FontProviderHolder create(Context context) {
        return null;
    }
}
