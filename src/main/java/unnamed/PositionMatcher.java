/*
 * Checks stored coordinates against a flags mask that holds one three-bit condition per
 * comparison.
 */
package unnamed;

public final class PositionMatcher {
    public int minX, minY, posX, posY, flags;

    /**
     * In each nibble, bits 1, 2 and 4 accept greater, equal and less, and a zero nibble skips its
     * check. Example: flags 0x2 with posX 5 and minX 5 gives target 2 and passes, while posX 6
     * gives 1 and fails.
     */
    public final boolean matches() {
        if ((flags & 0x000007) != 0) {
            int target = (posX > minX ? 1 : (posX == minX ? 2 : 4));
            if ((flags & target) == 0)
                return false;
        }
        if ((flags & 0x000070) != 0) {
            int target = (posX > minY ? 1 : (posX == minY ? 2 : 4));
            target <<= 4;
            if ((flags & target) == 0)
                return false;
        }
        if ((flags & 0x000700) != 0) {
            int target = (posY > minX ? 1 : (posY == minX ? 2 : 4));
            target <<= 8;
            if ((flags & target) == 0)
                return false;
        }
        if ((flags & 0x007000) != 0) {
            int target = (posY > minY ? 1 : (posY == minY ? 2 : 4));
            target <<= 12;
            if ((flags & target) == 0)
                return false;
        }
        return true;
    }

}
