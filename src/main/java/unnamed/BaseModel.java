package unnamed;

/**
 * Common base of several abstract types; also maps signed Exp-Golomb values to code numbers.
 */
public abstract class BaseModel {

    // se(v) order: 0, 1, -1, 2, -2 ... take code numbers 0, 1, 2, 3, 4 ...
    public static int signedToCodeNum(int value) {
        return value > 0 ? 2 * value - 1 : -2 * value;
    }
}
