/*
 * Handles Bluetooth GATT events for one device on behalf of CameraSettingsController2. A
 * connection starts service discovery. Once services are found, notifications are enabled on the
 * remaining characteristics, the gatt joins the owner's eventListeners, and the device address is
 * stored under bt_device. A disconnect drops the gatt from that list and closes it. Each failure
 * path hides the device's tagged view, disconnects and refreshes the UI.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class DeviceGattCallback extends BluetoothGattCallback
{
    /**
     * Supplies the activity, the eventListeners list of connected gatts and the UI refresh methods
     * that every callback uses.
     */
    public final CameraSettingsController2 owner;
    public final BluetoothDevice device;

    public DeviceGattCallback(CameraSettingsController2 ownerRef, BluetoothDevice deviceRef)
    {
        super();
        this.owner = ownerRef;
        this.device = deviceRef;
    }

    /**
     * Each notification is keyed as characteristic UUID, colon, then the payload read as UTF-8, so
     * payload "A" gives "<uuid>:A"; CameraSettingsController2.onRemoteCode records or runs it. Null
     * or empty values are ignored.
     */
    @Override
    public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic)
    {
        byte[] value = characteristic.getValue();
        if (value != null && value.length > 0)
        {
            String payload = new String(value, StandardCharsets.UTF_8);
            this.owner.onRemoteCode(characteristic.getUuid().toString() + ":" + payload);
        }
    }

    @Override
    public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState)
    {
        CameraSettingsController2 host = this.owner;
        ArrayList list = host.eventListeners;
        CameraActivity activity = host.activity;
        // Only newState 0 and 2 do work; 1 and any other value leave everything unchanged.
        switch (newState)
        {
            case 0:
            {
                // The view tag is the address with spaces removed, colons turned into underscores
                // and letters lowercased, so AB:12 maps to bt_device_ab_12.
                host.setViewVisibilityUi(activity.rootView.findViewWithTag("bt_device_" + gatt.getDevice().getAddress().replace(" ", "").replace(":", "_").toLowerCase()), false);
                // Membership shows whether discovery had completed: a listed gatt gets one
                // message, and an unlisted one gets a different message plus a preview refresh.
                if (list.contains(gatt))
                {
                    activity.showMessage(0, activity.appContext.getString(2131624174));
                }
                else
                {
                    activity.showMessage(0, activity.appContext.getString(2131624173));
                    host.refreshPreviewUi();
                }

                // Both paths remove and close the gatt, and grid visibility is then recomputed
                // from the shorter list.
                list.remove(gatt);
                host.updateGridVisibility();
                gatt.close();
                host.refreshOnUi2();
                break;
            }
            case 1:
            {
                break;
            }
            case 2:
            {
                if (!gatt.discoverServices())
                {
                    host.setViewVisibilityUi(activity.rootView.findViewWithTag("bt_device_" + gatt.getDevice().getAddress().replace(" ", "").replace(":", "_").toLowerCase()), false);
                    gatt.disconnect();
                    host.refreshOnUi2();
                }

                break;
            }
        }
    }

    @Override
    public final void onServicesDiscovered(BluetoothGatt gatt, int status)
    {
        CameraSettingsController2 host = this.owner;
        CameraActivity activity = host.activity;
        List<BluetoothGattService> services = gatt.getServices();
        // A null or empty service list is handled the same way as a discovery that could not
        // start.
        if (services == null || services.size() == 0)
        {
            host.setViewVisibilityUi(activity.rootView.findViewWithTag("bt_device_" + gatt.getDevice().getAddress().replace(" ", "").replace(":", "_").toLowerCase()), false);
            gatt.disconnect();
            host.refreshOnUi2();
        }
        else
        {
            for (BluetoothGattService service : services)
            {
                String uuidString = service.getUuid().toString();
                // Services matching any of the three excluded UUIDs are skipped whole, and the
                // same three are skipped again for each characteristic inside the other services.
                if (!"00002a37-0000-1000-8000-00805f9b34fb".equals(uuidString) && !"86c86302-fc10-1399-df43-fceb24618252".equals(uuidString) && !"705d627b-53e7-eda2-2649-5ecbd0bbfb85".equals(uuidString))
                {
                    new ArrayList<>();
                    for (BluetoothGattCharacteristic characteristic : service.getCharacteristics())
                    {
                        String uuidString2 = characteristic.getUuid().toString();
                        if (!"00002a37-0000-1000-8000-00805f9b34fb".equals(uuidString2) && !"86c86302-fc10-1399-df43-fceb24618252".equals(uuidString2) && !"705d627b-53e7-eda2-2649-5ecbd0bbfb85".equals(uuidString2))
                        {
                            gatt.setCharacteristicNotification(characteristic, true);
                        }
                    }
                }
            }

            // The gatt is added only here, after notifications are requested, so the disconnect
            // branch can tell a completed setup by list membership.
            host.eventListeners.add(gatt);
            activity.showMessage(0, activity.appContext.getString(2131624172));
            activity.hostActivity.runOnUiThread(new ControllerTask(host, 11));
            host.updateGridVisibility();
            // lastLabel is static, so the saved address is shared by every controller instance.
            CameraSettingsController2.lastLabel = this.device.getAddress();
            activity.prefs.putStringPref("bt_device", CameraSettingsController2.lastLabel);
            host.refreshOnUi2();
        }
    }
}
