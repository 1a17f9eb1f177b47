package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

/**
 * Adds each remote found by the LE scan to the device list, once per address, and redraws the
 * list on the UI thread.
 */
public final class LeScanCallback extends ScanCallback {
    public final CameraSettingsController2 controller;

    public LeScanCallback(CameraSettingsController2 controller) {
        this.controller = controller;
    }

    @Override
    public final void onScanResult(int callbackType, ScanResult result) {
        BluetoothDevice device = result.getDevice();
        CameraActivity activity = this.controller.activity;
        String address = device.getAddress();
        // Bonded devices are listed before the scan starts, so an address seen again is skipped.
        if (activity.bluetoothAddresses.contains(address)) {
            return;
        }
        activity.bluetoothAddresses.add(address);
        activity.bluetoothDevices.add(new BluetoothDeviceInfo(device.getName(), address));
        activity.hostActivity.runOnUiThread(new ControllerTask(this.controller, 26));
    }
}
