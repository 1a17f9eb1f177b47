/*
 * Every path ends in fromStream, which copies the font bytes into a cache file with a per-call
 * name, builds the typeface from that file and then deletes it. createFromResources first picks
 * one file of a resource family, and fetchFontTypeface reads only the first provider uri. Missing
 * resources, unreadable streams and I/O failures come back as null instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Process;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Makes typefaces from font resources and provider files by copying the font to a temporary
 * file in the cache directory, which every API level can read.
 */
public class TypefaceCompatBaseImpl {
    // The family's file nearest the style: weight 700 for bold, else 400; then the italic flag.
    public Typeface createFromResources(Context context, ResourceFontEntry entry, Resources resources, int style) {
        int weight = (style & Typeface.BOLD) != 0 ? 700 : 400;
        boolean italic = (style & Typeface.ITALIC) != 0;
        int best = -1;
        int bestScore = Integer.MAX_VALUE;
        for (int i = 0; i < entry.resourceIds.length; i++) {
            // Weight distance counts double and an italic mismatch adds 1. For BOLD, a 400 upright
            // file scores 600 and a 700 italic file scores 1, so the italic bold wins. The strict
            // < keeps the first of tied entries.
            int score = Math.abs(entry.weights[i] - weight) * 2 + (entry.italics[i] == italic ? 0 : 1);
            if (score < bestScore) {
                best = i;
                bestScore = score;
            }
        }
        // An empty family leaves best at -1 and yields null.
        return best < 0 ? null : createFromFontFile(context, resources, entry.resourceIds[best], null, style);
    }

    public Typeface createFromFontFile(Context context, Resources resources, int id, String path, int style) {
        try {
            return fromStream(context, resources.openRawResource(id));
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public Typeface fetchFontTypeface(Context context, FontInfo[] fonts, int style) {
        if (fonts.length == 0) {
            return null;
        }
        try {
            InputStream in = context.getContentResolver().openInputStream(fonts[0].uri);
            return in == null ? null : fromStream(context, in);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private static Typeface fromStream(Context context, InputStream in) {
        // Pid, thread id and nanoTime together keep concurrent calls from writing to the same
        // file.
        File file = new File(context.getCacheDir(), ".font" + Process.myPid() + "-" + Process.myTid() + "-" + System.nanoTime());
        try (InputStream source = in; FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = source.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            out.close();
            return Typeface.createFromFile(file);
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            file.delete();
        }
    }
}
