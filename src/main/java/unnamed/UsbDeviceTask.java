package unnamed;

import android.content.Context;

/**
 * Follow-up of a USB broadcast. Kind 0, after an attach: the audio route and panels are read
 * again, as for a headset. Kind 1, after a detach released the camera and the screen's listeners
 * as a pause does: the screen starts again.
 */
public final class UsbDeviceTask implements Runnable {
    public final DeviceEventReceiver receiver;
    public final Context context;
    public final int kind;

    public UsbDeviceTask(DeviceEventReceiver receiver, Context context, int kind) {
        this.receiver = receiver;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CameraActivity owner = this.receiver.owner;
        switch (this.kind) {
            case 0:
                owner.refreshAudioLabel();
                CameraActivity.audioRoute = owner.getAudioRoute();
                owner.updateAudioState();
                owner.updateAudioPanel();
                return;
            case 1:
                owner.settingsController.running = true;
                owner.onResume();
                return;
            default:
                return;
        }
    }
}
