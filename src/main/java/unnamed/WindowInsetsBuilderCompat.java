/*
 * Static wrappers over platform calls from API 29: loading a content thumbnail, and setting system
 * window or stable insets on a platform insets builder.
 */
package unnamed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Size;

import java.io.IOException;

/**
 * API 29 calls.
 */
public final class WindowInsetsBuilderCompat {

    public static Bitmap loadThumbnail(ContentResolver resolver, Uri uri, Size size) throws IOException {
        // No cancellation signal is passed, so the load cannot be cancelled.
        return resolver.loadThumbnail(uri, size, null);
    }

    public static void setSystemWindowInsets(android.view.WindowInsets.Builder builder, android.graphics.Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setStableInsets(android.view.WindowInsets.Builder builder, android.graphics.Insets insets) {
        builder.setStableInsets(insets);
    }
}
