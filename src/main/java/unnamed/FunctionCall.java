package unnamed;

import java.util.ArrayList;

/**
 * A call of a named operator with its argument expressions, resolved by MultiHolder kind 21.
 */
public final class FunctionCall extends Expression {
    public final String name;
    public final ArrayList args;

    public FunctionCall(String name, ArrayList args) {
        super("function " + name);
        this.name = name;
        this.args = args;
    }
}
