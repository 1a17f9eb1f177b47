package unnamed;

import android.os.Build;

import java.util.List;

/**
 * A script module object (kind 4), whose members are its children, or one of its functions: kind
 * 3, getVersion, answers the platform's API level.
 */
public final class ChannelNode extends ChannelRoot {
    public final int kind;

    public ChannelNode(int kind, String name) {
        super(name);
        this.kind = kind;
    }

    @Override
    public final Expression call(Request request, List args) {
        if (this.kind == 3) {
            MultiRoleComponent.assertArgCount(this.name, 0, args);
            return new NumberItem((double) Build.VERSION.SDK_INT);
        }
        // A module object is not called itself; its members are.
        return Expression.UNDEFINED;
    }
}
