/*
 * Decodes the first length bytes as text, using UTF-16 when encoding is 14 or 15 and UTF-8
 * otherwise.
 */
package unnamed;

import java.nio.charset.Charset;

public final class TextValue {
    public int length;
    public byte[] bytes;
    public short encoding;

    @Override
    public final String toString() {
        String charsetName = "UTF-8";
        final byte[] bytes = this.bytes;
        final int length = this.length;
        if (this.encoding == 14 || this.encoding == 15) {
            charsetName = "UTF-16";
        }
        return new String(bytes, 0, length, Charset.forName(charsetName));
    }
}
