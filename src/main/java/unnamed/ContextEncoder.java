/*
 * Writes exactly one value through the wrapped ProtobufEncoderContext under converterKey. The
 * first writeBoolean or writeString call sets converterFound and forwards the value, and any later
 * call on the same instance throws EncodeException.
 */
package unnamed;

import java.io.IOException;

public final class ContextEncoder implements ValueEncoderContext {
    /**
     * Becomes true after the first write, and nothing in this class clears it again.
     */
    public boolean converterFound = false;
    public FieldDescriptor converterKey;
    public boolean enabled = false;
    public final ProtobufEncoderContext writer;

    public ContextEncoder(ProtobufEncoderContext writer) {
        this.writer = writer;
    }

    @Override
    public final ValueEncoderContext writeBoolean(boolean value) throws IOException {
        if (!this.converterFound) {
            this.converterFound = true;
            // Booleans go out as int32 1 or 0, and enabled is handed to the writer unchanged.
            this.writer.writeInt32(this.converterKey, value ? 1 : 0, this.enabled);
            return this;
        } else {
            throw new EncodeException("Cannot encode a second value in the ValueEncoderContext");
        }
    }

    @Override
    public final ValueEncoderContext writeString(String value) throws IOException {
        if (!this.converterFound) {
            this.converterFound = true;
            this.writer.writeObject(this.converterKey, value, this.enabled);
            return this;
        } else {
            throw new EncodeException("Cannot encode a second value in the ValueEncoderContext");
        }
    }
}
