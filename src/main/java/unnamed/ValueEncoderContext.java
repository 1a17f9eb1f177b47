package unnamed;

import java.io.IOException;

/**
 * Where a value encoder writes the single value it makes of an object.
 */
public interface ValueEncoderContext {
    ValueEncoderContext writeBoolean(boolean value) throws IOException;

    ValueEncoderContext writeString(String value) throws IOException;
}
