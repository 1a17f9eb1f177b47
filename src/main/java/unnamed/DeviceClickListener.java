package unnamed;

import android.view.View;

/**
 * Kind 1: a row of the Bluetooth device list; a tap connects that device, or releases it when
 * it is the connected one.
 */
public final class DeviceClickListener implements View.OnClickListener {
    public final CameraSettingsController2 controller;
    public final String address;
    public final int kind;

    public DeviceClickListener(CameraSettingsController2 controller, String address, int kind) {
        this.controller = controller;
        this.address = address;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.controller.connectBluetoothDevice(this.address);
    }
}
