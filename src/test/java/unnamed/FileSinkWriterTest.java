/*
 * Tests a file-backed store that a FileSinkWriter writes to and a FileSource reads from. The store
 * counts its open streams and closes the underlying file only when the last one closes and the
 * store is marked closed.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class FileSinkWriterTest {

    /**
     * Reads in 5000-byte chunks until -1, then walks the circular list of segments, stopping when
     * next wraps back to head, and checks that the copied bytes match buffer.size.
     */
    private static byte[] drain(ReadableSource source) {
        Buffer2 buffer = new Buffer2();
        while (source.read(buffer, 5000) != -1) {
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (Segment s = buffer.head; s != null; s = s.next == buffer.head ? null : s.next) {
            bytes.write(s.data, s.pos, s.limit - s.pos);
        }
        assertEquals(bytes.size(), buffer.size);
        return bytes.toByteArray();
    }

    @Test
    public void writtenFileReadsBackAndClosesAfterLastStream() throws Exception {
        File file = File.createTempFile("store", ".bin");
        file.deleteOnExit();
        RandomAccessFile raf = new RandomAccessFile(file, "rw");
        FileBackedStore store = new FileBackedStore(raf);
        // The count is 2 for the writer and the source, so closing only one of them must leave the
        // file open.
        store.openStreamCount = 2;
        String text = "0123456789".repeat(1000);

        // 10000 bytes span two segments.
        FileSinkWriter writer = new FileSinkWriter(store);
        Buffer2 buffer = new Buffer2();
        buffer.writeString(text);
        writer.write(buffer, buffer.size);
        writer.flush();
        assertEquals(0, buffer.size);
        assertEquals(10000, writer.byteCount);

        // Starting at offset 9990 of the 10000 bytes leaves exactly the last ten bytes to read.
        FileSource source = new FileSource(store, 9990);
        assertEquals("0123456789", new String(drain(source), StandardCharsets.UTF_8));
        source.position = 0;
        assertArrayEquals(text.getBytes(StandardCharsets.UTF_8), drain(source));

        store.closed = true;
        writer.close();
        // The writer has closed but the source is still open, so the descriptor stays valid; only
        // the source's close brings the count to zero.
        assertTrue(raf.getFD().valid());
        source.close();
        assertFalse(raf.getFD().valid());
        try {
            // A closed writer refuses any write with IllegalStateException, even one of zero
            // bytes.
            writer.write(new Buffer2(), 0);
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
