/*
 * Mutable holder for a layout anchor: a position, a coordinate, a from-end flag and a validity
 * flag. A type code fixed at construction picks the toString format.
 */
package unnamed;

public final class AnchorInfo {
        public int position;
        public int coordinate;
        public boolean layoutFromEnd;
        public boolean valid;
        public final int type;

        public AnchorInfo(int type){
            this.type = type;
        }

        @Override
        public String toString() {
            // Only type 0 prints the fields; any other type falls back to Object's class-and-hash
            // text.
            switch (type) {
                case 0 : {
                    return "AnchorInfo{mPosition=" + this.position + ", mCoordinate=" + this.coordinate + ", mLayoutFromEnd=" + this.layoutFromEnd + ", mValid=" + this.valid + "}";
                }
                default : {
                    return super.toString();
                }
            }
        }
}
