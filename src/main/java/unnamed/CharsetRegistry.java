/*
 * Builds a name-to-charset map of three standard charsets once, when the class loads, and converts
 * parcel strings to and from UTF-8 bytes.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * The charsets by name, and the UTF-8 coding of the parcel strings.
 */
public final class CharsetRegistry {
    public static final HashMap charsets = new HashMap();

    static {
        for (Charset charset : new Charset[] {StandardCharsets.UTF_8, StandardCharsets.US_ASCII, StandardCharsets.ISO_8859_1}) {
            // Keys are the canonical names, such as "UTF-8", "US-ASCII" and "ISO-8859-1".
            charsets.put(charset.name(), charset);
        }
    }

    public static byte[] encode(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static String decode(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
