package unnamed;

/**
 * A 3x3 colour (gamut) matrix applied to RGB column vectors.
 */
public final class ColorMatrix extends Matrix3 {

    public ColorMatrix(float[] values) {
        super(values);
    }
}
