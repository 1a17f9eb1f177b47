/*
 * Holds one boolean flag, which a FlagReader over FlagUris.CONTENT_URI builds once in the static
 * initializer.
 */
package unnamed;

import android.net.Uri;

public final class StopBundlingFlags {
   public static final BooleanFlag fixStopBundlingFlag;

   static {
      Uri uri = FlagUris.CONTENT_URI;
      fixStopBundlingFlag = (new FlagReader(uri, true, true)).booleanFlag("measurement.service.fix_stop_bundling_bug", true);
   }
}
