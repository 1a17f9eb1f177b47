/*
 * Immutable value record of a loaded binary's base address, size, name and optional uuid, with
 * value-based equals, hashCode and toString.
 */
package unnamed;

public final class BinaryImage extends ValueBase {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public BinaryImage(final long baseAddress, final long size, final String name, final String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }

    public final boolean equals(final Object that) {
        if (that == this) {
            return true;
        }
        if (that instanceof BinaryImage) {
            final BinaryImage j = (BinaryImage)that;
            // name must be non-null here, and a null uuid equals only another null uuid.
            return this.baseAddress == j.baseAddress && this.size == j.size && this.name.equals(j.name) && ((this.uuid == null) ? (j.uuid == null) : this.uuid.equals(j.uuid));
        }
        return false;
    }

    public final int hashCode() {
        long l = this.baseAddress;
        // Each long is folded to an int by XORing its high and low halves, e.g. 0x100000001 folds
        // to 0. The fields are then mixed by repeated multiplying by 1000003 and XOR, with a null
        // uuid adding 0.
        final int n = ((int)(l ^ l >>> 32) ^ 1000003) * 1000003;
        l = this.size;
        return ((n ^ (int)(l >>> 32 ^ l)) * 1000003 ^ this.name.hashCode()) * 1000003 ^ ((this.uuid == null) ? 0 : this.uuid.hashCode());
    }

    public final String toString() {
        final String baseAddress = String.valueOf(this.baseAddress);
        final long size = this.size;
        final String name = this.name;
        final String uuid = this.uuid;
        return "BinaryImage{baseAddress=" + baseAddress + ", size=" + size + ", name=" + name + ", uuid=" + uuid + "}";
    }
}
