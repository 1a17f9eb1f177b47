/*
 * Value type for one NAL unit array of an HEVC configuration: its unit type, two flags and a list
 * of NAL unit byte arrays. equals and hashCode compare the byte contents rather than array
 * identity, and toString dumps every byte in hex.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ListIterator;

public final class HevcNalUnitArray {
    public boolean arrayCompleteness;
    public boolean reserved;
    public int nalUnitType;
    public ArrayList nalUnits;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && HevcNalUnitArray.class == obj.getClass()) {
            HevcNalUnitArray other = (HevcNalUnitArray) obj;
            if (this.arrayCompleteness != other.arrayCompleteness || this.nalUnitType != other.nalUnitType || this.reserved != other.reserved) {
                return false;
            }
            // Walks both lists in step. A null entry matches only another null, and other entries
            // compare by content. The lists are equal only if both run out together, so a shorter
            // list with a matching prefix is unequal.
            ListIterator listIterator = this.nalUnits.listIterator();
            ListIterator otherIterator = other.nalUnits.listIterator();
            while (listIterator.hasNext() && otherIterator.hasNext()) {
                byte[] bytes = (byte[]) listIterator.next();
                byte[] otherBytes = (byte[]) otherIterator.next();
                if (bytes == null) {
                    if (otherBytes != null) {
                        return false;
                    }
                } else if (!Arrays.equals(bytes, otherBytes)) {
                    return false;
                }
            }
            return !listIterator.hasNext() && !otherIterator.hasNext();
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Mixes the two flags and the type with factor 31, then adds a list hash built like
        // List.hashCode but over array contents. For example, flags true and false with type 33
        // give ((1*31+0)*31+33)*31 = 30814. A null list adds nothing.
        int hash = ((((((this.arrayCompleteness ? 1 : 0) * 31) + (this.reserved ? 1 : 0)) * 31) + this.nalUnitType) * 31);
        if (this.nalUnits != null) {
            int listHash = 1;
            for (Object o : this.nalUnits) {
                listHash = (listHash * 31) + Arrays.hashCode((byte[]) o);
            }
            hash += listHash;
        }

        return hash;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The header lists the type, both flags and the unit count. Each byte is then appended as
        // two uppercase hex digits and a space, so the bytes 10 and -1 print as 0A FF.
        String str = "Array {\nnal_unit_type=" + this.nalUnitType + "\nreserved=" + this.reserved + "\narray_completeness=" + this.arrayCompleteness + "\nnum_nals=" + this.nalUnits.size() + "\nbytes=[";
        Iterator it = this.nalUnits.iterator();
        while (it.hasNext()) {
            for (byte b : (byte[]) it.next()) {
                StringBuilder s = MathUtils2.builderOf(str);
                s.append(String.format("%02X", Byte.valueOf(b)));
                s.append(" ");
                str = s.toString();
            }
        }

        return str.concat("]").concat("\n}");
    }
}
