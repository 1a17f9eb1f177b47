package unnamed;

/**
 * Wire types a message map field's keys and values are written as (TypeCodec).
 */
public enum StringType {
    STRING
}
