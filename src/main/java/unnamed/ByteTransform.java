/*
 * Turns a byte array, given bytes read and size, into another.
 */
package unnamed;

public interface ByteTransform {
   byte[] transform(byte[] original, int bytesRead, int size);
}
