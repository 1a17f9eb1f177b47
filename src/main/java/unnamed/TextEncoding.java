/*
 * Holds the UTF-8 charset, looked up once and shared by the text encoders.
 */
package unnamed;

import java.nio.charset.Charset;

public final class TextEncoding {
    public static final Charset charset = Charset.forName("UTF-8");
}
