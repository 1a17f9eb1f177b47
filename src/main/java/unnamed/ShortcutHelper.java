/*
 * Static wrappers over Android shortcut and input-editor calls. They create ShortcutInfo builders,
 * set short and long labels, publish dynamic shortcuts, and set the accepted content MIME types on
 * an EditorInfo. The builder methods return the builder they made or received, so calls can be
 * chained.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.inputmethod.EditorInfo;

import java.util.ArrayList;

public abstract class ShortcutHelper {

    public static void noOp() {}

    public static ShortcutInfo.Builder createBuilderWithId(Context context, String id) {
        return new ShortcutInfo.Builder(context, id);
    }

    public static ShortcutInfo.Builder createBuilder(Context context) {
        // Every builder made here shares the fixed id "ID999", unlike createBuilderWithId.
        return new ShortcutInfo.Builder(context, "ID999");
    }

    public static ShortcutInfo.Builder applyShortLabel(ShortcutInfo.Builder shortcut) {
        return shortcut.setShortLabel("app-label.example");
    }

    public static ShortcutInfo.Builder applyLongLabel(ShortcutInfo.Builder shortcut) {
        return shortcut.setLongLabel("app-label.example");
    }

    public static void setDynamicShortcuts(ShortcutManager shortcutManager, ArrayList<ShortcutInfo> shortcuts) {
        shortcutManager.setDynamicShortcuts(shortcuts);
    }

    public static void setContentMimeTypes(EditorInfo info, String[] contentMimeTypes) {
        info.contentMimeTypes = contentMimeTypes;
    }
}
