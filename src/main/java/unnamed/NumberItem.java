package unnamed;

/**
 * A script number; an absent number is held as null.
 */
public final class NumberItem extends Expression {
    public final Double value;

    public NumberItem(Double value) {
        super(String.valueOf(value));
        this.value = value;
    }

    // Zero, NaN and an absent number are false.
    @Override
    public Boolean asBoolean() {
        return value != null && !value.isNaN() && value != 0.0;
    }

    @Override
    public String asString() {
        if (value == null) {
            return "undefined";
        }
        double d = value;
        return d == Math.rint(d) && !Double.isInfinite(d) ? Long.toString((long) d) : Double.toString(d);
    }
}
