/*
 * Each save runs the same steps for one preset family. It sorts the stored keys and rebuilds the
 * in-memory preset and id lists, with the built-in ids first and then user presets renumbered from
 * 100. It clears the SharedPreferences store and rewrites it, picks the next id, stores the new
 * record, and updates the selected preset and the menus. The in-memory lists are replaced on the
 * target activity and the slider values are read from CameraActivity statics, so whatever the
 * dialog saves reflects the values current at click time.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Saves the text typed in a dialog as a new user preset. actionType 0 expects a
 * CameraSettingsController2 target and saves one of four preset families chosen by presetType; any
 * other value expects a CameraActivity and saves a white-balance preset.
 */
public final class PresetSaveClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 routes to the four-family branch, and every other value routes to the white-balance
     * branch.
     */
    public final int actionType;
    /**
     * Cast according to actionType. A mismatched target throws ClassCastException in onClick.
     */
    public final Object target;
    /**
     * Read only when the button is clicked, so the name is whatever was typed last.
     */
    public final EditText inputField;

    public PresetSaveClickListener(Object target, EditText inputField, int actionType) {
        this.actionType = actionType;
        this.target = target;
        this.inputField = inputField;
    }

    // Stored user presets are renumbered from 100 upward, written back, then the new preset is appended.
    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        // Declared once and reused by every branch. Each branch assigns these before reading them.
        String newName;
        int maxId;
        int startId;
        Iterator it;
        // Every path inside case 0 ends with return, so control never falls into the default
        // branch.
        switch (this.actionType) {
            case 0:
                CameraSettingsController2 cameraSettings = (CameraSettingsController2) this.target;
                newName = this.inputField.getText().toString();
                CameraActivity context = cameraSettings.activity;
                SharedPreferences.Editor editor;
                // CameraActivity.currentMode is static, so the family depends on the mode at click
                // time: 3 image, 2 nr, 1 GPU, anything else the general presets.
                if (CameraActivity.currentMode == 3) {
                    Set<String> temp = context.imagePresetPrefs.getAll().keySet();
                    List<String> temp2 = new ArrayList();
                    temp2.addAll(temp);
                    // Renumbering follows this sorted key order, so the order KeyComparator gives
                    // decides which stored preset gets which new id.
                    Collections.sort(temp2, new KeyComparator(2));
                    // Fresh lists replace the old ones. Ids of presets not found in the store
                    // disappear from memory as well.
                    context.imagePresets = new ArrayList();
                    context.imagePresetIds = new ArrayList();
                    // Image defaults get ids equal to their list positions, 0 to size-1, not ids
                    // read from the records.
                    for (int i = 0; i < context.defaultImagePresets.size(); i++) {
                        context.imagePresetIds.add(Integer.valueOf(i));
                    }
                    // User presets always restart at 100 and are packed without gaps. Example:
                    // stored ids 100, 104 and 107 become 100, 101 and 102.
                    startId = 100;
                    it = temp2.iterator();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        String myData = context.imagePresetPrefs.getString(key, null);
                        // A null value is skipped and uses up no id.
                        if (myData != null) {
                            // A limit of -1 keeps trailing empty fields, so the rebuilt record has
                            // as many fields as the stored one.
                            String[] myArray = myData.split("\\|", -1);
                            // Field 0 holds the id. It is replaced by the new number, and fields 1
                            // onward are appended after "|" separators.
                            String renumbered = String.valueOf(startId);
                            for (int j = 1; j < myArray.length; j++) {
                                renumbered = SizeConfigurator.concat(renumbered, "|").append(myArray[j]).toString();
                            }
                            context.imagePresets.add(renumbered);
                            context.imagePresetIds.add(Integer.valueOf(startId));
                            startId++;
                        }
                    }
                    editor = context.imagePresetPrefs.edit();
                    // SharedPreferences applies clear before the puts queued on the same editor,
                    // so stale keys from the old numbering go and the rewritten ones stay.
                    editor.clear();
                    it = context.imagePresets.iterator();
                    while (it.hasNext()) {
                        String preset = (String) it.next();
                        // Each key is rebuilt from the new field-0 id, so every key and its record
                        // id match after the rewrite.
                        editor.putString("image_preset_" + Integer.valueOf(preset.split("\\|", -1)[0]).intValue(), preset);
                    }
                    // commit writes synchronously before the new id is chosen.
                    editor.commit();
                    // Takes the last id in the list. Below 100 means no user presets exist, so the
                    // first user id is 100. Otherwise it is the last id plus 1. Example: three
                    // user presets renumbered to 100 to 102 give a new id of 103.
                    if (((Integer) context.imagePresetIds.get(context.imagePresetIds.size() - 1)).intValue() < 100) {
                        maxId = 100;
                    } else {
                        maxId = ((Integer) context.imagePresetIds.get(context.imagePresetIds.size() - 1)).intValue() + 1;
                    }
                    // The record has 14 "|"-separated fields: the id, the name, then twelve slider
                    // values. Every "|" is removed from the name so the typed text cannot shift
                    // the field positions.
                    String myData2 = maxId + "|" + newName.replace("|", "") + "|" + CameraActivity.imageDesaturation + "|" + CameraActivity.imageVibrance + "|" + CameraActivity.imageSaturation + "|" + CameraActivity.imagePresetValue5 + "|" + CameraActivity.imageContrast + "|" + CameraActivity.imageHighlights + "|" + CameraActivity.imageShadows + "|" + CameraActivity.imageRed + "|" + CameraActivity.imageGreen + "|" + CameraActivity.imageBlue + "|" + context.imagePresetValue12 + "|" + CameraActivity.imagePresetValue13;
                    editor = context.imagePresetPrefs.edit();
                    // The new preset gets its own editor and commit, separate from the rewrite
                    // above.
                    editor.putString("image_preset_" + maxId, myData2);
                    editor.commit();
                    context.imagePresets.add(myData2);
                    context.imagePresetIds.add(Integer.valueOf(maxId));
                    // The new preset becomes the selected one, and kind 1 is stored with it before
                    // the menu refresh reads them.
                    CameraActivity.selectedListPreset = maxId;
                    CameraActivity.selectedImagePresetKind = Integer.valueOf(1);
                    context.presetMenu.refresh();
                    return;
                } else if (CameraActivity.currentMode == 2) {
                    // The nr branch repeats the image steps with its own store, comparator
                    // argument, key prefix and statics.
                    Set<String> videoLog = context.nrPresetPrefs.getAll().keySet();
                    List<String> arrayList = new ArrayList();
                    arrayList.addAll(videoLog);
                    Collections.sort(arrayList, new KeyComparator(3));
                    context.nrPresets = new ArrayList();
                    context.nrPresetIds = new ArrayList();
                    // As for images, nr default ids are list positions.
                    for (int i = 0; i < context.defaultNrPresets.size(); i++) {
                        context.nrPresetIds.add(Integer.valueOf(i));
                    }
                    startId = 100;
                    it = arrayList.iterator();
                    while (it.hasNext()) {
                        String s = (String) it.next();
                        String myData2 = context.nrPresetPrefs.getString(s, null);
                        if (myData2 != null) {
                            String[] myArray = myData2.split("\\|", -1);
                            String renumbered = String.valueOf(startId);
                            for (int q = 1; q < myArray.length; q++) {
                                renumbered = SizeConfigurator.concat(renumbered, "|").append(myArray[q]).toString();
                            }
                            context.nrPresets.add(renumbered);
                            context.nrPresetIds.add(Integer.valueOf(startId));
                            startId++;
                        }
                    }
                    SharedPreferences.Editor editor2 = context.nrPresetPrefs.edit();
                    editor2.clear();
                    it = context.nrPresets.iterator();
                    while (it.hasNext()) {
                        String s = (String) it.next();
                        editor2.putString("nr_preset_" + Integer.valueOf(s.split("\\|", -1)[0]).intValue(), s);
                    }
                    editor2.commit();
                    if (((Integer) context.nrPresetIds.get(context.nrPresetIds.size() - 1)).intValue() < 100) {
                        maxId = 100;
                    } else {
                        maxId = ((Integer) context.nrPresetIds.get(context.nrPresetIds.size() - 1)).intValue() + 1;
                    }
                    // 9 fields: the id, the name, four values and three trailing empty fields. The
                    // split with -1 keeps the empty fields when the record is renumbered later.
                    String myData3 = maxId + "|" + newName.replace("|", "") + "|" + CameraActivity.nrRadius + "|" + CameraActivity.nrStrength + "|" + CameraActivity.sharpenRadius + "|" + CameraActivity.sharpenStrength + "|||";
                    editor = context.nrPresetPrefs.edit();
                    editor.putString("nr_preset_" + maxId, myData3);
                    editor.commit();
                    context.nrPresets.add(myData3);
                    context.nrPresetIds.add(Integer.valueOf(maxId));
                    CameraActivity.selectedPanelPreset = maxId;
                    CameraActivity.selectedNrPresetKind = Integer.valueOf(1);
                    context.presetMenu.refresh();
                    return;
                } else if (CameraActivity.currentMode == 1) {
                    // The GPU branch reads its default ids from the records, as the general branch
                    // does.
                    Set<String> temp5 = context.gpuPresetPrefs.getAll().keySet();
                    List<String> temp6 = new ArrayList();
                    temp6.addAll(temp5);
                    Collections.sort(temp6, new KeyComparator(1));
                    context.gpuPresets = new ArrayList();
                    context.gpuPresetIds = new ArrayList();
                    // The built-in GPU ids skip 2 and 27, so they are read from field 0 as the
                    // general branch reads them, not taken from list positions.
                    for (int i = 0; i < context.defaultGpuPresets.size(); i++) {
                        context.gpuPresetIds.add(Integer.valueOf(((String) context.defaultGpuPresets.get(i)).split("\\|", -1)[0]));
                    }
                    startId = 100;
                    it = temp6.iterator();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        String myData3 = context.gpuPresetPrefs.getString(key, null);
                        if (myData3 != null) {
                            String[] myArray = myData3.split("\\|", -1);
                            String renumbered = String.valueOf(startId);
                            for (int j = 1; j < myArray.length; j++) {
                                renumbered = SizeConfigurator.concat(renumbered, "|").append(myArray[j]).toString();
                            }
                            context.gpuPresets.add(renumbered);
                            context.gpuPresetIds.add(Integer.valueOf(startId));
                            startId++;
                        }
                    }
                    SharedPreferences.Editor editor3 = context.gpuPresetPrefs.edit();
                    editor3.clear();
                    it = context.gpuPresets.iterator();
                    while (it.hasNext()) {
                        String s = (String) it.next();
                        editor3.putString("gpu_preset_" + Integer.valueOf(s.split("\\|", -1)[0]).intValue(), s);
                    }
                    editor3.commit();
                    if (((Integer) context.gpuPresetIds.get(context.gpuPresetIds.size() - 1)).intValue() < 100) {
                        maxId = 100;
                    } else {
                        maxId = ((Integer) context.gpuPresetIds.get(context.gpuPresetIds.size() - 1)).intValue() + 1;
                    }
                    // 15 fields: the id, the name and thirteen GPU values, one of them taken from
                    // the activity instance rather than a static.
                    String myData4 = maxId + "|" + newName.replace("|", "") + "|" + CameraActivity.gpuGamma + "|" + CameraActivity.gpuContrast + "|" + CameraActivity.gpuCenter + "|" + context.gpuPresetValue5 + "|" + CameraActivity.gpuHeight + "|" + CameraActivity.gpuRed + "|" + CameraActivity.gpuGreen + "|" + CameraActivity.gpuBlue + "|" + CameraActivity.gpuShadows + "|" + CameraActivity.gpuHighlights + "|" + CameraActivity.gpuBlack + "|" + CameraActivity.gpuMiddles + "|" + CameraActivity.gpuBrightness;
                    SharedPreferences.Editor editor4 = context.gpuPresetPrefs.edit();
                    editor4.putString("gpu_preset_" + maxId, myData4);
                    editor4.commit();
                    context.gpuPresets.add(myData4);
                    context.gpuPresetIds.add(Integer.valueOf(maxId));
                    CameraActivity.currentGpuPreset = maxId;
                    CameraActivity.selectedGpuPresetKind = Integer.valueOf(1);
                    context.presetMenu.refresh();
                    // Runs after refresh, so the added-preset handling sees the rebuilt menu.
                    context.presetMenu.onGpuPresetAdded();
                    return;
                } else {
                    // The general branch also reads its default ids from field 0 of each record.
                    Set<String> temp7 = context.presetPrefs.getAll().keySet();
                    List<String> temp8 = new ArrayList();
                    temp8.addAll(temp7);
                    Collections.sort(temp8, new KeyComparator(0));
                    context.presets = new ArrayList();
                    context.presetIds = new ArrayList();
                    // Only the first defaultPresetCount entries of defaultPresets supply ids, not
                    // the list's full size.
                    for (int i = 0; i < context.defaultPresetCount; i++) {
                        context.presetIds.add(Integer.valueOf(((String) context.defaultPresets.get(i)).split("\\|", -1)[0]));
                    }
                    startId = 100;
                    it = temp8.iterator();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        String myData4 = context.presetPrefs.getString(key, null);
                        if (myData4 != null) {
                            String[] myArray = myData4.split("\\|", -1);
                            String renumbered = String.valueOf(startId);
                            for (int j = 1; j < myArray.length; j++) {
                                renumbered = SizeConfigurator.concat(renumbered, "|").append(myArray[j]).toString();
                            }
                            context.presets.add(renumbered);
                            context.presetIds.add(Integer.valueOf(startId));
                            startId++;
                        }
                    }
                    SharedPreferences.Editor editor5 = context.presetPrefs.edit();
                    editor5.clear();
                    it = context.presets.iterator();
                    while (it.hasNext()) {
                        String s = (String) it.next();
                        editor5.putString("preset_" + Integer.valueOf(s.split("\\|", -1)[0]).intValue(), s);
                    }
                    editor5.commit();
                    if (((Integer) context.presetIds.get(context.presetIds.size() - 1)).intValue() < 100) {
                        maxId = 100;
                    } else {
                        maxId = ((Integer) context.presetIds.get(context.presetIds.size() - 1)).intValue() + 1;
                    }
                    // 16 fields: the GPU-style layout plus presetOption at the end.
                    String myStringData = maxId + "|" + newName.replace("|", "") + "|" + CameraActivity.presetGamma + "|" + CameraActivity.presetContrast + "|" + CameraActivity.presetCenter + "|" + context.presetValue5 + "|" + CameraActivity.presetHeight + "|" + CameraActivity.presetRed + "|" + CameraActivity.presetGreen + "|" + CameraActivity.presetBlue + "|" + CameraActivity.presetShadows + "|" + CameraActivity.presetHighlights + "|" + CameraActivity.presetBlack + "|" + CameraActivity.presetMiddles + "|" + CameraActivity.presetBrightness + "|" + CameraActivity.presetOption;
                    SharedPreferences.Editor editor6 = context.presetPrefs.edit();
                    editor6.putString("preset_" + maxId, myStringData);
                    editor6.commit();
                    context.presets.add(myStringData);
                    context.presetIds.add(Integer.valueOf(maxId));
                    CameraActivity.currentPreset = maxId;
                    CameraActivity.selectedPresetKind = Integer.valueOf(1);
                    // loadDotDensity runs after the new preset is selected and before the menu
                    // refreshes.
                    cameraSettings.loadDotDensity();
                    context.presetMenu.refresh();
                    context.presetMenu.onPresetAdded();
                    return;
                }
            // White balance uses the same renumber, rewrite and append steps, on the activity's wb
            // store.
            default:
                String x = this.inputField.getText().toString();
                CameraActivity wb2 = (CameraActivity) this.target;
                List<String> defaults = wb2.defaultWbPresets;
                Set<String> keys = wb2.wbPresetPrefs.getAll().keySet();
                List<String> keys2 = new ArrayList();
                keys2.addAll(keys);
                Collections.sort(keys2, new KeyComparator(9));
                wb2.wbPresets = new ArrayList();
                wb2.wbPresetIds = new ArrayList();
                // White-balance default ids come from field 0 of each default record.
                for (int i = 0; i < defaults.size(); i++) {
                    wb2.wbPresetIds.add(Integer.valueOf(defaults.get(i).split("\\|", -1)[0]));
                }
                startId = 100;
                it = keys2.iterator();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    String data = wb2.wbPresetPrefs.getString(key, null);
                    if (data != null) {
                        String[] wbEntry = data.split("\\|", -1);
                        String renumbered = String.valueOf(startId);
                        for (int j = 1; j < wbEntry.length; j++) {
                            renumbered = SizeConfigurator.concat(renumbered, "|").append(wbEntry[j]).toString();
                        }
                        wb2.wbPresets.add(renumbered);
                        wb2.wbPresetIds.add(Integer.valueOf(startId));
                        startId++;
                    }
                }
                SharedPreferences.Editor editor7 = wb2.wbPresetPrefs.edit();
                editor7.clear();
                it = wb2.wbPresets.iterator();
                while (it.hasNext()) {
                    String s = (String) it.next();
                    // Concatenating the Integer gives the same decimal digits as intValue would,
                    // so keys follow the "wb_preset_<id>" pattern like the other families.
                    editor7.putString("wb_preset_" + Integer.valueOf(s.split("\\|", -1)[0]), s);
                }
                editor7.commit();
                // The same rule as the other families: a last id under 100 starts user ids at 100,
                // otherwise the new id is the last id plus 1.
                int lastId = ((Integer) wb2.wbPresetIds.get(wb2.wbPresetIds.size() - 1)).intValue();
                if (lastId < 100) {
                    maxId = 100;
                } else {
                    maxId = lastId + 1;
                }
                // 4 fields: the id, the name with "|" removed, the temperature and the tint.
                String wbData = maxId + "|" + x.replace("|", "") + "|" + CameraActivity.wbTemperature + "|" + CameraActivity.wbTint;
                SharedPreferences.Editor editor8 = wb2.wbPresetPrefs.edit();
                editor8.putString("wb_preset_" + maxId, wbData);
                editor8.commit();
                wb2.wbPresets.add(wbData);
                wb2.wbPresetIds.add(Integer.valueOf(maxId));
                CameraActivity.selectedWbPresetId = maxId;
                // The list refresh runs before the added-preset callback, in the same order as the
                // GPU and general branches.
                wb2.refreshWbPresets();
                wb2.onWbPresetAdded();
                return;
        }
    }
}
