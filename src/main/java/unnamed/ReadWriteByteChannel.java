/*
 * Gathers the java.nio byte channel contracts under one type. It adds no methods, and ByteChannel
 * already implies the other listed interfaces.
 */
package unnamed;

import java.io.Closeable;
import java.nio.channels.ByteChannel;
import java.nio.channels.Channel;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;

public interface ReadWriteByteChannel extends ByteChannel, Channel, Closeable, ReadableByteChannel, WritableByteChannel {
}
