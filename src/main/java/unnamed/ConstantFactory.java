package unnamed;

/**
 * A component factory of one kind. Kind 1 hands out the instance it was made with
 * (Component.createComponent).
 */
public final class ConstantFactory implements ComponentFactory {
    public final int kind;
    public final Object instance;

    public ConstantFactory(int kind, Object instance) {
        this.kind = kind;
        this.instance = instance;
    }

    @Override
    public Object create(DependencyContainer container) {
        return this.instance;
    }
}
