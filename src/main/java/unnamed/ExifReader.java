package unnamed;

import android.media.ExifInterface;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;

/**
 * The EXIF tags of a saved photo or a listed image; integer reads take the default first.
 */
public final class ExifReader extends ExifInterface {

    public ExifReader(String path) throws IOException {
        super(path);
    }

    public ExifReader(FileDescriptor fileDescriptor) throws IOException {
        super(fileDescriptor);
    }

    public ExifReader(InputStream inputStream) throws IOException {
        super(inputStream);
    }

    public int getAttributeInt(int defaultValue, String tag) {
        return getAttributeInt(tag, defaultValue);
    }
}
