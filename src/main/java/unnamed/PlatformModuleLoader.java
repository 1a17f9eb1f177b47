/*
 * Callable that builds a new channel tree on each call: a root node named internal.platform with
 * one child node registered under getVersion.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class PlatformModuleLoader implements Callable {
    public static final PlatformModuleLoader INSTANCE = new PlatformModuleLoader();

    @Override
    public final Object call() {
        ChannelRoot channelRoot = new ChannelNode(4, "internal.platform");
        ChannelNode channelNode = new ChannelNode(3, "getVersion");

        channelRoot.children.put("getVersion", channelNode);

        return channelRoot;
    }
}
