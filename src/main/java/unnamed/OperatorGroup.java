package unnamed;

import java.util.ArrayList;

/**
 * One family of script operators (0 bitwise, 1 comparison, 2 control, 3 logical, 4 loops, 5 math,
 * 7 data; 6 takes names nobody registered).
 */
public final class OperatorGroup {
    public final int family;
    public final ArrayList operators = new ArrayList();

    public OperatorGroup(int family) {
        this.family = family;
    }

    // No script evaluator is bundled with the app, so every call is reported as unsupported.
    public Expression evaluate(String name, Request request, ArrayList args) {
        Failures.fail("Command not supported: " + name);
        return null;
    }
}
