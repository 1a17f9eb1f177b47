package unnamed;

import java.nio.ByteBuffer;

/**
 * Reads bits from a ByteBuffer most significant first, and also serves as the bit sink of
 * BitWriters: cache holds the pending bits at its top, bitCount how many there are.
 */
public final class BitReader {
    public ByteBuffer buffer;
    public int cache;
    public int bitCount;

    public static BitReader create(ByteBuffer buffer) {
        BitReader reader = new BitReader();
        reader.buffer = buffer;
        return reader;
    }

    public final int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            if (this.bitCount == 0) {
                this.cache = (this.buffer.get() & 0xff) << 24;
                this.bitCount = 8;
            }
            value = (value << 1) | (this.cache >>> 31);
            this.cache <<= 1;
            this.bitCount--;
        }
        return value;
    }

    public final void skipBits(int count) {
        for (int i = 0; i < count; i++) {
            readBits(1);
        }
    }

    // Exp-Golomb ue(v): n leading zeros, a one, then n bits.
    public final int readUe() {
        int zeros = 0;
        while (readBits(1) == 0) {
            zeros++;
        }
        return (int) ((1L << zeros) - 1 + (readBits(zeros) & 0xffffffffL));
    }

    // A full 32-bit cache goes to the buffer at once; callers flush the rest themselves.
    public final void putBit(int bit) {
        this.cache |= (bit & 1) << (31 - this.bitCount);
        this.bitCount++;
        if (this.bitCount == 32) {
            this.buffer.putInt(this.cache);
            this.cache = 0;
            this.bitCount = 0;
        }
    }
}
