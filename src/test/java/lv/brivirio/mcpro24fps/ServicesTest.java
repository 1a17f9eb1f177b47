package lv.brivirio.mcpro24fps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import unnamed.ActionClickListener3;
import unnamed.ActionClickListener4;
import unnamed.CameraActivity;

// Jobs 26 and 27: donate, store links and the bundled Google services, on their stand-ins.
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private static CameraActivity startScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (CameraActivity) activity.mainFragment;
    }

    @Test
    public void donateEndsUnpaidAndStoreLinksOpenTheAppsPage() {
        CameraActivity camera = startScreen();
        new ActionClickListener3(camera, 9).onClick(camera.view);
        List<ShadowLog.LogItem> billing = ShadowLog.getLogsForTag("GoogleBilling");
        assertEquals(1, billing.size());
        assertEquals("ProductDetailsResponseListener:onProductDetailsResponse:getDebugMessage: Billing is not available", billing.get(0).msg);
        // No purchase flow was launched, so no session is kept for one.
        assertNull(camera.storeHelper.item);

        new ActionClickListener4(camera, 2).onClick(camera.view);
        Intent intent = shadowOf(camera.hostActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("rustore://apps.rustore.ru/app/lv.brivirio.mcpro24fps", intent.getDataString());
    }
}
