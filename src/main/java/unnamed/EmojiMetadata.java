package unnamed;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

/**
 * The emoji font and the emoji metadata it carries (ThemeColors.createMetadata).
 */
public final class EmojiMetadata {
    public final Typeface typeface;
    public final ByteBuffer metadata;
    // The first node of the code point tree the emoji sequences are matched against.
    public EmojiNode rootNode;

    public EmojiMetadata(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
