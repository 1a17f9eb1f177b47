package unnamed;

/**
 * Told each emoji sequence TaggedHolder.segmentEmoji finds (c, false to stop), then asked for the
 * result (b).
 */
public interface EmojiCallback {
    boolean c(CharSequence charSequence, int start, int end, EmojiRasterizer rasterizer);

    Object b();
}
