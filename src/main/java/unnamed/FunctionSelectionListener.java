package unnamed;

import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A key mapping row's function spinner: the chosen function is kept in the spinner's tag and
 * written as the funcDown/funcUp pair of the row's short, long or double press (tag "type" 1, 2,
 * 3). Position p stands for the pair (13 - 2p, 14 - 2p), the inverse of rankForPair; short pairs
 * marked "twice" are stored 50 higher; position 0 (the dash) clears the pair.
 */
public final class FunctionSelectionListener implements AdapterView.OnItemSelectedListener {
    public final CameraSettingsController2 controller;
    public final Spinner spinner;

    public FunctionSelectionListener(CameraSettingsController2 controller, Spinner spinner) {
        this.controller = controller;
        this.spinner = spinner;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        Map tag = (Map) this.spinner.getTag();
        tag.put("selectedFunction", position);
        this.spinner.setTag(tag);
        int type = (Integer) tag.get("type");
        String key = type == 1 ? "shortButton" : type == 2 ? "longButton" : "doubleButton";
        int funcDown = 0;
        int funcUp = 0;
        if (position > 0) {
            int offset = type == 1 && Integer.valueOf(1).equals(tag.get("twice")) ? 50 : 0;
            funcDown = 13 - 2 * position + offset;
            funcUp = 14 - 2 * position + offset;
        }
        try {
            JSONObject entry = this.controller.items.getJSONObject((Integer) tag.get("index")).optJSONObject(key);
            entry.put("funcDown", funcDown);
            entry.put("funcUp", funcUp);
            this.controller.mapCodes(entry);
        } catch (JSONException e) {
            this.controller.activity.reportError(e, new Pair[0]);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
