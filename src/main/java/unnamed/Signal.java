/*
 * Immutable value holding a name, a code and a long address, with equals, hashCode and toString
 * built over all three fields.
 */
package unnamed;

public final class Signal extends SignalBase {

    public final String name;
    public final String code;
    public final long address;

    public Signal(long address, String name, String code) {
        this.name = name;
        this.code = code;
        this.address = address;
    }

    @Override
    public boolean equals(Object that) {
        if (that == this) {
            return true;
        }
        if (that instanceof SignalBase) {
            Signal this1 = (Signal) that;
            // name and code must be non-null here and in hashCode, because methods are called on
            // them directly.
            if (this.name.equals(this1.name)
                    && this.code.equals(this1.code)
                    && this.address == this1.address) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.code.hashCode();
        long address = this.address;
        // The long is folded to an int by XORing its high and low 32 bits, for example address
        // 0x100000002 gives 1 ^ 2 = 3, before the final multiply and XOR.
        return h * 1000003 ^ (int)(address >>> 32 ^ address);
    }

    @Override
    public String toString() {
        StringBuilder __sb = new StringBuilder("Signal{");
        __sb.append("name=").append(this.name);
        __sb.append(", code=").append(this.code);
        __sb.append(", address=").append(this.address);
        return __sb.append("}").toString();
    }
}
