package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;


import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShortcutHelperTest {
    @Test
    public void shortcutsFromTheSharedIdReplaceEachOther() {
        Context context = RuntimeEnvironment.getApplication();
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        ArrayList<ShortcutInfo> list = new ArrayList<>();
        for (int camera = 0; camera < 2; camera++) {
            ShortcutInfo.Builder builder = ShortcutHelper.applyLongLabel(ShortcutHelper.applyShortLabel(ShortcutHelper.createBuilder(context)));
            list.add(builder.setIntent(new Intent(Intent.ACTION_VIEW).putExtra("selectedCamera", camera)).build());
        }
        ShortcutHelper.setDynamicShortcuts(manager, list);
        assertEquals(1, manager.getDynamicShortcuts().size());
        assertEquals("ID999", manager.getDynamicShortcuts().get(0).getId());
    }
}
