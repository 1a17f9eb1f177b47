package unnamed;

/**
 * One emoji of the font: its metadata entry (b()) and cached flags (c: low two bits the glyph
 * check, 0 unknown, 1 no glyph, 2 has glyph; bit 4 excluded).
 */
public final class EmojiRasterizer {
    public final EmojiMetadataItem item;
    public int c;

    public EmojiRasterizer(EmojiMetadataItem item) {
        this.item = item;
    }

    public EmojiMetadataItem b() {
        return this.item;
    }
}
