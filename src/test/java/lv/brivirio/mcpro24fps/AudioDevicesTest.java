/*
 * Robolectric tests of how the camera screen follows audio input devices and runs the audio
 * monitor. Devices are added to or removed from the shadow audio manager. A headset plug or USB
 * broadcast is then sent and the main looper idled, so the screen's receivers run. The tests check
 * the audio source label, CameraActivity.audioRoute, audioSource and the Bluetooth SCO state. The
 * monitor test waits on CameraActivity.audioRunning and counts the bytes written to shadow audio
 * tracks. @After closes the screens after each test.
 */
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
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowAudioTrack;

import unnamed.CameraActivity;
import unnamed.PreferenceUtils;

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

        // The device is listed before the broadcast, so it is already present when the screen
        // reacts to the plug.
        AudioDeviceInfo headset = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build();
        shadowOf(camera.audioManager).addInputDevice(headset, false);
        context.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        // Broadcasts are delivered on the main looper, so idling it runs the receiver before the
        // label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Default (headset)", label.getText().toString());
        // audioRoute holds the device type of the current input, here the headset's.
        assertEquals(AudioDeviceInfo.TYPE_WIRED_HEADSET, CameraActivity.audioRoute);

        shadowOf(camera.audioManager).removeInputDevice(headset, false);
        // With the headset gone and state 0, the label falls back to the built-in microphone.
        context.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Default (built-in)", label.getText().toString());
    }

    @Test
    public void theAudioPanelsLevelMonitorListensUntilTheUserLeaves() {
        TestDevices.install();
        TestDevices.firstRunDone();
        // The rate is saved before the activity starts, and the last check expects the monitor
        // track to use it.
        PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication()).edit().putInt("audioSampleRate", 44100).commit();
        CameraActivity camera = Robolectric.buildActivity(MainActivity.class).setup().get().mainFragment;
        camera.audioButton.performClick();
        // Opening the audio panel starts the level monitor; the test waits until the static flag
        // turns true.
        TestDevices.await("the level monitor", () -> CameraActivity.audioRunning);
        // The monitor wheel turned up: the headphones play what the microphone hears, at the saved rate.
        int[] played = new int[1];
        // A one-element array lets the lambda add up the bytes written to any shadow audio track.
        ShadowAudioTrack.OnAudioDataWrittenListener headphones = (track, data, format) -> played[0] += data.length;
        ShadowAudioTrack.addAudioDataListener(headphones);
        ((WheelViewHorizontal) camera.view.findViewById(R.id.monitor_settings_monitor_volume)).applyTouchProgress(50);
        TestDevices.await("the monitor's sound", () -> played[0] > 0);
        // Removed at once, so tracks played in later tests are not counted.
        ShadowAudioTrack.removeAudioDataListener(headphones);
        assertEquals(44100, camera.monitorTrack.getSampleRate());
        TestDevices.closeScreens();
        // Closing the screens must stop the monitor.
        assertFalse(CameraActivity.audioRunning);
        // The monitor volume is static and would otherwise start later tests turned up.
        CameraActivity.monitorValue = 0;
    }

    @Test
    public void aWiredHeadsetTakesOverFromTheBluetoothSourceAndUsbAudioIsPickedUp() {
        Context context = RuntimeEnvironment.getApplication();
        // Granted so the screen may record and switch audio routes such as SCO.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        CameraActivity camera = Robolectric.buildActivity(MainActivity.class).setup().get().mainFragment;
        TextView label = (TextView) camera.audioSourceButton;
        shadowOf(camera.audioManager).addInputDevice(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_SCO).build(), false);

        // The audio panel's Bluetooth source button records the headset through SCO, marked as chosen.
        camera.audioButton.performClick();
        // Source buttons are tagged audio_source_ plus the source number; 4 is the Bluetooth one.
        View bluetooth = camera.audioSourceList.findViewWithTag("audio_source_4");
        bluetooth.performClick();
        // audioSource is an Integer, hence the boxed expected value.
        assertEquals(Integer.valueOf(4), CameraActivity.audioSource);
        assertTrue(camera.audioManager.isBluetoothScoOn());
        assertEquals("Bluetooth (Bluetooth)", label.getText().toString());
        assertTrue(bluetooth.isSelected());
        // The panel's refresh words the location row for its mode.
        assertEquals("Off", camera.locationText.getText().toString());

        // A wired headset plugged in ends SCO and records through the default source.
        shadowOf(camera.audioManager).addInputDevice(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build(), false);
        context.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(0), CameraActivity.audioSource);
        assertFalse(camera.audioManager.isBluetoothScoOn());
        assertEquals("Default (headset)", label.getText().toString());

        // A USB microphone is read again once it has settled (3 s after it is attached).
        shadowOf(camera.audioManager).addInputDevice(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_USB_DEVICE).build(), false);
        shadowOf(camera.audioManager).removeInputDevice(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build(), false);
        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED));
        // Advances the looper's clock by 3 s, so the delayed re-read runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Default (USB)", label.getText().toString());
        assertEquals(AudioDeviceInfo.TYPE_USB_DEVICE, CameraActivity.audioRoute);

        // Detached, it releases the camera; the screen starts again and follows plugs as before.
        shadowOf(camera.audioManager).removeInputDevice(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_USB_DEVICE).build(), false);
        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED));
        // idle runs the detach handling; the extra 100 ms lets work posted with a short delay run
        // too.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        shadowOf(camera.audioManager).addInputDevice(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build(), false);
        context.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Default (headset)", label.getText().toString());
    }
}
