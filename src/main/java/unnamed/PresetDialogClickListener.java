/*
 * Handles button clicks from the camera screen's preset dialogs, and the type given at
 * construction picks the action. Types 2 and 4 delete or overwrite the selected custom preset in
 * one of four preset families, chosen by CameraActivity.currentMode: 3 is image, 2 is noise
 * reduction, 1 is GPU and anything else is the main presets. Each family keeps a list of all
 * preset IDs with built-ins first, a list of only the custom pipe-delimited records, and a
 * SharedPreferences file keyed by a prefix plus the ID. The code updates both lists and the file
 * together. Type 3 opens the naming dialog, and every path that completes dismisses the current
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * One instance serves one dialog button; controller gives access to the activity that holds all
 * preset lists, prefs and the dialog.
 */
public final class PresetDialogClickListener implements DialogInterface.OnClickListener {
    public final CameraSettingsController2 controller;
    /**
     * Action selector: 0, 1 and any value not handled below only dismiss, 2 deletes, 3 asks for a
     * name and 4 saves.
     */
    public final int type;

    public PresetDialogClickListener(CameraSettingsController2 cameraSettingsController, int i) {
        this.type = i;
        this.controller = cameraSettingsController;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int type = this.type;
        CameraSettingsController2 controller = this.controller;
        switch (type) {
            case 0:
                controller.activity.dialog.dismiss();
                return;
            case 1:
                controller.activity.dialog.dismiss();
                return;
            case 2:
                {
                    // Deletes the selected custom preset and falls back to the default one.
                    Integer one = 1;
                    // Every branch below sets its family's selection to ID 0 and its index field
                    // to 1.
                    Integer zero = 0;
                    CameraActivity activity = controller.activity;
                    // target is the same activity object as activity; it is used only for the
                    // shared refresh and dismiss after the family branch.
                    CameraActivity target = controller.activity;
                    Integer presetMode = activity.presetMode;
                    ArrayList gpuBuiltins = activity.gpuBuiltinPresets;
                    ArrayList nrBuiltins = activity.nrBuiltinPresets;
                    ArrayList imageBuiltins = activity.imageBuiltinPresets;
                    // currentMode is static on CameraActivity, so the family comes from global
                    // state, not from anything stored in this listener.
                    if (CameraActivity.currentMode == 3) {
                        // The IDs list holds built-ins first and then customs, while the entries
                        // list holds only customs, hence the offset: with 3 built-ins and the
                        // selected ID at position 4, the record is entries index 1. The selected
                        // ID must be a custom one present in the list, since indexOf gives -1
                        // otherwise and get rejects the negative index.
                        int index = activity.imagePresetIds.indexOf(CameraActivity.selectedListPreset);
                        // Records start with the numeric ID, as in id|name|values; field 0 is
                        // parsed back to the integer used in the preference key, and the -1 limit
                        // keeps trailing empty fields.
                        int deletedId = Integer.valueOf(((String) activity.imagePresetEntries.get(index - imageBuiltins.size())).split("\\|", -1)[0]);
                        SharedPreferences.Editor edit = activity.imagePresetPrefs.edit();
                        edit.remove("image_preset_" + deletedId);
                        // commit writes synchronously, so the key is gone from storage before the
                        // in-memory lists change.
                        edit.commit();
                        activity.imagePresetEntries.remove(index - imageBuiltins.size());
                        // remove(int) removes by position in each list, using the offset index for
                        // the entries and the full index for the IDs.
                        activity.imagePresetIds.remove(index);
                        CameraActivity.selectedListPreset = zero;
                        CameraActivity.imagePresetIndex = one;
                        CameraPrefs store = activity.settingsStore;
                        // Persists the reset selection in the settings store under a per-camera
                        // key made of the prefix plus cameraId.
                        store.putValue(MathUtils2.keyBuilder(store, "image_preset_").append(CameraActivity.cameraId).toString(), CameraActivity.selectedListPreset);
                    } else if (CameraActivity.currentMode == 2) {
                        // Same lookup and offset as the image branch, using the noise-reduction
                        // lists and prefs.
                        int index = activity.nrPresetIds.indexOf(CameraActivity.selectedPanelPreset);
                        int deletedId = Integer.valueOf(((String) activity.nrPresetEntries.get(index - nrBuiltins.size())).split("\\|", -1)[0]);
                        SharedPreferences.Editor edit = activity.nrPresetPrefs.edit();
                        edit.remove("nr_preset_" + deletedId);
                        edit.commit();
                        activity.nrPresetEntries.remove(index - nrBuiltins.size());
                        activity.nrPresetIds.remove(index);
                        CameraActivity.selectedPanelPreset = zero;
                        CameraActivity.nrPresetIndex = one;
                        CameraPrefs store = activity.settingsStore;
                        store.putValue(MathUtils2.keyBuilder(store, "nr_preset_").append(CameraActivity.cameraId).toString(), CameraActivity.selectedPanelPreset);
                    } else if (CameraActivity.currentMode == 1) {
                        // GPU family; unlike the image and noise-reduction branches, it also
                        // notifies the preset menu of the deletion.
                        int index = activity.gpuPresetIds.indexOf(CameraActivity.currentGpuPreset);
                        int deletedId = Integer.valueOf(((String) activity.gpuPresets.get(index - gpuBuiltins.size())).split("\\|", -1)[0]);
                        SharedPreferences.Editor edit = activity.gpuPresetPrefs.edit();
                        edit.remove("gpu_preset_" + deletedId);
                        edit.commit();
                        activity.gpuPresets.remove(index - gpuBuiltins.size());
                        activity.gpuPresetIds.remove(index);
                        CameraActivity.currentGpuPreset = zero;
                        CameraActivity.gpuPresetIndex = one;
                        CameraPrefs store = activity.settingsStore;
                        store.putValue(MathUtils2.keyBuilder(store, "gpu_preset_").append(CameraActivity.cameraId).toString(), CameraActivity.currentGpuPreset);
                        activity.presetMenu.onGpuPresetDeleted();
                    } else {
                        // Main family: the custom offset comes from builtinPresetCount rather than
                        // from the size of a built-in list.
                        int index = activity.presetIds.indexOf(CameraActivity.currentPreset);
                        int deletedId = Integer.valueOf(((String) activity.presets.get(index - activity.builtinPresetCount)).split("\\|", -1)[0]);
                        SharedPreferences.Editor edit = activity.presetPrefs.edit();
                        edit.remove("preset_" + deletedId);
                        edit.commit();
                        CameraPrefs store = activity.settingsStore;
                        // Each main preset also has a per-camera dot density entry, keyed from the
                        // deleted ID and cameraId, and it is removed with apply, which writes
                        // asynchronously.
                        String densityKey = SizeConfigurator.newBuilder(deletedId, "new_dot_density_", "_").append(CameraActivity.cameraId).toString();
                        SharedPreferences.Editor densityEdit = store.preferences.edit();
                        densityEdit.remove(densityKey);
                        densityEdit.apply();
                        activity.presets.remove(index - activity.builtinPresetCount);
                        activity.presetIds.remove(index);
                        CameraActivity.currentPreset = zero;
                        CameraActivity.presetIndex = one;
                        // Runs after the reset, so it sees currentPreset already set to 0.
                        controller.loadDotDensity();
                        activity.presetMenu.onPresetDeleted();
                    }
                    // Runs for all four families, after their lists have changed.
                    target.presetMenu.refresh();
                    target.dialog.dismiss();
                    return;
                }
            case 3:
                // Opens the naming dialog before dismissing this one.
                controller.showPresetNameDialog();
                controller.activity.dialog.dismiss();
                return;
            case 4:
                {
                    // Overwrites the selected custom preset with the current values.
                    CameraActivity activity = controller.activity;
                    if (CameraActivity.currentMode == 3) {
                        // Only IDs of 100 or more are rewritten; a lower selected ID skips
                        // straight to the dismiss at the end.
                        if (CameraActivity.selectedListPreset.intValue() >= 100) {
                            // The stored record supplies the existing name in field 1; if the key
                            // is missing, a name such as Preset 105 is built from the ID.
                            String string = activity.imagePresetPrefs.getString("image_preset_" + CameraActivity.selectedListPreset, null);
                            String name = string == null ? "Preset " + CameraActivity.selectedListPreset : string.split("\\|", -1)[1];
                            // This concatenation defines the stored layout, and the ID must stay
                            // first because deletion parses field 0 back to the ID.
                            String str = CameraActivity.selectedListPreset + "|" + name + "|" + CameraActivity.imageDesaturation + "|" + CameraActivity.imageVibrance + "|" + CameraActivity.imageSaturation + "|" + CameraActivity.imagePresetValue5
                                    + "|" + CameraActivity.imageContrast + "|" + CameraActivity.imageHighlights + "|" + CameraActivity.imageShadows + "|" + CameraActivity.imageRed + "|" + CameraActivity.imageGreen + "|"
                                    + CameraActivity.imageBlue + "|" + activity.imagePresetValue12 + "|" + CameraActivity.imagePresetValue13;
                            SharedPreferences.Editor edit = activity.imagePresetPrefs.edit();
                            edit.putString("image_preset_" + CameraActivity.selectedListPreset, str);
                            edit.commit();
                            // Replaces the in-memory record at the same custom offset that
                            // deletion uses, so the list and the prefs stay in step.
                            activity.imagePresetEntries.set(activity.imagePresetIds.indexOf(CameraActivity.selectedListPreset) - activity.imageBuiltinPresets.size(), str);
                            activity.presetMenu.refresh();
                        }
                    } else if (CameraActivity.currentMode == 2) {
                        if (CameraActivity.selectedPanelPreset.intValue() >= 100) {
                            String string = activity.nrPresetPrefs.getString("nr_preset_" + CameraActivity.selectedPanelPreset, null);
                            String name = string == null ? "Preset " + CameraActivity.selectedPanelPreset : string.split("\\|", -1)[1];
                            // Noise-reduction records hold four values and end with three empty
                            // fields, which a split with limit -1 keeps as empty strings.
                            String str = CameraActivity.selectedPanelPreset + "|" + name + "|" + CameraActivity.nrRadius + "|" + CameraActivity.nrStrength + "|" + CameraActivity.sharpenRadius + "|" + CameraActivity.sharpenStrength
                                    + "|||";
                            SharedPreferences.Editor edit = activity.nrPresetPrefs.edit();
                            edit.putString("nr_preset_" + CameraActivity.selectedPanelPreset, str);
                            edit.commit();
                            activity.nrPresetEntries.set(activity.nrPresetIds.indexOf(CameraActivity.selectedPanelPreset) - activity.nrBuiltinPresets.size(), str);
                            activity.presetMenu.refresh();
                        }
                    } else if (CameraActivity.currentMode == 1) {
                        if (CameraActivity.currentGpuPreset.intValue() >= 100) {
                            String string = activity.gpuPresetPrefs.getString("gpu_preset_" + CameraActivity.currentGpuPreset, null);
                            String name = string == null ? "Preset " + CameraActivity.currentGpuPreset : string.split("\\|", -1)[1];
                            // GPU record: ID, name and thirteen values; field 5 comes from an
                            // instance field of the activity, while the rest are static.
                            String str = CameraActivity.currentGpuPreset + "|" + name + "|" + CameraActivity.gpuGamma + "|" + CameraActivity.gpuContrast + "|" + CameraActivity.gpuCenter + "|" + activity.gpuPresetValue5 + "|"
                                    + CameraActivity.gpuHeight + "|" + CameraActivity.gpuRed + "|" + CameraActivity.gpuGreen + "|" + CameraActivity.gpuBlue + "|" + CameraActivity.gpuShadows + "|" + CameraActivity.gpuHighlights
                                    + "|" + CameraActivity.gpuBlack + "|" + CameraActivity.gpuMiddles + "|" + CameraActivity.gpuBrightness;
                            SharedPreferences.Editor edit = activity.gpuPresetPrefs.edit();
                            edit.putString("gpu_preset_" + CameraActivity.currentGpuPreset, str);
                            edit.commit();
                            activity.gpuPresets.set(activity.gpuPresetIds.indexOf(CameraActivity.currentGpuPreset) - activity.gpuBuiltinPresets.size(), str);
                            activity.presetMenu.refresh();
                        }
                    } else if (CameraActivity.currentPreset.intValue() >= 100) {
                        String string = activity.presetPrefs.getString("preset_" + CameraActivity.currentPreset, null);
                        String name = string == null ? "Preset " + CameraActivity.currentPreset : string.split("\\|", -1)[1];
                        // Same layout as the GPU record, with the preset option added as a final
                        // field.
                        String str = CameraActivity.currentPreset + "|" + name + "|" + CameraActivity.presetGamma + "|" + CameraActivity.presetContrast + "|" + CameraActivity.presetCenter + "|" + activity.presetValue5 + "|"
                                + CameraActivity.presetHeight + "|" + CameraActivity.presetRed + "|" + CameraActivity.presetGreen + "|" + CameraActivity.presetBlue + "|" + CameraActivity.presetShadows + "|" + CameraActivity.presetHighlights
                                + "|" + CameraActivity.presetBlack + "|" + CameraActivity.presetMiddles + "|" + CameraActivity.presetBrightness + "|" + CameraActivity.presetOption;
                        SharedPreferences.Editor edit = activity.presetPrefs.edit();
                        edit.putString("preset_" + CameraActivity.currentPreset, str);
                        edit.commit();
                        activity.presets.set(activity.presetIds.indexOf(CameraActivity.currentPreset) - activity.builtinPresetCount, str);
                        activity.presetMenu.refresh();
                    }
                    // Dismisses whether or not a record was written.
                    controller.activity.dialog.dismiss();
                    return;
                }
            default:
                controller.activity.dialog.dismiss();
                return;
        }
    }
}
