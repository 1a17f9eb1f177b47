/*
 * Interface with five getters for shared app objects, one of them the Android Context.
 */
package unnamed;

import android.content.Context;

public interface AppComponent {
  AppConfigHolder getLogger();

  LogSafe getSettings();

  Context getContext();

  ContinuationKey getScheduler();

  MeasurementScheduler getNetwork();
}
