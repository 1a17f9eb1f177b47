/*
 * Holds one NAL-unit array: the unit type, the reserved and completeness flags, and the raw NAL
 * units. It provides value-based equality, hashing and a hex dump of every unit's bytes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.ListIterator;

public final class NalArray {
    public boolean arrayCompleteness;
    public int nalUnitType;
    /**
     * Each entry is one NAL unit's bytes, and equals compares the entries by content and in order.
     */
    public ArrayList<byte[]> nals;
    public boolean reserved;

    public NalArray() {
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NalArray nalArray = (NalArray) obj;
        if (this.arrayCompleteness != nalArray.arrayCompleteness || this.nalUnitType != nalArray.nalUnitType || this.reserved != nalArray.reserved) {
            return false;
        }
        // The two lists are walked in step, and a null entry matches only another null entry. The
        // check after the loop rejects lists of different length, for example [a] against [a, b].
        ListIterator listIterator = this.nals.listIterator();
        ListIterator otherIterator = nalArray.nals.listIterator();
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
        if (listIterator.hasNext() || otherIterator.hasNext()) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int listHash = 0;
        // Worked example: completeness true, reserved false and type 32 give (1*31+0)*31+32 = 993.
        // Then 993*31 = 30783, plus the list hash, which is 0 when the list is null.
        int fieldsHash = ((((this.arrayCompleteness ? 1 : 0) * 31) + (this.reserved ? 1 : 0)) * 31) + this.nalUnitType;
        ArrayList list = this.nals;
        int result = fieldsHash * 31;
        if (list != null) {
            listHash = list.hashCode();
        }
        return result + listHash;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("Array {\nnal_unit_type=" + this.nalUnitType + "\nreserved=" + this.reserved
                + "\narray_completeness=" + this.arrayCompleteness + "\nnum_nals=" + this.nals.size() + "\nbytes=[");
        for (Object nal : this.nals) {
            byte[] bytes = (byte[]) nal;
            for (byte b : bytes) {
                // Each byte prints as two uppercase hex digits followed by a space, with negative
                // bytes shown unsigned, so {0x40, -1} gives "40 FF ". Units are concatenated with
                // no separator between them.
                sb.append(String.format("%02X", Byte.valueOf(b)));
                sb.append(" ");
            }
        }
        sb.append("]");
        sb.append("\n}");
        return sb.toString();
    }
}
