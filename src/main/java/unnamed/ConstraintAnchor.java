package unnamed;

/**
 * One edge of a constraint widget, with the position solved or fixed for it.
 */
public final class ConstraintAnchor {
    public boolean hasResolvedValue;
    public int resolvedValue;

    public final void setResolvedValue(int value) {
        this.resolvedValue = value;
        this.hasResolvedValue = true;
    }

    public final int getResolvedValue() {
        return this.resolvedValue;
    }
}
