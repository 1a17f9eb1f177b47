package unnamed;

import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

/**
 * Turns path text into a ClassNameHolder.
 */
public final class AppGlobals {
    // The separator that path segments are split on.
    public static final ByteSequence bytes = new ByteSequence(ClassNameHolder.name.getBytes(StandardCharsets.UTF_8));

    // Takes the whole buffer; normalizing drops "." segments and resolves "..".
    public static ClassNameHolder fromBuffer(Buffer2 buffer, boolean normalize) {
        String path = buffer.readUtf8();
        if (normalize) {
            path = Paths.get(path).normalize().toString();
        }
        return new ClassNameHolder(path);
    }
}
