package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

import org.json.JSONObject;

/**
 * Buttons of the key-mapping rows and of the LUT panel. Kinds 1, 2 and 3 start capturing the
 * codes for a short, long or double press of the row (ActionClickListener2 15/16/18 abandon,
 * reset and commit the same capture); kind 4 deletes the row. Kinds 0 and 5 are the LUT panel's
 * source buttons, which reopen the LUT panel.
 */
public final class DialogHolder implements View.OnClickListener {
    public final CameraSettingsController2 host;
    public final int kind;

    public DialogHolder(CameraSettingsController2 host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        CameraSettingsController2 host = this.host;
        CameraActivity activity = host.activity;
        if (this.kind == 0 || this.kind == 5) {
            host.rebuildLutMenu();
            return;
        }
        Map tag = (Map) view.getTag();
        switch (this.kind) {
            case 1:
                // The short capture remembers its spinner and the long button it unlocks.
                host.brightnessLevel = (Integer) tag.get("shortSpinnerID");
                host.frameCount = (Integer) tag.get("longButtonID");
                host.activeKey = "";
                host.flashLabel = "";
                host.dirty = true;
                host.isHdrEnabled = false;
                host.isSnapshotEnabled = true;
                break;
            case 2:
                host.longSpinnerId = (Integer) tag.get("longSpinnerID");
                host.exposureLevel = (Integer) tag.get("doubleButtonID");
                host.lastMode = "";
                host.lastValue = "";
                host.dateTimeDirEnabled = true;
                host.isPortrait = false;
                host.busy = true;
                break;
            case 3:
                host.doubleSpinnerId = (Integer) tag.get("doubleSpinnerID");
                host.encoderName = "";
                host.containerFormat = "";
                host.demoMode = true;
                host.secondaryDemo = false;
                host.enabled = true;
                break;
            default:
                // The slot becomes null so the other rows keep their indexes; the save skips it.
                int index = (Integer) tag.get("index");
                JSONObject item = host.items.optJSONObject(index);
                if (item != null) {
                    for (String press : new String[]{"shortButton", "longButton", "doubleButton"}) {
                        JSONObject codes = item.optJSONObject(press);
                        if (codes != null) {
                            activity.tagMap.remove(codes.optString("codeDown"));
                            activity.tagMap.remove(codes.optString("codeUp"));
                        }
                    }
                }
                try {
                    host.items.put(index, JSONObject.NULL);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                View row = activity.panelContainer.findViewById((Integer) tag.get("buttonsID"));
                if (row != null) {
                    ((ViewGroup) row.getParent()).removeView(row);
                }
                host.saveKeyTable();
                return;
        }
        activity.overlayView.setVisibility(View.VISIBLE);
    }
}
