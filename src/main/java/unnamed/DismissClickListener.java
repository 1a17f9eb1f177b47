package unnamed;

import android.view.View;

/**
 * A saved configuration's entry in the list: kind 1 (a tap on the entry) shows its buttons, kind 0
 * (its cancel button) hides them again.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final PresetController controller;
    public final String configName;
    public final int kind;

    public DismissClickListener(PresetController controller, String configName, int kind) {
        this.controller = controller;
        this.configName = configName;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        View item = ((CameraActivity) this.controller.host).presetList.findViewWithTag(this.configName);
        if (item == null) {
            return;
        }
        // 0 is View.VISIBLE, 8 View.GONE
        int visibility = this.kind == 1 ? 0 : 8;
        item.findViewById(2131231076).setVisibility(visibility);
        item.findViewById(2131231019).setVisibility(visibility);
        item.findViewById(2131232006).setVisibility(visibility);
    }
}
