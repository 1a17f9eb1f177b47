package unnamed;

public final class ThemeColors {
    // Overlay colours for the dark camera screen.
    public static final int textColor = android.graphics.Color.WHITE;
    public static final int foregroundColor = textColor;
    public static final int surfaceColor = 0xFF212121;
    public static final int labelBackgroundColor = android.graphics.Color.BLACK;
    public static final int primary = textColor;
    public static final int accent = android.graphics.Color.YELLOW;
    public static final int arcColor = textColor;
    public static final int ringColor = textColor;
    public static final int autoIndicatorColor = android.graphics.Color.GREEN;
    public static final int manualIndicatorColor = accent;
    public static final int focusHighlightColor = accent;
    public static final int zoomHighlightColor = android.graphics.Color.CYAN;
    public static final int idleColor = textColor;
    public static final int recordingColor = android.graphics.Color.RED;
    // The drops bar: grey while nothing is lost, red once frames drop.
    public static final int BAR_FILL = android.graphics.Color.argb(175, 160, 160, 160);
    public static final int BAR_TEXT = android.graphics.Color.BLACK;
    public static final int ALERT_BAR_FILL = android.graphics.Color.argb(175, 160, 0, 0);
    public static final int ALERT_BAR_TEXT = textColor;
    public static final int BACKGROUND_COLOR = labelBackgroundColor;
    // A failed result is rethrown where the suspended call resumes.
    public static void throwOnFailure(Object result) {
        if (result instanceof ClosedFailure) {
            throw sneakyThrow(((ClosedFailure) result).exception);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // One column of a document's row: null, or 0 for a number, when the provider has no value.
    public static String queryForString(android.content.Context context, android.net.Uri uri, String column) {
        android.database.Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
        try {
            return cursor != null && cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            if (cursor != null) {
                MathUtils2.closeQuietly(cursor);
            }
        }
    }

    public static long queryForLong(android.content.Context context, android.net.Uri uri, String column) {
        android.database.Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
        try {
            return cursor != null && cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : 0L;
        } finally {
            if (cursor != null) {
                MathUtils2.closeQuietly(cursor);
            }
        }
    }

    // The emoji metadata an emoji font carries in its OpenType 'meta' table under the tag 'Emji'.
    public static java.nio.ByteBuffer createMetadata(java.nio.MappedByteBuffer font) throws java.io.IOException {
        java.nio.ByteBuffer buffer = font.duplicate().order(java.nio.ByteOrder.BIG_ENDIAN);
        int tables = buffer.getShort(4) & 0xFFFF;
        for (int i = 0; i < tables; i++) {
            int record = 12 + i * 16;
            if (buffer.getInt(record) != 0x6D657461) {
                continue;
            }
            int meta = buffer.getInt(record + 8);
            int maps = buffer.getInt(meta + 12);
            for (int j = 0; j < maps; j++) {
                int map = meta + 16 + j * 12;
                if (buffer.getInt(map) == 0x456D6A69) {
                    int start = meta + buffer.getInt(map + 4);
                    buffer.limit(start + buffer.getInt(map + 8)).position(start);
                    return buffer.slice();
                }
            }
        }
        throw new java.io.IOException("Cannot read metadata.");
    }

    public static void closeQuietly(java.io.Closeable closeable, String message) {
        try {
            closeable.close();
        } catch (java.io.IOException e) {
            android.util.Log.w("ThemeColors", message, e);
        }
    }

    // Puts a widget's measure group among the groups of one axis. Anchors here hold no targets, so
    // a widget depends on no other and its group is the request it was added to.
    public static void measureChild(ConstraintWidget widget, int orientation, java.util.ArrayList groups, MeasureRequest request) {
        if (!groups.contains(request)) {
            groups.add(request);
        }
    }
}
