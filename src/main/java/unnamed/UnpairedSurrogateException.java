/*
 * Reports an unpaired surrogate, passing both ints and two message fragments to MathUtils2.concat.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {

    public UnpairedSurrogateException(int i, int i2) {
        super(MathUtils2.concat(i, i2, "Unpaired surrogate at index ", " of "));
    }
}
