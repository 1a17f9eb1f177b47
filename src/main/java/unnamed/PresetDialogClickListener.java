package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.util.ArrayList;

public final class PresetDialogClickListener implements DialogInterface.OnClickListener {
    public final CameraSettingsController2 controller;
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
                    Integer zero = 0;
                    CameraActivity activity = controller.activity;
                    CameraActivity target = controller.activity;
                    Integer presetMode = activity.presetMode;
                    ArrayList gpuBuiltins = activity.gpuBuiltinPresets;
                    ArrayList nrBuiltins = activity.nrBuiltinPresets;
                    ArrayList imageBuiltins = activity.imageBuiltinPresets;
                    if (presetMode.equals(3)) {
                        int index = activity.imagePresetIds.indexOf(CameraActivity.imagePresetId);
                        int deletedId = Integer.valueOf(((String) activity.imagePresetEntries.get(index - imageBuiltins.size())).split("\\|", -1)[0]);
                        SharedPreferences.Editor edit = activity.imagePresetPrefs.edit();
                        edit.remove("image_preset_" + deletedId);
                        edit.commit();
                        activity.imagePresetEntries.remove(index - imageBuiltins.size());
                        activity.imagePresetIds.remove(index);
                        CameraActivity.imagePresetId = zero;
                        CameraActivity.imagePresetIndex = one;
                        CameraPrefs store = activity.settingsStore;
                        store.putValue(MathUtils2.keyBuilder(store, "image_preset_").append(CameraActivity.settingsKeySuffix).toString(), CameraActivity.imagePresetId);
                    } else if (activity.presetMode.equals(2)) {
                        int index = activity.nrPresetIds.indexOf(CameraActivity.nrPresetId);
                        int deletedId = Integer.valueOf(((String) activity.nrPresetEntries.get(index - nrBuiltins.size())).split("\\|", -1)[0]);
                        SharedPreferences.Editor edit = activity.nrPresetPrefs.edit();
                        edit.remove("nr_preset_" + deletedId);
                        edit.commit();
                        activity.nrPresetEntries.remove(index - nrBuiltins.size());
                        activity.nrPresetIds.remove(index);
                        CameraActivity.nrPresetId = zero;
                        CameraActivity.nrPresetIndex = one;
                        CameraPrefs store = activity.settingsStore;
                        store.putValue(MathUtils2.keyBuilder(store, "nr_preset_").append(CameraActivity.settingsKeySuffix).toString(), CameraActivity.nrPresetId);
                    } else if (activity.presetMode.equals(one)) {
                        int index = activity.gpuPresetIds.indexOf(CameraActivity.gpuPresetId);
                        int deletedId = Integer.valueOf(((String) activity.gpuPresetEntries.get(index - gpuBuiltins.size())).split("\\|", -1)[0]);
                        SharedPreferences.Editor edit = activity.gpuPresetPrefs.edit();
                        edit.remove("gpu_preset_" + deletedId);
                        edit.commit();
                        activity.gpuPresetEntries.remove(index - gpuBuiltins.size());
                        activity.gpuPresetIds.remove(index);
                        CameraActivity.gpuPresetId = zero;
                        CameraActivity.gpuPresetIndex = one;
                        CameraPrefs store = activity.settingsStore;
                        store.putValue(MathUtils2.keyBuilder(store, "gpu_preset_").append(CameraActivity.settingsKeySuffix).toString(), CameraActivity.gpuPresetId);
                        activity.presetMenu.onGpuPresetDeleted();
                    } else {
                        int index = activity.presetIds.indexOf(CameraActivity.presetId);
                        int deletedId = Integer.valueOf(((String) activity.presetEntries.get(index - activity.builtinPresetCount)).split("\\|", -1)[0]);
                        SharedPreferences.Editor edit = activity.presetPrefs.edit();
                        edit.remove("preset_" + deletedId);
                        edit.commit();
                        CameraPrefs store = activity.settingsStore;
                        String densityKey = SizeConfigurator.newBuilder(deletedId, "new_dot_density_", "_").append(CameraActivity.settingsKeySuffix).toString();
                        SharedPreferences.Editor densityEdit = ((SharedPreferences) store.preferences).edit();
                        densityEdit.remove(densityKey);
                        densityEdit.apply();
                        activity.presetEntries.remove(index - activity.builtinPresetCount);
                        activity.presetIds.remove(index);
                        CameraActivity.presetId = zero;
                        CameraActivity.presetIndex = one;
                        controller.loadDotDensity();
                        activity.presetMenu.onPresetDeleted();
                    }
                    target.presetMenu.refresh();
                    target.dialog.dismiss();
                    return;
                }
            case 3:
                controller.showPresetNameDialog();
                controller.activity.dialog.dismiss();
                return;
            case 4:
                {
                    // Overwrites the selected custom preset with the current values.
                    CameraActivity activity = controller.activity;
                    if (activity.presetMode.equals(3)) {
                        if (CameraActivity.imagePresetId.intValue() >= 100) {
                            String string = activity.imagePresetPrefs.getString("image_preset_" + CameraActivity.imagePresetId, null);
                            String name = string == null ? "Preset " + CameraActivity.imagePresetId : string.split("\\|", -1)[1];
                            String str = CameraActivity.imagePresetId + "|" + name + "|" + CameraActivity.imagePresetField2 + "|" + CameraActivity.imagePresetField3 + "|" + CameraActivity.imagePresetField4 + "|" + CameraActivity.imagePresetField5
                                    + "|" + CameraActivity.imagePresetField6 + "|" + CameraActivity.imagePresetField7 + "|" + CameraActivity.imagePresetField8 + "|" + CameraActivity.imagePresetField9 + "|" + CameraActivity.imagePresetField10 + "|"
                                    + CameraActivity.imagePresetField11 + "|" + activity.imagePresetField12 + "|" + CameraActivity.imagePresetField13;
                            SharedPreferences.Editor edit = activity.imagePresetPrefs.edit();
                            edit.putString("image_preset_" + CameraActivity.imagePresetId, str);
                            edit.commit();
                            activity.imagePresetEntries.set(activity.imagePresetIds.indexOf(CameraActivity.imagePresetId) - activity.imageBuiltinPresets.size(), str);
                            activity.presetMenu.refresh();
                        }
                    } else if (activity.presetMode.equals(2)) {
                        if (CameraActivity.nrPresetId.intValue() >= 100) {
                            String string = activity.nrPresetPrefs.getString("nr_preset_" + CameraActivity.nrPresetId, null);
                            String name = string == null ? "Preset " + CameraActivity.nrPresetId : string.split("\\|", -1)[1];
                            String str = CameraActivity.nrPresetId + "|" + name + "|" + CameraActivity.nrPresetField2 + "|" + CameraActivity.nrPresetField3 + "|" + CameraActivity.nrPresetField4 + "|" + CameraActivity.nrPresetField5
                                    + "|||";
                            SharedPreferences.Editor edit = activity.nrPresetPrefs.edit();
                            edit.putString("nr_preset_" + CameraActivity.nrPresetId, str);
                            edit.commit();
                            activity.nrPresetEntries.set(activity.nrPresetIds.indexOf(CameraActivity.nrPresetId) - activity.nrBuiltinPresets.size(), str);
                            activity.presetMenu.refresh();
                        }
                    } else if (activity.presetMode.equals(1)) {
                        if (CameraActivity.gpuPresetId.intValue() >= 100) {
                            String string = activity.gpuPresetPrefs.getString("gpu_preset_" + CameraActivity.gpuPresetId, null);
                            String name = string == null ? "Preset " + CameraActivity.gpuPresetId : string.split("\\|", -1)[1];
                            String str = CameraActivity.gpuPresetId + "|" + name + "|" + CameraActivity.gpuGamma + "|" + CameraActivity.gpuContrast + "|" + CameraActivity.gpuCenter + "|" + activity.gpuPresetField5 + "|"
                                    + CameraActivity.gpuHeight + "|" + CameraActivity.gpuRed + "|" + CameraActivity.gpuGreen + "|" + CameraActivity.gpuBlue + "|" + CameraActivity.gpuShadows + "|" + CameraActivity.gpuHighlights
                                    + "|" + CameraActivity.gpuBlack + "|" + CameraActivity.gpuMiddles + "|" + CameraActivity.gpuBrightness;
                            SharedPreferences.Editor edit = activity.gpuPresetPrefs.edit();
                            edit.putString("gpu_preset_" + CameraActivity.gpuPresetId, str);
                            edit.commit();
                            activity.gpuPresetEntries.set(activity.gpuPresetIds.indexOf(CameraActivity.gpuPresetId) - activity.gpuBuiltinPresets.size(), str);
                            activity.presetMenu.refresh();
                        }
                    } else if (CameraActivity.presetId.intValue() >= 100) {
                        String string = activity.presetPrefs.getString("preset_" + CameraActivity.presetId, null);
                        String name = string == null ? "Preset " + CameraActivity.presetId : string.split("\\|", -1)[1];
                        String str = CameraActivity.presetId + "|" + name + "|" + CameraActivity.presetField2 + "|" + CameraActivity.presetField3 + "|" + CameraActivity.presetField4 + "|" + activity.presetField5 + "|"
                                + CameraActivity.presetField6 + "|" + CameraActivity.presetField7 + "|" + CameraActivity.presetField8 + "|" + CameraActivity.presetField9 + "|" + CameraActivity.presetField10 + "|" + CameraActivity.presetField11
                                + "|" + CameraActivity.presetField12 + "|" + CameraActivity.presetField13 + "|" + CameraActivity.presetField14 + "|" + CameraActivity.presetField15;
                        SharedPreferences.Editor edit = activity.presetPrefs.edit();
                        edit.putString("preset_" + CameraActivity.presetId, str);
                        edit.commit();
                        activity.presetEntries.set(activity.presetIds.indexOf(CameraActivity.presetId) - activity.builtinPresetCount, str);
                        activity.presetMenu.refresh();
                    }
                    controller.activity.dialog.dismiss();
                    return;
                }
            default:
                controller.activity.dialog.dismiss();
                return;
        }
    }
}
