package unnamed;

/**
 * A 3x3 matrix in row order, printed by its kind 7 holder.
 */
public final class ArrayHolder {
    public float[] values = new float[9];
}
