package unnamed;

/**
 * How a message map field's entries are written: the key's and the value's wire type
 * (StringCodecHolder.STRING_PAIR_TYPE for string to string maps).
 */
public final class TypeCodec {
    public final StringType keyType;
    public final StringType valueType;

    public TypeCodec(StringType keyType, StringType valueType) {
        this.keyType = keyType;
        this.valueType = valueType;
    }
}
