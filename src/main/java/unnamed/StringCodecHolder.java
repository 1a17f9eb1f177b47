/*
 * Holds one shared TypeCodec built from two StringType.STRING arguments, for reuse by other code.
 */
package unnamed;

public abstract class StringCodecHolder {
    public static final TypeCodec STRING_PAIR_TYPE = new TypeCodec(StringType.STRING, StringType.STRING);
}
