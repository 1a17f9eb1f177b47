package unnamed;

/**
 * Walks the emoji tree one code point at a time (TaggedHolder.segmentEmoji). a is the state, 1
 * idle or 2 inside a sequence; c the node reached, d the node of the last match, e the last code
 * point seen and f how many code points the open sequence holds.
 */
public final class EmojiMatcher {
    public final EmojiNode root;
    public int a = 1;
    public EmojiNode c;
    public EmojiNode d;
    public int e;
    public int f;

    public EmojiMatcher(EmojiNode root) {
        this.root = root;
        this.c = root;
    }

    // Back to the root; returns action 1, the caller's "no match here".
    public int a() {
        this.a = 1;
        this.c = this.root;
        this.f = 0;
        return 1;
    }

    // A single code point counts as an emoji when its metadata marks it as drawn in emoji style
    // (flag at table field 6), or when it was followed by the emoji variation selector.
    public boolean b() {
        EmojiMetadataItem item = this.c.b.b();
        int offset = item.a(6);
        return (offset != 0 && item.d.get(offset + item.a) != 0) || this.e == 65039;
    }
}
