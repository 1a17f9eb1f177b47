/*
 * Robolectric test of a Bluetooth LE remote driving the camera screen. A button mapping preset is
 * stored first. The Bluetooth panel then enables the adapter, scans and connects to the listed
 * remote, and notifications on the remote's characteristic run the mapped functions. The test also
 * checks that the panel closes, and that a new start reconnects to the remote saved in
 * preferences.
 */
package lv.brivirio.mcpro24fps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.os.Looper;
import android.view.View;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothGatt;

import unnamed.CameraActivity;
import unnamed.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class BluetoothRemoteTest {
    @After
    public void leave() {
        TestDevices.closeScreens();
    }

    /**
     * Hardware address of the remote; lowercased, with underscores, it forms its list row's tag.
     */
    static final String ADDRESS = "AA:BB:CC:DD:EE:01";
    /**
     * The GATT service, and its notifying characteristic, offered once the remote connects.
     */
    static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    static final UUID BUTTONS = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");

    @Test
    public void aNotificationMappedToAFunctionFiresIt() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // Starting with the adapter off makes the panel ask for it to be turned on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        // The table maps the remote's press and release codes to Function 1 (the REC button).
        String code = BUTTONS + ":";
        // Written before the activity is built, so the preset is already stored when the screen
        // starts.
        application.getSharedPreferences("mapping_presets", 0).edit().putString("preset_0", "[{\"index\":0,\"title\":\"Remote\","
                + "\"shortButton\":{\"codeDown\":\"" + code + "P\",\"funcDown\":11,\"codeUp\":\"" + code + "R\",\"funcUp\":12},"
                + "\"longButton\":{\"codeDown\":\"\",\"funcDown\":0,\"codeUp\":\"\",\"funcUp\":0},"
                + "\"doubleButton\":{\"codeDown\":\"\",\"funcDown\":0,\"codeUp\":\"\",\"funcUp\":0}}]").commit();
        CameraActivity camera = Robolectric.buildActivity(MainActivity.class).setup().get().mainFragment;

        // The Bluetooth panel scans; the remote in reach shows up in the list and is tapped.
        BluetoothDevice remote = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        // The shadow scanner holds this result, so the panel's scan finds the remote.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).addScanResult(new ScanResult(remote, null, -50, 0L));
        camera.bluetoothToggle.performClick();
        // Bluetooth is off: the panel asks to turn it on, and once the user lets it, it scans.
        ShadowActivity.IntentForResult asked = shadowOf(camera.hostActivity).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, asked.intent.getAction());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Answers the enable request with RESULT_OK; idling the looper afterwards lets the scan
        // fill the list.
        shadowOf(camera.hostActivity).receiveResult(asked.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        View row = camera.bluetoothDeviceList.findViewWithTag("bt_device_aa_bb_cc_dd_ee_01");
        row.performClick();

        // It connects and offers a service whose characteristic notifies.
        BluetoothGatt gatt = shadowOf(remote).getBluetoothGatts().get(0);
        ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic buttons = new BluetoothGattCharacteristic(BUTTONS, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        service.addCharacteristic(buttons);
        shadowGatt.addDiscoverableService(service);
        // Reports the connection to the screen's GATT callback; idling runs what that posts.
        shadowGatt.notifyConnection(ADDRESS);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(camera.settingsController.eventListeners.contains(gatt));
        // The connected remote is saved under bt_device, which the restart below relies on.
        assertEquals(ADDRESS, PreferenceUtils.getPreferences(application).getString("bt_device", null));

        // The remote's button is pressed and released while a recording runs.
        camera.isRecording = true;
        buttons.setValue("P".getBytes(StandardCharsets.UTF_8));
        shadowGatt.getGattCallback().onCharacteristicChanged(gatt, buttons);
        shadowOf(Looper.getMainLooper()).idle();
        // The press alone leaves the recording running; the release, mapped to funcUp, stops it.
        assertTrue(camera.isRecording);
        buttons.setValue("R".getBytes(StandardCharsets.UTF_8));
        shadowGatt.getGattCallback().onCharacteristicChanged(gatt, buttons);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(camera.isRecording);

        // The toggle closes the panel.
        camera.bluetoothToggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, camera.bluetoothPanel.getVisibility());
        assertFalse(camera.bluetoothToggle.isSelected());

        // The next start connects the saved remote again, before its list has rows.
        TestDevices.closeScreens();
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // A second GATT on the same device shows that the new screen connected to the saved
        // remote.
        assertEquals(2, shadowOf(remote).getBluetoothGatts().size());
    }
}
