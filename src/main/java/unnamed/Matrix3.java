/*
 * Keeps the caller's nine-float array without copying it, so changes to either side show in both.
 */
package unnamed;

/**
 * A 3x3 matrix, row-major.
 */
public class Matrix3 {
    public final float[] values;

    public Matrix3(float[] values) {
        this.values = values;
    }

    public final float get(int row, int column) {
        return this.values[row * 3 + column];
    }

    // this = this * other
    public final void multiply(Matrix3 other) {
        // Each entry reads the old row values, so the sums go to a temporary first. Writing in
        // place would corrupt later entries, also when other is this.
        float[] product = new float[9];
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                product[row * 3 + column] = get(row, 0) * other.get(0, column) + get(row, 1) * other.get(1, column) + get(row, 2) * other.get(2, column);
            }
        }
        System.arraycopy(product, 0, this.values, 0, 9);
    }
}
