/*
 * Holds three fixed int arrays of five, seven and ten entries, built once when the class is
 * initialized and shared through public static fields that the code here never changes.
 */
package unnamed;

public abstract  class  ResourceIds {
    public static final  int[]  itemAttrs;
    public static final  int[]  groupAttrs;
    public static final  int[]  entryAttrs;


    static {
        int[] a2 = {0x10101a5, 0x101031f, 0x1010647, 0x7f030031, 0x7f030132};
        itemAttrs = a2;
        int[] a3 = {0x7f0300fd, 0x7f0300fe, 0x7f0300ff, 0x7f030100, 0x7f030101, 0x7f030102, 0x7f030103};
        groupAttrs = a3;
        int[] a4 = {0x1010532, 0x1010533, 0x101053f, 0x101056f, 0x1010570, 0x7f0300fb, 0x7f030104, 0x7f030105, 0x7f030106, 0x7f0302ab};
        entryAttrs = a4;
    }

    public  ResourceIds() {
    }


}
