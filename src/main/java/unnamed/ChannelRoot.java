package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * A script function or module object: its name, its named members, and what a call does.
 */
public abstract class ChannelRoot extends Expression {
    public final String name;
    public final HashMap children = new HashMap();

    public ChannelRoot(String name) {
        super("function " + name);
        this.name = name;
    }

    public abstract Expression call(Request request, List args);
}
