package unnamed;

/**
 * Works on an audio buffer in place (16-bit bytes or floats) with a gain factor and returns it.
 */
public interface BufferWorker {
    byte[] processBytes(byte[] data, float factor);

    float[] processFloats(float[] data, float factor);
}
