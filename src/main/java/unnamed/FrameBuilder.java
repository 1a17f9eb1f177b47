/*
 * Collects the fields of a FrameInfo and builds it only when pc, offset and importance are marked
 * set in the flag bits and a symbol is present.
 */
package unnamed;

public final class FrameBuilder {
    public String symbol;
    public String file;
    public byte flags;
    public long offset;
    public long pc;
    public int importance;

    public final FrameInfo build() {
        // Bit 0 marks pc, bit 1 offset and bit 2 importance, and file is optional. For example,
        // flags 0b101 with a symbol set appends only " offset" to the message.
        if (flags != 0b111 || symbol == null) {
            StringBuilder builder = new StringBuilder();
            if ((flags & 0b1) == 0) {
                builder.append(" pc");
            }
            if (symbol == null) {
                builder.append(" symbol");
            }
            if ((flags & 0b10) == 0) {
                builder.append(" offset");
            }
            if ((flags & 0b100) == 0) {
                builder.append(" importance");
            }
            MultiRoleComponent.throwIllegalState(AppHelper.formatMissing("Missing required properties:", builder));
            return null;
        }
        return new FrameInfo(pc, symbol, file, offset, importance);
    }
}
