package lv.brivirio.mcpro24fps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.media.AudioDeviceInfo;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;

import unnamed.CameraActivity;
import unnamed.SettingsClickListener;

@RunWith(RobolectricTestRunner.class)
public class AudioDevicesTest {
    @After
    public void leave() {
        TestDevices.closeScreens();
    }

    @Test
    public void pluggingAHeadsetChangesTheAudioSourceLabel() {
        Context context = RuntimeEnvironment.getApplication();
        CameraActivity camera = Robolectric.buildActivity(MainActivity.class).setup().get().mainFragment;
        TextView label = (TextView) camera.audioSourceButton;

        AudioDeviceInfo headset = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build();
        shadowOf(camera.audioManager).addInputDevice(headset, false);
        context.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Default (headset)", label.getText().toString());
        assertEquals(AudioDeviceInfo.TYPE_WIRED_HEADSET, CameraActivity.audioRoute);

        shadowOf(camera.audioManager).removeInputDevice(headset, false);
        context.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Default (built-in)", label.getText().toString());
    }

    @Test
    public void theAudioPanelsLevelMonitorListensUntilTheUserLeaves() {
        TestDevices.install();
        TestDevices.firstRunDone();
        CameraActivity camera = Robolectric.buildActivity(MainActivity.class).setup().get().mainFragment;
        camera.audioButton.performClick();
        TestDevices.await("the level monitor", () -> CameraActivity.audioRunning);
        TestDevices.closeScreens();
        assertFalse(CameraActivity.audioRunning);
    }

    @Test
    public void aWiredHeadsetTakesOverFromTheBluetoothSourceAndUsbAudioIsPickedUp() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        CameraActivity camera = Robolectric.buildActivity(MainActivity.class).setup().get().mainFragment;
        TextView label = (TextView) camera.audioSourceButton;
        shadowOf(camera.audioManager).addInputDevice(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_SCO).build(), false);

        // The audio panel's Bluetooth source button (as toggleAudioPanel makes it) records the
        // headset through SCO.
        new SettingsClickListener(camera.settingsController, 4, 5).onClick(camera.audioSourceButton);
        assertEquals(Integer.valueOf(4), CameraActivity.audioSource);
        assertTrue(camera.audioManager.isBluetoothScoOn());
        assertEquals("Bluetooth (Bluetooth)", label.getText().toString());

        // A wired headset plugged in ends SCO and records through the default source.
        shadowOf(camera.audioManager).addInputDevice(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build(), false);
        context.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(0), CameraActivity.audioSource);
        assertFalse(camera.audioManager.isBluetoothScoOn());

        // A USB microphone is read again once it has settled (3 s after it is attached).
        shadowOf(camera.audioManager).addInputDevice(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_USB_DEVICE).build(), false);
        shadowOf(camera.audioManager).removeInputDevice(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build(), false);
        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Default (USB)", label.getText().toString());
        assertEquals(AudioDeviceInfo.TYPE_USB_DEVICE, CameraActivity.audioRoute);

        // Detached, it releases the camera; the screen starts again and follows plugs as before.
        shadowOf(camera.audioManager).removeInputDevice(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_USB_DEVICE).build(), false);
        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        shadowOf(camera.audioManager).addInputDevice(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build(), false);
        context.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Default (headset)", label.getText().toString());
    }
}
