/*
 * Acts on the owner of a TickTask. Both modes start location updates, and when autoExposure is
 * true they set the activity's refreshState.pending flag. Below API 29 they also reset
 * autoExposure to false. Only the default mode also stops BLE scanning.
 */
package unnamed;

import android.os.Build;

public final class RefreshTask implements Runnable {
  public final TickTask listener;
  public final int mode;

  public RefreshTask(TickTask listener, int mode) {
    this.mode = mode;
    this.listener = listener;
  }

  @Override
  public final void run() {
    TickTask listener = this.listener;
    switch (mode) {
    case 0:
      CameraSettingsController2 lvVar = listener.owner;
      CameraActivity activity = lvVar.activity;
      activity.startLocationUpdates();
      // autoExposure is a Boolean, so this comparison unboxes it.
      if (lvVar.autoExposure == true) {
        activity.refreshState.pending = true;
        if (Build.VERSION.SDK_INT < 29) { lvVar.autoExposure = Boolean.FALSE; }

      }

      break;
    default:
      final CameraSettingsController2 lvVar2 = listener.owner;
      CameraActivity activity2 = lvVar2.activity;
      activity2.startLocationUpdates();
      activity2.stopBleScanning();
      if (lvVar2.autoExposure == true) {
        activity2.refreshState.pending = true;
        if (Build.VERSION.SDK_INT < 29) { lvVar2.autoExposure = Boolean.FALSE; }

      }

      break;
    }
  }
}
