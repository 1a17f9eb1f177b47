/*
 * Broadcast receiver whose type picks one device event family for its CameraActivity: Bluetooth
 * headset and SCO audio changes, wired headset plugging, USB device attach and detach, or a
 * show/hide overlay request. Audio events re-read the audio route and refresh the audio label,
 * state, panel and grid. USB events hand follow-up work to deviceHandler after a delay, and
 * overlay requests run on the UI thread.
 */
package unnamed;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

public final class DeviceEventReceiver extends BroadcastReceiver {
    public final int type;
    public final CameraActivity owner;

    public DeviceEventReceiver(CameraActivity sb, int type) {
        this.type = type;
        this.owner = sb;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0:
                CameraActivity activity = this.owner;
                final String action = intent.getAction();
                if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                    final int state = intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1);
                    // Only settled states count: 2 is BluetoothProfile.STATE_CONNECTED, and
                    // connecting or disconnecting broadcasts are ignored. A missing extra reads as
                    // -1.
                    if (2 == state || state == BluetoothProfile.STATE_DISCONNECTED) {
                        activity.refreshAudioLabel();
                        CameraActivity.audioRoute = activity.getAudioRoute();
                        activity.updateAudioState();
                        activity.updateAudioPanel();
                        activity.settingsController.updateGridVisibility();
                    }
                }
                else if ("android.media.ACTION_SCO_AUDIO_STATE_UPDATED".equals(action)) {
                    final int scoState = intent.getIntExtra("android.media.extra.SCO_AUDIO_STATE", -1);
                    // The same rule applies to SCO: 1 is SCO_AUDIO_STATE_CONNECTED, and the
                    // intermediate connecting state is ignored.
                    if (1 == scoState || scoState == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
                        activity.refreshAudioLabel();
                        CameraActivity.audioRoute = activity.getAudioRoute();
                        activity.updateAudioState();
                        activity.updateAudioPanel();
                        activity.settingsController.updateGridVisibility();
                    }
                }
                return;
            case 1:
                CameraActivity activity2 = this.owner;
                if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
                    // The label is refreshed on both plug and unplug. A state extra of 1 means
                    // plugged, and a missing extra counts as unplugged.
                    activity2.refreshAudioLabel();
                    if (intent.getIntExtra("state", 0) == 1) {
                        // Plugging a wired headset while the audio source is 4 stops Bluetooth SCO,
                        // resets the mode to 0 and re-reads the audio route.
                        if (CameraActivity.audioSource.equals(4)) {
                            activity2.settingsController.unregisterScanReceiver();
                            CameraActivity audioOwner = activity2.settingsController.activity;
                            if (audioOwner.audioManager != null) {
                                audioOwner.audioManager.setBluetoothScoOn(false);
                                audioOwner.audioManager.stopBluetoothSco();
                            }
                            CameraActivity.audioSource = 0;
                            CameraActivity.audioRoute = activity2.getAudioRoute();
                            activity2.updateAudioState();
                            activity2.settingsController.updateGridVisibility();
                        }
                        // Timers stop on every plug-in, whatever the audio source.
                        activity2.stopTimers();
                    }
                    else {
                        activity2.onHeadsetUnplugged();
                    }
                    // Runs after either branch, so the headset state is refreshed on plug and
                    // unplug alike.
                    activity2.refreshHeadsetState();
                }
                return;
            case 2:
                final String action2 = intent.getAction();
                if (action2.equals("android.hardware.usb.action.USB_DEVICE_ATTACHED")) {
                    if (this.owner.deviceHandler != null) {
                        // Attach work waits 3000 ms; without deviceHandler, an attach is ignored.
                        this.owner.deviceHandler.postDelayed(new UsbDeviceTask(this, context, 0), 3000L);
                    }
                }
                else if (action2.equals("android.hardware.usb.action.USB_DEVICE_DETACHED")) {
                    // Detach releases resources and clears running at once, before the 100 ms
                    // follow-up, and does so even when deviceHandler is null.
                    this.owner.releaseResources();
                    this.owner.settingsController.running = false;
                    if (this.owner.deviceHandler != null) {
                        this.owner.deviceHandler.postDelayed(new UsbDeviceTask(this, context, 1), 100L);
                    }
                }
                return;
            default:
                final CameraActivity activity3 = this.owner;
                // Any type other than 0 to 2 handles overlay requests; a null intent is ignored.
                if (intent != null) {
                    final int intExtra = intent.getIntExtra("id", 0);
                    // show=true posts task 0 whatever the id. Otherwise task 1 runs only when the
                    // id extra, which is 0 if absent, equals pendingId.
                    if (intent.getBooleanExtra("show", false)) {
                        activity3.mainActivity.runOnUiThread(new OverlayTask(this, 0));
                    }
                    else if (intExtra == activity3.pendingId) {
                        activity3.mainActivity.runOnUiThread(new OverlayTask(this, 1));
                    }
                }
                return;
        }
    }
}
