/*
 * Holds DefaultLogger.INSTANCE as a three-argument function, first passing it to
 * ArgChecks.checkArity with 3.
 */
package unnamed;

public abstract class DefaultDispatcherHolder {
    public static final ThreeArgFunction DEFAULT_DISPATCHER;

    static {
        DefaultLogger defaultDispatcher = DefaultLogger.INSTANCE;
        ArgChecks.checkArity(3, defaultDispatcher);
        DEFAULT_DISPATCHER = defaultDispatcher;
    }
}
