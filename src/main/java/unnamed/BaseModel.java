package unnamed;

/**
 * Common base of several abstract types; also maps signed Exp-Golomb values to code numbers.
 */
public abstract class BaseModel {

    // se(v) order: 0, 1, -1, 2, -2 ... take code numbers 0, 1, 2, 3, 4 ...
    public static int signedToCodeNum(int value) {
        return value > 0 ? 2 * value - 1 : -2 * value;
    }

    // A script function called with too few or too many arguments.
    public static void requireAtLeast(String name, int count, java.util.ArrayList args) {
        if (args.size() < count) {
            throw new IllegalArgumentException(name + " requires at least " + count + " parameters, got " + args.size());
        }
    }

    public static void requireAtMost(int count, String name, java.util.ArrayList args) {
        if (args.size() > count) {
            throw new IllegalArgumentException(name + " takes at most " + count + " parameters, got " + args.size());
        }
    }
}
