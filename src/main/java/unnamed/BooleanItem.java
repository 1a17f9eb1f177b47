package unnamed;

/**
 * A script boolean; an absent boolean is held as null.
 */
public final class BooleanItem extends Expression {
    public final Boolean value;

    public BooleanItem(Boolean value) {
        super(String.valueOf(value));
        this.value = value;
    }

    @Override
    public Boolean asBoolean() {
        return Boolean.TRUE.equals(value);
    }
}
