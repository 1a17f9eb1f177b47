/*
 * Static wrapper that asks a Paint whether its typeface can render text.
 */
package unnamed;

import android.graphics.Paint;

public abstract class FontGlyphs {
   public static boolean hasGlyph(Paint paint, String text) {
      return paint.hasGlyph(text);
   }
}
