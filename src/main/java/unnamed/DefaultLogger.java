package unnamed;

/**
 * The default result processor: it takes the clause, its parameter and result and gives nothing.
 */
public final class DefaultLogger implements ThreeArgFunction {
    public static final DefaultLogger INSTANCE = new DefaultLogger();

    @Override
    public Object invoke(Object first, Object second, Object third) {
        return null;
    }
}
