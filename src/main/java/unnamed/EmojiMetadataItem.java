package unnamed;

import java.nio.ByteBuffer;

/**
 * One emoji's entry in the font's metadata table (flatbuffer layout): the table starts at a in d,
 * and a(field) gives a field's offset from there, 0 when the entry leaves it out.
 */
public final class EmojiMetadataItem {
    public int a;
    public ByteBuffer d;

    // The table begins with the signed distance back to its field list, which starts with its own
    // size in bytes followed by one 16-bit offset per field.
    public int a(int field) {
        int list = this.a - this.d.getInt(this.a);
        return field < this.d.getShort(list) ? this.d.getShort(list + field) : 0;
    }
}
