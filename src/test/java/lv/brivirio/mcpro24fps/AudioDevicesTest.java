package lv.brivirio.mcpro24fps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;

import unnamed.CameraActivity;

@RunWith(RobolectricTestRunner.class)
public class AudioDevicesTest {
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
}
