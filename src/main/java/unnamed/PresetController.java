/*
 * Drives the camera screen's tone, colour, noise-reduction and look presets, or acts as a single
 * cached boolean preference, depending on which constructor built the instance. In the camera role
 * each instance method casts host to CameraActivity and works on that class's static fields. The
 * label methods format one current value into its text view, and the save methods write one value
 * to preferences under a key chosen by a view id. populatePresetLists fills the built-in and
 * stored preset tables, and loadPreset and loadGpuPreset parse the selected pipe-separated entry
 * back into the statics. Entries share one layout, id|name|value|value..., so the name lookups,
 * the loaders and the table builder must agree on field positions, and populatePresetLists has to
 * run before anything indexes presetEntries, presetIds or builtInPresetCount. In the preference
 * role only getValue and setValue apply.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Size;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import lv.brivirio.mcpro24fps.CustomTextView;

/**
 * Both roles cast provider and host without a type check, so calling a camera method on a
 * preference instance, or getValue on a camera instance, ends in ClassCastException. The
 * initialized and value flags mean different things in each role, so code touching them must know
 * which constructor built the instance.
 */
public final class PresetController {
    // Listener for the camera screen, or the settings holder for a single boolean preference
    public final Object provider;
    // The camera screen, or the key of the boolean preference
    public final Object host;
    /**
     * Fallback that getValue passes to getBoolean when the key has no stored value; the camera
     * constructor sets it false and no camera-role method reads it.
     */
    public boolean defaultValue;
    /**
     * Camera role: true once buildListPresetButtons has filled its container, and cleared again by
     * reloadPresetSelector so the next build redoes the buttons. Preference role: true once
     * getValue has read the stored boolean into value.
     */
    public boolean initialized;
    /**
     * Preference role: the cached boolean returned by getValue and updated by setValue. Camera
     * role: the built-once flag for buildPanelPresetButtons, cleared by reloadPresetSelector in
     * the same way as initialized.
     */
    public boolean value;

    /**
     * Camera role. All three flags start false, so the first list and panel button builds do the
     * full work; provider becomes a PresetListener bound to this instance and host keeps the
     * screen for every later cast.
     */
    public PresetController(CameraActivity cameraActivity) {
        defaultValue = false;
        initialized = false;
        value = false;
        provider = new PresetListener(this);
        this.host = cameraActivity;
    }

    /**
     * Label text is the prefix from SizeConfigurator, then the raw nrRadius float as Java prints
     * it, with no rounding, so 1.5 shows as "1.5". Every update...Label method below follows this
     * prefix-then-value pattern; only the value's conversion changes.
     */
    public static void updateNrRadiusLabel(PresetController presetController) {
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.nrRadiusLabel;
        StringBuilder builder = new StringBuilder();
        // The prefix goes into builder first, built from the resource id, the 65.0F argument and
        // the ": " separator, so the value must be appended after this call.
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624614, 65.0F, builder, ": ");
        label.setText(builder.append(CameraActivity.nrRadius).toString());
    }

    /**
     * Same pattern for nrStrength, printed unrounded; a stored 0.35 shows as "0.35".
     */
    public static void updateNrStrengthLabel(PresetController presetController) {
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.nrStrengthLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624615, 65.0F, builder, ": ");
        label.setText(builder.append(CameraActivity.nrStrength).toString());
    }

    /**
     * Same pattern for sharpenRadius, printed unrounded.
     */
    public static void updateSharpenRadiusLabel(PresetController presetController) {
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.sharpenRadiusLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624616, 65.0F, builder, ": ");
        label.setText(builder.append(CameraActivity.sharpenRadius).toString());
    }

    /**
     * Same pattern for sharpenStrength, printed unrounded.
     */
    public static void updateSharpenStrengthLabel(PresetController presetController) {
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.sharpenStrengthLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624617, 65.0F, builder, ": ");
        label.setText(builder.append(CameraActivity.sharpenStrength).toString());
    }

    /**
     * presetBlack passes through CameraSettingsController2.roundToTenth first, and the float it
     * returns is appended with Java's default float text.
     */
    public static void updatePresetBlackLabel(PresetController presetController) {
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        float rounded = CameraSettingsController2.roundToTenth(CameraActivity.presetBlack);
        CustomTextView label = cameraActivity.presetBlackLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624646, 65.0F, builder, ": ");
        label.setText(builder.append(rounded).toString());
    }

    public static void updatePresetBlueLabel(PresetController presetController) {
        // Maps a 0..1 channel gain onto a signed scale centred on 0.5: 0.5 gives 100-100 = 0, 0.75
        // gives 150-100 = 50, 0.25 gives -50, and the ends 0.0 and 1.0 give -100 and 100.
        // Math.round takes the nearest int, rounding halves upward.
        int round = Math.round(CameraActivity.presetBlue.floatValue() * 200.0F - 100.0F);
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.presetBlueLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624647, 65.0F, builder, ": ");
        // The rounded int and the built prefix go to SizeConfigurator.setTextWithInt, which fills
        // the label instead of a direct setText.
        SizeConfigurator.setTextWithInt(builder, round, label);
    }

    /**
     * Same -100..100 mapping as the colour gains; the brightness of 0.5 that loadPreset assigns
     * when a preset string omits the field shows as 0.
     */
    public static void updatePresetBrightnessLabel(PresetController presetController) {
        int round = Math.round(CameraActivity.presetBrightness.floatValue() * 200.0F - 100.0F);
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.presetBrightnessLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624649, 65.0F, builder, ": ");
        SizeConfigurator.setTextWithInt(builder, round, label);
    }

    public static void updatePresetCenterLabel(PresetController presetController) {
        // scaleRound returns an int here (the highlight methods store it in an int), and dividing
        // by 1000.0F turns it back into the float that is shown; built-in presets store 0.435 in
        // this field.
        float center = MathUtils2.scaleRound(CameraActivity.presetCenter, 1000.0F) / 1000.0F;
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.presetCenterLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624651, 65.0F, builder, ": ");
        label.setText(builder.append(center).toString());
    }

    public static void updatePresetContrastLabel(PresetController presetController) {
        // Same factor-1000 treatment as the centre label; built-in preset 2 stores 1.45 for
        // contrast.
        float contrast = MathUtils2.scaleRound(CameraActivity.presetContrast, 1000.0F) / 1000.0F;
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.presetContrastLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624650, 65.0F, builder, ": ");
        label.setText(builder.append(contrast).toString());
    }

    public static void updatePresetGammaLabel(PresetController presetController) {
        // Preset gamma uses factor 100 here, while the GPU gamma label uses 1000, so the two gamma
        // labels can show different precision for the same stored value.
        float gamma = MathUtils2.scaleRound(CameraActivity.presetGamma, 100.0F) / 100.0F;
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.presetGammaLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624658, 65.0F, builder, ": ");
        label.setText(builder.append(gamma).toString());
    }

    public static void updatePresetGreenLabel(PresetController presetController) {
        // Same signed mapping as the blue and red gains.
        int round = Math.round(CameraActivity.presetGreen.floatValue() * 200.0F - 100.0F);
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.presetGreenLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624659, 65.0F, builder, ": ");
        SizeConfigurator.setTextWithInt(builder, round, label);
    }

    public static void updatePresetHeightLabel(PresetController presetController) {
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        // Same roundToTenth treatment as the black label, applied to presetHeight; built-in
        // entries store 1.0 here.
        float rounded = CameraSettingsController2.roundToTenth(CameraActivity.presetHeight);
        CustomTextView label = cameraActivity.presetHeightLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624660, 65.0F, builder, ": ");
        label.setText(builder.append(rounded).toString());
    }

    public static void updatePresetHighlightsLabel(PresetController presetController) {
        // The factor-100 int from scaleRound is shown directly, with no division back, unlike the
        // centre and contrast labels.
        int highlights = MathUtils2.scaleRound(CameraActivity.presetHighlights, 100.0F);
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.presetHighlightsLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624661, 65.0F, builder, ": ");
        SizeConfigurator.setTextWithInt(builder, highlights, label);
    }

    public static void updatePresetLevelLabel(PresetController presetController) {
        // CameraMathUtils.scaleFromLevel converts presetLevel in the context of currentPreset, and
        // "%" is appended; loadPreset sets a level of 2267 for preset 27 when none is stored for
        // the camera.
        String level = CameraMathUtils.scaleFromLevel(CameraActivity.presetLevel, CameraActivity.currentPreset) + "%";
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.presetLevelLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624662, 65.0F, builder, ": ");
        label.setText(builder.append(level).toString());
    }

    public static void updatePresetMiddlesLabel(PresetController presetController) {
        // Same factor-100 int display as highlights.
        int middles = MathUtils2.scaleRound(CameraActivity.presetMiddles, 100.0F);
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.presetMiddlesLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624663, 65.0F, builder, ": ");
        SizeConfigurator.setTextWithInt(builder, middles, label);
    }

    public static void updatePresetRedLabel(PresetController presetController) {
        // Same signed mapping as the other channel gains.
        int round = Math.round(CameraActivity.presetRed.floatValue() * 200.0F - 100.0F);
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.presetRedLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624667, 65.0F, builder, ": ");
        SizeConfigurator.setTextWithInt(builder, round, label);
    }

    public static void updatePresetShadowsLabel(PresetController presetController) {
        // Same factor-100 int display as highlights.
        int shadows = MathUtils2.scaleRound(CameraActivity.presetShadows, 100.0F);
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.presetShadowsLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624669, 65.0F, builder, ": ");
        SizeConfigurator.setTextWithInt(builder, shadows, label);
    }

    public static void updatePresetStopsLabel(PresetController presetController) {
        // CameraMathUtils.computeShutterScale derives the shown float from presetStops and
        // currentPreset; preset 27 starts from 400 stops when nothing is stored.
        float stops = CameraMathUtils.computeShutterScale(CameraActivity.presetStops, CameraActivity.currentPreset);
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.presetStopsLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624671, 65.0F, builder, ": ");
        label.setText(builder.append(stops).toString());
    }

    public static void updatePresetWidthLabel(PresetController presetController) {
        // CameraMathUtils.scaleFromWidth converts presetWidth for currentPreset, and "%" is
        // appended; preset 27 starts from 500 when nothing is stored.
        String width = CameraMathUtils.scaleFromWidth(CameraActivity.presetWidth, CameraActivity.currentPreset) + "%";
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.presetWidthLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624677, 65.0F, builder, ": ");
        label.setText(builder.append(width).toString());
    }

    /**
     * Persists the one GPU value whose view id is passed in; an id with no case is ignored. Float
     * values go through prefs.putFloat under fixed keys that carry neither preset nor camera, so
     * each key holds whatever was last set, whichever GPU preset was active.
     */
    public static void saveGpuPresetValue(PresetController presetController, int i) {
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        switch (i) {
            case 2131231202:
                cameraActivity.prefs.putFloat("gpu_preset_black", CameraActivity.gpuBlack);
                return;
            case 2131231205:
                cameraActivity.prefs.putFloat("gpu_preset_blue", CameraActivity.gpuBlue);
                return;
            case 2131231208:
                cameraActivity.prefs.putFloat("gpu_preset_brightness", CameraActivity.gpuBrightness);
                return;
            case 2131231211:
                cameraActivity.prefs.putFloat("gpu_preset_center", CameraActivity.gpuCenter);
                return;
            case 2131231214:
                cameraActivity.prefs.putFloat("gpu_preset_contrast", CameraActivity.gpuContrast);
                return;
            case 2131231217:
                cameraActivity.prefs.putFloat("gpu_preset_gamma", CameraActivity.gpuGamma);
                return;
            case 2131231220:
                cameraActivity.prefs.putFloat("gpu_preset_green", CameraActivity.gpuGreen);
                return;
            case 2131231223:
                cameraActivity.prefs.putFloat("gpu_preset_height", CameraActivity.gpuHeight);
                return;
            case 2131231226:
                cameraActivity.prefs.putFloat("gpu_preset_highlights", CameraActivity.gpuHighlights);
                return;
            case 2131231229:
                cameraActivity.prefs.putFloat("gpu_preset_middles", CameraActivity.gpuMiddles);
                return;
            case 2131231232:
                cameraActivity.prefs.putFloat("gpu_preset_red", CameraActivity.gpuRed);
                return;
            case 2131231235:
                cameraActivity.prefs.putFloat("gpu_preset_shadows", CameraActivity.gpuShadows);
                return;
            // The top limit is the one per-preset, per-camera GPU value: preset 51 on camera "0"
            // writes "gpu_preset_toplimit_51_0". loadGpuPreset reads the same key, and for its
            // fallback passes this same id to getResourceFactor.
            case 2131231239: {
                SharedPreferences.Editor editorEdit = cameraActivity.prefs.preferences.edit();
                editorEdit.putInt("gpu_preset_toplimit_" + CameraActivity.currentGpuPreset + "_" + CameraActivity.cameraId, CameraActivity.gpuTopLimit);
                // apply writes asynchronously; the in-memory preferences already hold the new
                // value when apply returns.
                editorEdit.apply();
                return;
            }
            default:
                return;
        }
    }

    /**
     * Persists one image-look value chosen by view id to a fixed float key; unmatched ids do
     * nothing. Nothing here reads the values back.
     */
    public static void saveImagePresetValue(PresetController presetController, int i) {
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        switch (i) {
            case 2131231320:
                cameraActivity.prefs.putFloat("image_preset_blue", CameraActivity.imageBlue);
                return;
            case 2131231323:
                cameraActivity.prefs.putFloat("image_preset_contrast", CameraActivity.imageContrast);
                return;
            case 2131231326:
                cameraActivity.prefs.putFloat("image_preset_desature", CameraActivity.imageDesaturation);
                return;
            case 2131231329:
                cameraActivity.prefs.putFloat("image_preset_green", CameraActivity.imageGreen);
                return;
            case 2131231332:
                cameraActivity.prefs.putFloat("image_preset_highlights", CameraActivity.imageHighlights);
                return;
            case 2131231335:
                cameraActivity.prefs.putFloat("image_preset_red", CameraActivity.imageRed);
                return;
            case 2131231338:
                cameraActivity.prefs.putFloat("image_preset_saturation", CameraActivity.imageSaturation);
                return;
            case 2131231341:
                cameraActivity.prefs.putFloat("image_preset_shadows", CameraActivity.imageShadows);
                return;
            case 2131231344:
                cameraActivity.prefs.putFloat("image_preset_vibrance", CameraActivity.imageVibrance);
                return;
            default:
                return;
        }
    }

    /**
     * Persists one noise-reduction or sharpening value chosen by view id; the same float keys
     * serve every preset and camera.
     */
    public static void saveNrPresetValue(PresetController presetController, int i) {
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        switch (i) {
            case 2131231522:
                cameraActivity.prefs.putFloat("nr_preset_nr_radius", CameraActivity.nrRadius);
                return;
            case 2131231525:
                cameraActivity.prefs.putFloat("nr_preset_nr_strength", CameraActivity.nrStrength);
                return;
            case 2131231528:
                cameraActivity.prefs.putFloat("nr_preset_sharpen_radius", CameraActivity.sharpenRadius);
                return;
            case 2131231531:
                cameraActivity.prefs.putFloat("nr_preset_sharpen_strength", CameraActivity.sharpenStrength);
                return;
            default:
                return;
        }
    }

    /**
     * Persists one tone-preset value chosen by view id. Float fields share fixed keys, while dot
     * density, level, stops, top limit and width are int values whose keys end in the current
     * preset id and camera id; unmatched ids are ignored.
     */
    public static void savePresetValue(PresetController presetController, int i) {
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        switch (i) {
            case 2131231056: {
                CameraPrefs cameraPrefs = cameraActivity.prefs;
                // The dot-density key is built by MathUtils2.keyBuilder from the prefs and the
                // "new_dot_density_" prefix, then extended with "<preset>_<camera>".
                cameraPrefs.putInt(MathUtils2.keyBuilder(cameraPrefs, "new_dot_density_").append(CameraActivity.currentPreset).append("_").append(CameraActivity.cameraId).toString(), CameraActivity.dotDensity);
                return;
            }
            case 2131231821:
                cameraActivity.prefs.putFloat("preset_black", CameraActivity.presetBlack);
                return;
            case 2131231824:
                cameraActivity.prefs.putFloat("preset_blue", CameraActivity.presetBlue);
                return;
            case 2131231827:
                cameraActivity.prefs.putFloat("preset_brightness", CameraActivity.presetBrightness);
                return;
            case 2131231830:
                cameraActivity.prefs.putFloat("preset_center", CameraActivity.presetCenter);
                return;
            case 2131231833:
                cameraActivity.prefs.putFloat("preset_contrast", CameraActivity.presetContrast);
                return;
            case 2131231838:
                cameraActivity.prefs.putFloat("preset_gamma", CameraActivity.presetGamma);
                return;
            case 2131231841:
                cameraActivity.prefs.putFloat("preset_green", CameraActivity.presetGreen);
                return;
            case 2131231844:
                cameraActivity.prefs.putFloat("preset_height", CameraActivity.presetHeight);
                return;
            case 2131231847:
                cameraActivity.prefs.putFloat("preset_highlights", CameraActivity.presetHighlights);
                return;
            case 2131231851: {
                CameraPrefs cameraPrefs = cameraActivity.prefs;
                // Level, stops and width take the same keyBuilder route; loadPreset reads
                // "preset_level_", "preset_stops_" and "preset_width_" keys ending in preset and
                // camera id, but only for preset 27.
                cameraPrefs.putInt(MathUtils2.keyBuilder(cameraPrefs, "preset_level_").append(CameraActivity.currentPreset).append("_").append(CameraActivity.cameraId).toString(), CameraActivity.presetLevel);
                return;
            }
            case 2131231854:
                cameraActivity.prefs.putFloat("preset_middles", CameraActivity.presetMiddles);
                return;
            case 2131231858:
                cameraActivity.prefs.putFloat("preset_red", CameraActivity.presetRed);
                return;
            case 2131231863:
                cameraActivity.prefs.putFloat("preset_shadows", CameraActivity.presetShadows);
                return;
            case 2131231866: {
                CameraPrefs cameraPrefs = cameraActivity.prefs;
                cameraPrefs.putInt(MathUtils2.keyBuilder(cameraPrefs, "preset_stops_").append(CameraActivity.currentPreset).append("_").append(CameraActivity.cameraId).toString(), CameraActivity.presetStops);
                return;
            }
            // Same top-limit scheme as the GPU case, without the gpu prefix: preset 30 on camera
            // "1" writes "preset_toplimit_30_1", which loadPreset reads back with a fallback from
            // this same id.
            case 2131231870: {
                SharedPreferences.Editor editorEdit = cameraActivity.prefs.preferences.edit();
                editorEdit.putInt("preset_toplimit_" + CameraActivity.currentPreset + "_" + CameraActivity.cameraId, CameraActivity.presetTopLimit);
                editorEdit.apply();
                return;
            }
            case 2131231874: {
                CameraPrefs cameraPrefs = cameraActivity.prefs;
                cameraPrefs.putInt(MathUtils2.keyBuilder(cameraPrefs, "preset_width_").append(CameraActivity.currentPreset).append("_").append(CameraActivity.cameraId).toString(), CameraActivity.presetWidth);
                return;
            }
            default:
                return;
        }
    }

    public static void updateDotDensityLabel(PresetController presetController) {
        // Shifts by 100 and divides by 5 before rounding: 150 gives 10, 100 gives 0, 98 gives -0.4
        // which rounds to 0, and 97 gives -0.6 which rounds to -1.
        int round = Math.round((CameraActivity.dotDensity.intValue() - 100.0F) / 5.0F);
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.dotDensityLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624242, 65.0F, builder, ": ");
        SizeConfigurator.setTextWithInt(builder, round, label);
    }

    public static void updateGpuBlackLabel(PresetController presetController) {
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        // The GPU labels reuse the preset labels' prefix resources and conversions, but read the
        // gpu statics and write the gpu label views.
        float rounded = CameraSettingsController2.roundToTenth(CameraActivity.gpuBlack);
        CustomTextView label = cameraActivity.gpuBlackLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624646, 65.0F, builder, ": ");
        label.setText(builder.append(rounded).toString());
    }

    public static void updateGpuBlueLabel(PresetController presetController) {
        // Same -100..100 mapping around 0.5 as the preset blue gain.
        int round = Math.round(CameraActivity.gpuBlue.floatValue() * 200.0F - 100.0F);
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.gpuBlueLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624647, 65.0F, builder, ": ");
        SizeConfigurator.setTextWithInt(builder, round, label);
    }

    public static void updateGpuBrightnessLabel(PresetController presetController) {
        // Same signed mapping; the GPU built-ins store 0.5 in the brightness field, which shows as
        // 0 for most of them.
        int round = Math.round(CameraActivity.gpuBrightness.floatValue() * 200.0F - 100.0F);
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.gpuBrightnessLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624649, 65.0F, builder, ": ");
        SizeConfigurator.setTextWithInt(builder, round, label);
    }

    public static void updateGpuCenterLabel(PresetController presetController) {
        // Factor 1000 and division back, as for the preset centre.
        float center = MathUtils2.scaleRound(CameraActivity.gpuCenter, 1000.0F) / 1000.0F;
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.gpuCenterLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624651, 65.0F, builder, ": ");
        label.setText(builder.append(center).toString());
    }

    public static void updateGpuContrastLabel(PresetController presetController) {
        // Factor 1000 and division back, as for the preset contrast.
        float contrast = MathUtils2.scaleRound(CameraActivity.gpuContrast, 1000.0F) / 1000.0F;
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.gpuContrastLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624650, 65.0F, builder, ": ");
        label.setText(builder.append(contrast).toString());
    }

    public static void updateGpuGammaLabel(PresetController presetController) {
        // GPU gamma is shown at factor 1000, finer than the factor 100 the preset gamma label
        // uses.
        float gamma = MathUtils2.scaleRound(CameraActivity.gpuGamma, 1000.0F) / 1000.0F;
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.gpuGammaLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624658, 65.0F, builder, ": ");
        label.setText(builder.append(gamma).toString());
    }

    public static void updateGpuGreenLabel(PresetController presetController) {
        // Same signed mapping as the other GPU channel gains.
        int round = Math.round(CameraActivity.gpuGreen.floatValue() * 200.0F - 100.0F);
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.gpuGreenLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624659, 65.0F, builder, ": ");
        SizeConfigurator.setTextWithInt(builder, round, label);
    }

    public static void updateGpuHeightLabel(PresetController presetController) {
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        // roundToTenth, as for the preset height.
        float rounded = CameraSettingsController2.roundToTenth(CameraActivity.gpuHeight);
        CustomTextView label = cameraActivity.gpuHeightLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624660, 65.0F, builder, ": ");
        label.setText(builder.append(rounded).toString());
    }

    public static void updateGpuHighlightsLabel(PresetController presetController) {
        // Factor-100 int shown as is.
        int highlights = MathUtils2.scaleRound(CameraActivity.gpuHighlights, 100.0F);
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.gpuHighlightsLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624661, 65.0F, builder, ": ");
        SizeConfigurator.setTextWithInt(builder, highlights, label);
    }

    public static void updateGpuMiddlesLabel(PresetController presetController) {
        // Factor-100 int shown as is.
        int middles = MathUtils2.scaleRound(CameraActivity.gpuMiddles, 100.0F);
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.gpuMiddlesLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624663, 65.0F, builder, ": ");
        SizeConfigurator.setTextWithInt(builder, middles, label);
    }

    public static void updateGpuRedLabel(PresetController presetController) {
        // Same signed mapping as the other GPU channel gains.
        int round = Math.round(CameraActivity.gpuRed.floatValue() * 200.0F - 100.0F);
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.gpuRedLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624667, 65.0F, builder, ": ");
        SizeConfigurator.setTextWithInt(builder, round, label);
    }

    public static void updateGpuShadowsLabel(PresetController presetController) {
        // Factor-100 int shown as is.
        int shadows = MathUtils2.scaleRound(CameraActivity.gpuShadows, 100.0F);
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.gpuShadowsLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624669, 65.0F, builder, ": ");
        SizeConfigurator.setTextWithInt(builder, shadows, label);
    }

    public static void updateImageBlueLabel(PresetController presetController) {
        // Image colour values are scaled by 100 with no offset, unlike the preset and GPU gains
        // that are mapped around 0.5; the int from scaleRound is shown directly.
        int blue = MathUtils2.scaleRound(CameraActivity.imageBlue, 100.0F);
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.imageBlueLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624647, 65.0F, builder, ": ");
        SizeConfigurator.setTextWithInt(builder, blue, label);
    }

    public static void updateImageContrastLabel(PresetController presetController) {
        // Maps contrast with an offset of 50: 0.5 gives 0, 0.8 gives 80-50 = 30, 1.0 gives 50 and
        // 0.0 gives -50.
        int round = Math.round(CameraActivity.imageContrast.floatValue() * 100.0F - 50.0F);
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.imageContrastLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624650, 65.0F, builder, ": ");
        SizeConfigurator.setTextWithInt(builder, round, label);
    }

    public static void updateImageDesaturationLabel(PresetController presetController) {
        // Factor-100 int shown as is.
        int desaturation = MathUtils2.scaleRound(CameraActivity.imageDesaturation, 100.0F);
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.imageDesaturationLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624657, 65.0F, builder, ": ");
        SizeConfigurator.setTextWithInt(builder, desaturation, label);
    }

    public static void updateImageGreenLabel(PresetController presetController) {
        // Factor-100 int shown as is, no offset.
        int green = MathUtils2.scaleRound(CameraActivity.imageGreen, 100.0F);
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.imageGreenLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624659, 65.0F, builder, ": ");
        SizeConfigurator.setTextWithInt(builder, green, label);
    }

    public static void updateImageHighlightsLabel(PresetController presetController) {
        // Factor-100 int shown as is.
        int highlights = MathUtils2.scaleRound(CameraActivity.imageHighlights, 100.0F);
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.imageHighlightsLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624661, 65.0F, builder, ": ");
        SizeConfigurator.setTextWithInt(builder, highlights, label);
    }

    public static void updateImageRedLabel(PresetController presetController) {
        // Factor-100 int shown as is, no offset.
        int red = MathUtils2.scaleRound(CameraActivity.imageRed, 100.0F);
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.imageRedLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624667, 65.0F, builder, ": ");
        SizeConfigurator.setTextWithInt(builder, red, label);
    }

    public static void updateImageSaturationLabel(PresetController presetController) {
        // Factor-100 int shown as is.
        int saturation = MathUtils2.scaleRound(CameraActivity.imageSaturation, 100.0F);
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.imageSaturationLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624668, 65.0F, builder, ": ");
        SizeConfigurator.setTextWithInt(builder, saturation, label);
    }

    public static void updateImageShadowsLabel(PresetController presetController) {
        // Factor-100 int shown as is.
        int shadows = MathUtils2.scaleRound(CameraActivity.imageShadows, 100.0F);
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.imageShadowsLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624669, 65.0F, builder, ": ");
        SizeConfigurator.setTextWithInt(builder, shadows, label);
    }

    public static void updateImageVibranceLabel(PresetController presetController) {
        // Factor-100 int shown as is.
        int vibrance = MathUtils2.scaleRound(CameraActivity.imageVibrance, 100.0F);
        CameraActivity cameraActivity = (CameraActivity) presetController.host;
        CustomTextView label = cameraActivity.imageVibranceLabel;
        StringBuilder builder = new StringBuilder();
        SizeConfigurator.appendFittedString(cameraActivity.resources, 2131624676, 65.0F, builder, ": ");
        SizeConfigurator.setTextWithInt(builder, vibrance, label);
    }

    /**
     * Loads the GPU preset and redraws the curves, but only when the codec is not "raw"; with
     * "raw" neither the GPU statics nor the curves change.
     */
    public void applyGpuPreset() {
        if (CameraActivity.videoCodec.equals("raw")) {
            return;
        }
        // Loading runs first so refreshCurves sees the statics of the newly selected GPU preset.
        loadGpuPreset();
        ((CameraActivity) this.host).settingsController.refreshCurves(true);
    }

    public void updatePresetInfo() {
        CameraActivity cameraActivity = (CameraActivity) this.host;
        // The preset line is only built when featureLevel is at least 16 and presetInfoMode is 1;
        // otherwise HolderTask mode 2 runs on the UI thread instead.
        if (cameraActivity.featureLevel.intValue() >= 16 && CameraActivity.presetInfoMode.equals(1)) {
            StringBuilder builder = new StringBuilder("");
            String string = SizeConfigurator.buildWithString(cameraActivity.resources, 2131624495, builder, ": ");
            // An active preset yields "<prefix><name>;" with the name from getPresetName; an
            // inactive one yields "<prefix>—;", so the line always ends in ";".
            String str = (cameraActivity.settingsController.isPresetActive(CameraActivity.currentPreset, false)
                    ? MathUtils2.builderOf(string).append(getPresetName(CameraActivity.currentPreset.intValue())).toString()
                    : string.concat("\u2014")).concat(";");
            // The text is built on the calling thread and only the view change is posted to the UI
            // thread; SetLabelTask mode 0 is the tone-preset line, mode 1 the GPU line.
            cameraActivity.activity.runOnUiThread(new SetLabelTask(this, str, 0));
            return;
        }
        cameraActivity.activity.runOnUiThread(new HolderTask(this, 2));
    }

    public void updateGpuPresetInfo() {
        CameraActivity cameraActivity = (CameraActivity) this.host;
        // Both gpuPresetInfoMode and gpuProcessingMode must be 1; in any other case HolderTask
        // mode 7 is posted to the UI thread.
        if (CameraActivity.gpuPresetInfoMode.equals(1) && CameraActivity.gpuProcessingMode.equals(1)) {
            StringBuilder builder = new StringBuilder();
            String string = SizeConfigurator.buildWithString(cameraActivity.resources, 2131624515, builder, ": ");
            // With delog on, the same helper appends the delog resource text with ", " as
            // separator after the GPU prefix, before the preset name or dash.
            if (CameraActivity.gpuDelog) {
                StringBuilder delogBuilder = MathUtils2.builderOf(string);
                string = SizeConfigurator.buildWithString(cameraActivity.resources, 2131624735, delogBuilder, ", ");
            }
            // isGpuPresetActive decides between the GPU preset's name and "—", with ";" closing
            // the line just as in updatePresetInfo.
            String str = (cameraActivity.settingsController.isGpuPresetActive(CameraActivity.currentGpuPreset, false)
                    ? MathUtils2.builderOf(string).append(getGpuPresetName(CameraActivity.currentGpuPreset.intValue())).toString()
                    : string.concat("\u2014")).concat(";");
            cameraActivity.activity.runOnUiThread(new SetLabelTask(this, str, 1));
            return;
        }
        cameraActivity.activity.runOnUiThread(new HolderTask(this, 7));
    }

    /**
     * Hides the overlay and either reopens the camera or restores the controls. A locked overlay
     * stays as it is and nothing else runs.
     */
    public void closeOverlay() {
        CameraActivity cameraActivity = (CameraActivity) this.host;
        if (cameraActivity.overlayLocked) {
            return;
        }
        // All modes are reset with four false arguments before the overlay is hidden.
        cameraActivity.cameraController.resetAllModes(false, false, false, false);
        // 8 is View.GONE, so the overlay also gives up its layout space.
        cameraActivity.overlayView.setVisibility(8);
        cameraActivity.overlayVisible = false;
        if (cameraActivity.reopenCameraPending) {
            // The pending flag is cleared before openCamera, so a later close will not reopen the
            // camera again for the same request.
            cameraActivity.reopenCameraPending = false;
            cameraActivity.cameraController.openCamera(null);
        } else {
            // Without a pending reopen, the controls are restored first and then refreshed.
            cameraActivity.restoreControls();
            cameraActivity.refreshControls();
        }
    }

    /**
     * Resolves a tone-preset id to its display name: field 1 of the entry "id|name|...". Missing
     * user presets give "—".
     */
    public String getPresetName(int i) {
        CameraActivity cameraActivity = (CameraActivity) this.host;
        ArrayList arrayList = cameraActivity.presetEntries;
        String string;
        if (i < 100) {
            // Ids 91 to 93 have no place in presetIds and sit right after the built-ins, so their
            // index is offset from builtInPresetCount: if that count is 29, id 92 reads entry
            // 92-91+29 = 30.
            if (i > 90) {
                string = (String) arrayList.get((i - 91) + cameraActivity.builtInPresetCount);
            } else {
                int iIndexOf = cameraActivity.presetIds.indexOf(i);
                // Any other built-in id is found by its position in presetIds, and an id that is
                // not there falls back to entry 0 instead of failing.
                string = (String) arrayList.get(iIndexOf < 0 ? 0 : iIndexOf);
            }
        } else {
            // Ids of 100 and above are user presets stored as whole entry strings under
            // "preset_<id>", e.g. "preset_104".
            string = cameraActivity.presetPrefs.getString("preset_" + i, null);
        }
        // split with limit -1 keeps empty fields, so an empty name stays at index 1 rather than
        // vanishing.
        return string != null ? string.split("\\|", -1)[1] : "\u2014";
    }

    /**
     * GPU counterpart of getPresetName, with no range for ids 91..93 and no fallback to entry 0.
     */
    public String getGpuPresetName(int i) {
        CameraActivity cameraActivity = (CameraActivity) this.host;
        String string;
        if (i < 100) {
            // An id below 100 must be present in gpuPresetIds; its position there is also its
            // position in gpuPresetEntries, because both lists start with id 0.
            string = (String) cameraActivity.gpuPresetEntries.get(cameraActivity.gpuPresetIds.indexOf(i));
        } else {
            // User GPU presets live in gpuPresetPrefs under "gpu_preset_<id>".
            string = cameraActivity.gpuPresetPrefs.getString("gpu_preset_" + i, null);
        }
        return string != null ? string.split("\\|", -1)[1] : "\u2014";
    }

    /**
     * Picks a short tag by the preset id in i and formats it with i2 through
     * CameraMathUtils.formatExposureLabel. Ids 21, 22, 30, 51-53, 60, 62, 63, 65-67, 69 and 71-74
     * get "HOMG", 55 and every other id get a resource string, and 56 gets "EI".
     */
    public String buildExposureText(int i, int i2) {
        CameraActivity cameraActivity = (CameraActivity) this.host;
        // Default tag used by every id that none of the branches below matches.
        String string = cameraActivity.resources.getString(2131624673);
        if (i == 21 || i == 22 || i == 30 || i == 60 || i == 69) {
            string = "HOMG";
        } else if (i == 55) {
            string = cameraActivity.resources.getString(2131624664);
        } else if (i == 56) {
            string = "EI";
        } else if (i == 62 || i == 63) {
            string = "HOMG";
        } else {
            switch (i) {
                case 51:
                case 52:
                case 53:
                case 65:
                case 66:
                case 67:
                case 71:
                case 72:
                case 73:
                case 74:
                    string = "HOMG";
                    break;
                default:
                    break;
            }
        }
        // The tag is passed through CameraMathUtils.ellipsize with 55.0F before formatting.
        String ellipsized = CameraMathUtils.ellipsize(string, 55.0F);
        StringBuilder builder = new StringBuilder(" ");
        // The last argument is " " followed by the resource text, and formatExposureLabel receives
        // the value in i2 first, the preset id second.
        return CameraMathUtils.formatExposureLabel(i2, i, ellipsized, SizeConfigurator.appendString(cameraActivity.resources, 2131624672, builder));
    }

    /**
     * Copies the selected GPU preset's fields into the gpu statics. Built-in ids below 100 are
     * found by their position in gpuPresetIds; ids of 100 and above come from gpuPresetPrefs.
     */
    public void loadGpuPreset() {
        int gpuPreset = CameraActivity.currentGpuPreset;
        CameraActivity cameraActivity = (CameraActivity) this.host;
        String string = null;
        if (gpuPreset < 100) {
            int iIndexOf = cameraActivity.gpuPresetIds.indexOf(CameraActivity.currentGpuPreset);
            // An id not found in gpuPresetIds leaves string null, so an unknown built-in id
            // changes no GPU value.
            if (iIndexOf > -1) {
                string = (String) cameraActivity.gpuPresetEntries.get(iIndexOf);
            }
            // The top limit is only loaded for ids 51..79 and for 21, 22 and 30; other presets
            // keep the current gpuTopLimit.
            if ((CameraActivity.currentGpuPreset.intValue() > 50 && CameraActivity.currentGpuPreset.intValue() < 80) || CameraActivity.currentGpuPreset.equals(21) || CameraActivity.currentGpuPreset.equals(22) || CameraActivity.currentGpuPreset.equals(30)) {
                CameraPrefs cameraPrefs = cameraActivity.prefs;
                String key = "gpu_preset_toplimit_" + CameraActivity.currentGpuPreset + "_" + CameraActivity.cameraId;
                // With no stored limit, the fallback is getResourceFactor for the same view id
                // that saveGpuPresetValue uses for this key, rounded to an int.
                int fallback = Math.round(CameraMathUtils.getResourceFactor(2131231239, CameraActivity.currentGpuPreset.intValue()));
                CameraActivity.gpuTopLimit = cameraPrefs.preferences.getInt(key, fallback);
            }
        } else {
            // User GPU presets are looked up by key only; their stored top limit is not reloaded
            // here.
            string = cameraActivity.gpuPresetPrefs.getString("gpu_preset_" + CameraActivity.currentGpuPreset, null);
        }
        if (string != null) {
            String[] strArrSplit = string.split("\\|", -1);
            // Fields are read by fixed position: 2 gamma, 3 contrast, 4 centre, then 6 to 14.
            // Field 5 is not read, and GPU entries must reach index 14, since no length is
            // checked.
            CameraActivity.gpuGamma = Float.valueOf(strArrSplit[2]);
            CameraActivity.gpuContrast = Float.valueOf(strArrSplit[3]);
            CameraActivity.gpuCenter = Float.valueOf(strArrSplit[4]);
            CameraActivity.gpuHeight = Float.valueOf(strArrSplit[6]);
            CameraActivity.gpuRed = Float.valueOf(strArrSplit[7]);
            CameraActivity.gpuGreen = Float.valueOf(strArrSplit[8]);
            CameraActivity.gpuBlue = Float.valueOf(strArrSplit[9]);
            CameraActivity.gpuShadows = Float.valueOf(strArrSplit[10]);
            CameraActivity.gpuHighlights = Float.valueOf(strArrSplit[11]);
            CameraActivity.gpuBlack = Float.valueOf(strArrSplit[12]);
            CameraActivity.gpuMiddles = Float.valueOf(strArrSplit[13]);
            CameraActivity.gpuBrightness = Float.valueOf(strArrSplit[14]);
            return;
        }
        // A user id whose stored string is gone is removed from gpuPresetPrefs and the selection
        // drops to id 0; built-in ids never take this path.
        if (CameraActivity.currentGpuPreset.intValue() > 99) {
            // The saved preset is gone, fall back to the default one
            SharedPreferences.Editor editorEdit = cameraActivity.gpuPresetPrefs.edit();
            editorEdit.remove("gpu_preset_" + CameraActivity.currentGpuPreset);
            // commit writes synchronously, so the key is gone from storage before the reset flag
            // is raised.
            editorEdit.commit();
            CameraActivity.currentGpuPreset = 0;
            // Only the id and the flag change here; preset 0's values are not loaded in this call,
            // so the gpu statics keep their earlier values until the next load.
            CameraActivity.gpuPresetResetFlag = 1;
        }
    }

    /**
     * Appends the built-in and stored presets of the four families to the screen's lists; nothing
     * here clears them, so each call adds a full set. Built-in entries go to presetEntries and
     * gpuPresetEntries (or the list and panel defaults), stored ones to the custom lists, and
     * every id to the family's id list in the same order.
     */
    public void populatePresetLists() {
        CameraActivity cameraActivity = (CameraActivity) this.host;
        ArrayList gpuEntries = cameraActivity.gpuPresetEntries;
        // The stored tone presets' keys are copied and sorted with KeyComparator(4); that order
        // decides where each custom id lands in presetIds.
        Set set = cameraActivity.presetPrefs.getAll().keySet();
        ArrayList presetKeys = new ArrayList<>(set);
        Collections.sort(presetKeys, new KeyComparator(4));
        // Built-in presets, each entry is "id|name|values..."; every call adds the id of the previous entry
        StringBuilder sb = new StringBuilder("0|");
        // Entry 0 is built without an id call; its id 0 is added to presetIds by the next
        // addIdAndStart.
        String first = SizeConfigurator.buildWithString(cameraActivity.resources, 2131624462, sb, "|1.0|1.0|0.435|0.0|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5|0");
        ArrayList entries = cameraActivity.presetEntries;
        entries.add(first);
        Integer id0 = 0;
        StringBuilder sb1 = SizeConfigurator.addIdAndStart(cameraActivity.presetIds, id0, "1|");
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624391, sb1, "|1.0|1.0|0.435|1.0|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5|0", entries);
        Integer id1 = 1;
        StringBuilder sb2 = SizeConfigurator.addIdAndStart(cameraActivity.presetIds, id1, "2|");
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624776, sb2, "|1.3|1.45|0.3|0.0|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.7|0", entries);
        StringBuilder sb3 = SizeConfigurator.startAfterId(2, "3|", cameraActivity.presetIds);
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624393, sb3, "|1.0|1.0|0.435|0.0|1.0|0.5|0.5|0.5|0.0|0.0|0.0627|0.0|0.8|0", entries);
        Integer id3 = 3;
        StringBuilder sb4 = SizeConfigurator.addIdAndStart(cameraActivity.presetIds, id3, "4|");
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624395, sb4, "|1.0|1.0|0.435|0.0|1.0|0.5|0.5|0.5|0.0|0.0|0.0784|0.0|0.9|0", entries);
        Integer id4 = 4;
        StringBuilder sb5 = SizeConfigurator.addIdAndStart(cameraActivity.presetIds, id4, "5|");
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624394, sb5, "|1.0|1.0|0.435|0.0|1.0|0.5|0.5|0.5|0.0|0.0|0.1|0.0|1.0|0", entries);
        Integer id5 = 5;
        StringBuilder sb6 = SizeConfigurator.addIdAndStart(cameraActivity.presetIds, id5, "21|");
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624725, sb6, "|1.0|1.0|0.435|0.21|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5|0", entries);
        Integer id21 = 21;
        StringBuilder sb7 = SizeConfigurator.addIdAndStart(cameraActivity.presetIds, id21, "22|");
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624775, sb7, "|1.0|1.0|0.435|0.22|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5|0", entries);
        Integer id22 = 22;
        StringBuilder sb8 = SizeConfigurator.addIdAndStart(cameraActivity.presetIds, id22, "23|");
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624351, sb8, "|1.0|1.0|0.435|0.23|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5|0", entries);
        Integer id23 = 23;
        StringBuilder sb9 = SizeConfigurator.addIdAndStart(cameraActivity.presetIds, id23, "24|");
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624348, sb9, "|1.0|1.0|0.435|0.24|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5|0", entries);
        Integer id24 = 24;
        StringBuilder sb10 = SizeConfigurator.addIdAndStart(cameraActivity.presetIds, id24, "26|");
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624349, sb10, "|1.0|1.0|0.435|0.26|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5|0", entries);
        Integer id26 = 26;
        StringBuilder sb11 = SizeConfigurator.addIdAndStart(cameraActivity.presetIds, id26, "27|");
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624785, sb11, "|1.0|1.0|0.435|0.26|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5|0", entries);
        // After 27 the next built-in is 30: ids 6 to 20, 25, 28 and 29 are not defined, so
        // getPresetName and loadPreset send them to entry 0.
        StringBuilder sb12 = SizeConfigurator.startAfterId(27, "30|", cameraActivity.presetIds);
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624186, sb12, "|1.0|1.0|0.435|0.3|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5|0", entries);
        Integer id30 = 30;
        StringBuilder sb13 = SizeConfigurator.addIdAndStart(cameraActivity.presetIds, id30, "51|");
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624143, sb13, "|1.0|1.0|0.435|0.51|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5|0", entries);
        Integer id51 = 51;
        StringBuilder sb14 = SizeConfigurator.addIdAndStart(cameraActivity.presetIds, id51, "52|");
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624121, sb14, "|1.0|1.0|0.435|0.52|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5|0", entries);
        StringBuilder sb15 = SizeConfigurator.startAfterId(52, "53|", cameraActivity.presetIds);
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624738, sb15, "|1.0|1.0|0.435|0.53|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5|0", entries);
        StringBuilder sb16 = SizeConfigurator.startAfterId(53, "55|", cameraActivity.presetIds);
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624642, sb16, "|1.0|1.0|0.435|0.55|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5|0", entries);
        StringBuilder sb17 = SizeConfigurator.startAfterId(55, "56|", cameraActivity.presetIds);
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624396, sb17, "|1.0|1.0|0.435|0.56|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5|0", entries);
        StringBuilder sb18 = SizeConfigurator.startAfterId(56, "60|", cameraActivity.presetIds);
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624190, sb18, "|1.0|1.0|0.435|0.6|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5|0", entries);
        StringBuilder sb19 = SizeConfigurator.startAfterId(60, "62|", cameraActivity.presetIds);
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624208, sb19, "|1.0|1.0|0.435|0.62|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5|0", entries);
        StringBuilder sb20 = SizeConfigurator.startAfterId(62, "63|", cameraActivity.presetIds);
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624187, sb20, "|1.0|1.0|0.435|0.63|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5|0", entries);
        StringBuilder sb21 = SizeConfigurator.startAfterId(63, "65|", cameraActivity.presetIds);
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624261, sb21, "|1.0|1.0|0.435|0.65|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5|0", entries);
        StringBuilder sb22 = SizeConfigurator.startAfterId(65, "66|", cameraActivity.presetIds);
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624230, sb22, "|1.0|1.0|0.435|0.66|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5|0", entries);
        StringBuilder sb23 = SizeConfigurator.startAfterId(66, "67|", cameraActivity.presetIds);
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624611, sb23, "|1.0|1.0|0.435|0.67|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5|0", entries);
        StringBuilder sb24 = SizeConfigurator.startAfterId(67, "69|", cameraActivity.presetIds);
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624848, sb24, "|1.0|1.0|0.435|0.69|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5|0", entries);
        StringBuilder sb25 = SizeConfigurator.startAfterId(69, "71|", cameraActivity.presetIds);
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624392, sb25, "|1.0|1.0|0.435|0.71|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5|0", entries);
        StringBuilder sb26 = SizeConfigurator.startAfterId(71, "72|", cameraActivity.presetIds);
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624765, sb26, "|1.0|1.0|0.435|0.72|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5|0", entries);
        StringBuilder sb27 = SizeConfigurator.startAfterId(72, "73|", cameraActivity.presetIds);
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624766, sb27, "|1.0|1.0|0.435|0.73|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5|0", entries);
        StringBuilder sb28 = SizeConfigurator.startAfterId(73, "74|", cameraActivity.presetIds);
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624767, sb28, "|1.0|1.0|0.435|0.74|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5|0", entries);
        // This call adds 74, the last id that presetIds receives; entries 91, 92 and 93 get no id,
        // which is why lookups reach them through builtInPresetCount instead of indexOf.
        entries.add(SizeConfigurator.startAfterId(74, "91|", cameraActivity.presetIds).append(cameraActivity.resources.getString(2131624538))
                .append("|2.2|1.0|0.435|0.74|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5|0").toString());
        // Entries 91..93 differ from the others in field 2, the gamma that loadPreset reads: 2.2,
        // 2.4 and 2.6.
        entries.add("92|" + cameraActivity.resources.getString(2131624539) + "|2.4|1.0|0.435|0.74|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5|0");
        StringBuilder sb29 = new StringBuilder("93|");
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624540, sb29, "|2.6|1.0|0.435|0.74|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5|0", entries);
        // Entries 91..93 start at this index
        cameraActivity.builtInPresetCount = cameraActivity.presetIds.size();
        int size = presetKeys.size();
        int i = 0;
        while (i < size) {
            Object key = presetKeys.get(i);
            i++;
            // A key whose value is not a string, or missing, is skipped; any stored string must
            // start with a numeric id, as Integer.valueOf of field 0 would throw otherwise.
            String string = cameraActivity.presetPrefs.getString((String) key, null);
            if (string != null) {
                cameraActivity.customPresetEntries.add(string);
                String[] parts = string.split("\\|", -1);
                // Custom ids follow the built-in ids in presetIds, while their strings go to
                // customPresetEntries, not presetEntries, so positions past builtInPresetCount do
                // not index presetEntries.
                cameraActivity.presetIds.add(Integer.valueOf(parts[0]));
            }
        }
        Set<String> gpuKeySet = cameraActivity.gpuPresetPrefs.getAll().keySet();
        ArrayList gpuKeys = new ArrayList<>();
        gpuKeys.addAll(gpuKeySet);
        Collections.sort(gpuKeys, new KeyComparator(10));
        // GPU built-ins have one field fewer than the tone ones, ending at the brightness in index
        // 14, matching what loadGpuPreset reads.
        StringBuilder sb30 = new StringBuilder("0|");
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624618, sb30, "|1.0|1.0|0.435|0.0|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5", gpuEntries);
        StringBuilder sb31 = SizeConfigurator.addIdAndStart(cameraActivity.gpuPresetIds, id0, "1|");
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624391, sb31, "|1.0|1.0|0.435|1.0|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5", gpuEntries);
        // The GPU table has no preset 2 and no preset 27; the step goes from 1 straight to 3, and
        // later from 26 to 30.
        StringBuilder sb32 = SizeConfigurator.addIdAndStart(cameraActivity.gpuPresetIds, id1, "3|");
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624393, sb32, "|1.0|1.0|0.435|0.0|1.0|0.5|0.5|0.5|0.0|0.0|0.0627|0.0|0.8", gpuEntries);
        StringBuilder sb33 = SizeConfigurator.addIdAndStart(cameraActivity.gpuPresetIds, id3, "4|");
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624395, sb33, "|1.0|1.0|0.435|0.0|1.0|0.5|0.5|0.5|0.0|0.0|0.0784|0.0|0.9", gpuEntries);
        StringBuilder sb34 = SizeConfigurator.addIdAndStart(cameraActivity.gpuPresetIds, id4, "5|");
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624394, sb34, "|1.0|1.0|0.435|0.0|1.0|0.5|0.5|0.5|0.0|0.0|0.1|0.0|1.0", gpuEntries);
        StringBuilder sb35 = SizeConfigurator.addIdAndStart(cameraActivity.gpuPresetIds, id5, "21|");
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624725, sb35, "|1.0|1.0|0.435|0.21|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5", gpuEntries);
        StringBuilder sb36 = SizeConfigurator.addIdAndStart(cameraActivity.gpuPresetIds, id21, "22|");
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624775, sb36, "|1.0|1.0|0.435|0.22|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5", gpuEntries);
        StringBuilder sb37 = SizeConfigurator.addIdAndStart(cameraActivity.gpuPresetIds, id22, "23|");
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624351, sb37, "|1.0|1.0|0.435|0.23|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5", gpuEntries);
        StringBuilder sb38 = SizeConfigurator.addIdAndStart(cameraActivity.gpuPresetIds, id23, "24|");
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624348, sb38, "|1.0|1.0|0.435|0.24|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5", gpuEntries);
        StringBuilder sb39 = SizeConfigurator.addIdAndStart(cameraActivity.gpuPresetIds, id24, "26|");
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624349, sb39, "|1.0|1.0|0.435|0.26|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5", gpuEntries);
        StringBuilder sb40 = SizeConfigurator.addIdAndStart(cameraActivity.gpuPresetIds, id26, "30|");
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624186, sb40, "|1.0|1.0|0.435|0.3|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5", gpuEntries);
        StringBuilder sb41 = SizeConfigurator.addIdAndStart(cameraActivity.gpuPresetIds, id30, "51|");
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624143, sb41, "|1.0|1.0|0.435|0.51|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5|0", gpuEntries);
        StringBuilder sb42 = SizeConfigurator.addIdAndStart(cameraActivity.gpuPresetIds, id51, "52|");
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624121, sb42, "|1.0|1.0|0.435|0.52|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5", gpuEntries);
        StringBuilder sb43 = SizeConfigurator.startAfterId(52, "53|", cameraActivity.gpuPresetIds);
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624738, sb43, "|1.0|1.0|0.435|0.53|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5", gpuEntries);
        StringBuilder sb44 = SizeConfigurator.startAfterId(53, "55|", cameraActivity.gpuPresetIds);
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624642, sb44, "|1.0|1.0|0.435|0.55|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5", gpuEntries);
        StringBuilder sb45 = SizeConfigurator.startAfterId(55, "56|", cameraActivity.gpuPresetIds);
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624396, sb45, "|1.0|1.0|0.435|0.56|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5", gpuEntries);
        StringBuilder sb46 = SizeConfigurator.startAfterId(56, "60|", cameraActivity.gpuPresetIds);
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624190, sb46, "|1.0|1.0|0.435|0.6|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5", gpuEntries);
        StringBuilder sb47 = SizeConfigurator.startAfterId(60, "62|", cameraActivity.gpuPresetIds);
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624208, sb47, "|1.0|1.0|0.435|0.62|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5", gpuEntries);
        StringBuilder sb48 = SizeConfigurator.startAfterId(62, "63|", cameraActivity.gpuPresetIds);
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624187, sb48, "|1.0|1.0|0.435|0.63|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5", gpuEntries);
        StringBuilder sb49 = SizeConfigurator.startAfterId(63, "65|", cameraActivity.gpuPresetIds);
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624261, sb49, "|1.0|1.0|0.435|0.65|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5", gpuEntries);
        StringBuilder sb50 = SizeConfigurator.startAfterId(65, "66|", cameraActivity.gpuPresetIds);
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624230, sb50, "|1.0|1.0|0.435|0.66|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5", gpuEntries);
        StringBuilder sb51 = SizeConfigurator.startAfterId(66, "67|", cameraActivity.gpuPresetIds);
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624611, sb51, "|1.0|1.0|0.435|0.67|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5", gpuEntries);
        StringBuilder sb52 = SizeConfigurator.startAfterId(67, "69|", cameraActivity.gpuPresetIds);
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624848, sb52, "|1.0|1.0|0.435|0.69|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5", gpuEntries);
        StringBuilder sb53 = SizeConfigurator.startAfterId(69, "71|", cameraActivity.gpuPresetIds);
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624392, sb53, "|1.0|1.0|0.435|0.71|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5", gpuEntries);
        StringBuilder sb54 = SizeConfigurator.startAfterId(71, "72|", cameraActivity.gpuPresetIds);
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624765, sb54, "|1.0|1.0|0.435|0.72|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5", gpuEntries);
        StringBuilder sb55 = SizeConfigurator.startAfterId(72, "73|", cameraActivity.gpuPresetIds);
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624766, sb55, "|1.0|1.0|0.435|0.73|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5", gpuEntries);
        StringBuilder sb56 = SizeConfigurator.startAfterId(73, "74|", cameraActivity.gpuPresetIds);
        SizeConfigurator.addEntry(cameraActivity.resources, 2131624767, sb56, "|1.0|1.0|0.435|0.74|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5", gpuEntries);
        // The last startAfterId call added 73, so 74 has to be added here by hand to keep
        // gpuPresetIds in step with gpuPresetEntries.
        cameraActivity.gpuPresetIds.add(Integer.valueOf(74));
        // Stored GPU presets are appended in KeyComparator(10) order, with strings in
        // customGpuPresetEntries and ids after the built-in ids.
        int gpuSize = gpuKeys.size();
        int i1 = 0;
        while (i1 < gpuSize) {
            Object key = gpuKeys.get(i1);
            i1++;
            String string = cameraActivity.gpuPresetPrefs.getString((String) key, null);
            if (string != null) {
                cameraActivity.customGpuPresetEntries.add(string);
                String[] parts = string.split("\\|", -1);
                cameraActivity.gpuPresetIds.add(Integer.valueOf(parts[0]));
            }
        }
        // List presets start from two defaults, ids 0 and 1, kept in listPresetDefaults apart from
        // the stored ones in listPresetEntries.
        Set<String> listKeySet = cameraActivity.listPresetPrefs.getAll().keySet();
        ArrayList listKeys = new ArrayList<>();
        listKeys.addAll(listKeySet);
        Collections.sort(listKeys, new KeyComparator(11));
        StringBuilder sb57 = new StringBuilder("0|");
        String listFirst = SizeConfigurator.buildWithString(cameraActivity.resources, 2131624618, sb57, "|0.0|0.0|1.0|1.0|0.5|1.0|1.0|1.0|1.0|1.0|0.0|1.0");
        cameraActivity.listPresetDefaults.add(listFirst);
        StringBuilder sb58 = SizeConfigurator.addIdAndStart(cameraActivity.listPresetIds, id0, "1|");
        String listSecond = SizeConfigurator.buildWithString(cameraActivity.resources, 2131624245, sb58, "|0.1|0.0|1.0|1.0|0.5|1.0|1.0|1.0|1.0|1.0|0.0|1.0");
        cameraActivity.listPresetDefaults.add(listSecond);
        // The second default's id is added directly because no further addIdAndStart call follows
        // it.
        cameraActivity.listPresetIds.add(id1);
        int listSize = listKeys.size();
        int i2 = 0;
        while (i2 < listSize) {
            Object key = listKeys.get(i2);
            i2++;
            String string = cameraActivity.listPresetPrefs.getString((String) key, null);
            if (string != null) {
                cameraActivity.listPresetEntries.add(string);
                String[] parts = string.split("\\|", -1);
                cameraActivity.listPresetIds.add(Integer.valueOf(parts[0]));
            }
        }
        // Panel presets use the same two-default layout as the list presets, with their own prefs,
        // KeyComparator(12) order and lists.
        Set<String> panelKeySet = cameraActivity.panelPresetPrefs.getAll().keySet();
        ArrayList panelKeys = new ArrayList<>();
        panelKeys.addAll(panelKeySet);
        Collections.sort(panelKeys, new KeyComparator(12));
        StringBuilder sb59 = new StringBuilder("0|");
        String panelFirst = SizeConfigurator.buildWithString(cameraActivity.resources, 2131624618, sb59, "|0.0|0.0|0.0|0.0|0.0|0.0|0.0");
        cameraActivity.panelPresetDefaults.add(panelFirst);
        StringBuilder sb60 = SizeConfigurator.addIdAndStart(cameraActivity.panelPresetIds, id0, "1|");
        String panelSecond = SizeConfigurator.buildWithString(cameraActivity.resources, 2131624245, sb60, "|0.0|0.0|0.0|0.0|0.1|0.0|0.0");
        cameraActivity.panelPresetDefaults.add(panelSecond);
        // As for the list presets, id 1 is added directly after the second default.
        cameraActivity.panelPresetIds.add(id1);
        int panelSize = panelKeys.size();
        int i3 = 0;
        while (i3 < panelSize) {
            Object key = panelKeys.get(i3);
            i3++;
            String string = cameraActivity.panelPresetPrefs.getString((String) key, null);
            if (string != null) {
                cameraActivity.panelPresetEntries.add(string);
                String[] parts = string.split("\\|", -1);
                cameraActivity.panelPresetIds.add(Integer.valueOf(parts[0]));
            }
        }
    }

    /**
     * Copies the selected tone preset's fields into the preset statics, filling omitted trailing
     * fields with defaults. A stored id that no longer exists resets the selection to 0 and saves
     * that state.
     */
    public void loadPreset() {
        Integer zero = 0;
        Float half = 0.5F;
        Float none = 0.0F;
        int preset = CameraActivity.currentPreset;
        CameraActivity cameraActivity = (CameraActivity) this.host;
        ArrayList arrayList = cameraActivity.presetEntries;
        String string;
        if (preset < 100) {
            // Ids 91..93 are read at an offset from builtInPresetCount, as in getPresetName; every
            // other built-in id below 100 falls back to entry 0 when unknown, so string is never
            // null on this path.
            if (CameraActivity.currentPreset.intValue() > 90) {
                int offset = cameraActivity.builtInPresetCount;
                string = (String) arrayList.get(CameraActivity.currentPreset.intValue() - 91 + offset);
            } else {
                int iIndexOf = cameraActivity.presetIds.indexOf(CameraActivity.currentPreset);
                string = (String) arrayList.get(iIndexOf >= 0 ? iIndexOf : 0);
            }
            // The top limit is loaded only for ids 51..79 and for 21, 22 and 30, from the
            // per-camera key savePresetValue writes, with a fallback from getResourceFactor.
            if ((CameraActivity.currentPreset.intValue() > 50 && CameraActivity.currentPreset.intValue() < 80) || CameraActivity.currentPreset.equals(21) || CameraActivity.currentPreset.equals(22) || CameraActivity.currentPreset.equals(30)) {
                CameraPrefs cameraPrefs = cameraActivity.prefs;
                String key = "preset_toplimit_" + CameraActivity.currentPreset + "_" + CameraActivity.cameraId;
                int fallback = Math.round(CameraMathUtils.getResourceFactor(2131231870, CameraActivity.currentPreset.intValue()));
                CameraActivity.presetTopLimit = cameraPrefs.preferences.getInt(key, fallback);
            }
            // Preset 27 alone restores stops, width and level from per-camera keys, defaulting to
            // 400, 500 and 2267 when nothing is stored.
            if (CameraActivity.currentPreset.intValue() == 27) {
                CameraPrefs cameraPrefs = cameraActivity.prefs;
                String stopsKey = "preset_stops_" + CameraActivity.currentPreset + "_" + CameraActivity.cameraId;
                CameraActivity.presetStops = cameraPrefs.preferences.getInt(stopsKey, 400);
                CameraPrefs cameraPrefs2 = cameraActivity.prefs;
                String widthKey = "preset_width_" + CameraActivity.currentPreset + "_" + CameraActivity.cameraId;
                CameraActivity.presetWidth = cameraPrefs2.preferences.getInt(widthKey, 500);
                CameraPrefs cameraPrefs3 = cameraActivity.prefs;
                String levelKey = "preset_level_" + CameraActivity.currentPreset + "_" + CameraActivity.cameraId;
                CameraActivity.presetLevel = cameraPrefs3.preferences.getInt(levelKey, 2267);
            }
        } else {
            // User presets (ids of 100 and above) come from presetPrefs as whole strings under
            // "preset_<id>".
            string = cameraActivity.presetPrefs.getString("preset_" + CameraActivity.currentPreset, null);
        }
        if (string != null) {
            // Entry 2 ("2|<name>|1.3|1.45|0.3|0.0|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.7|0") gives
            // gamma 1.3, contrast 1.45, centre 0.3, height 1.0, equal colour gains of 0.5 and
            // brightness 0.7; field 5 is skipped.
            String[] strArrSplit = string.split("\\|", -1);
            CameraActivity.presetGamma = Float.valueOf(strArrSplit[2]);
            CameraActivity.presetContrast = Float.valueOf(strArrSplit[3]);
            CameraActivity.presetCenter = Float.valueOf(strArrSplit[4]);
            CameraActivity.presetHeight = Float.valueOf(strArrSplit[6]);
            // These defaults apply to every field after height; they are then overwritten only by
            // the groups a string actually contains.
            CameraActivity.presetShadows = none;
            CameraActivity.presetHighlights = none;
            CameraActivity.presetRed = half;
            CameraActivity.presetGreen = half;
            CameraActivity.presetBlue = half;
            CameraActivity.presetBlack = none;
            CameraActivity.presetMiddles = none;
            CameraActivity.presetBrightness = half;
            CameraActivity.presetOption = zero;
            // Older presets store fewer values
            if (strArrSplit.length > 7) {
                CameraActivity.presetRed = Float.valueOf(strArrSplit[7]);
                CameraActivity.presetGreen = Float.valueOf(strArrSplit[8]);
                CameraActivity.presetBlue = Float.valueOf(strArrSplit[9]);
                // Groups arrive in order: 7-9 colour gains, 10-11 shadows and highlights, 12-13
                // black and middles, 14 brightness, 15 option. A string that ends before a group
                // keeps that group's defaults, e.g. a 10-field string keeps shadows 0 and
                // brightness 0.5.
                if (strArrSplit.length > 10) {
                    CameraActivity.presetShadows = Float.valueOf(strArrSplit[10]);
                    CameraActivity.presetHighlights = Float.valueOf(strArrSplit[11]);
                    if (strArrSplit.length > 12) {
                        CameraActivity.presetBlack = Float.valueOf(strArrSplit[12]);
                        CameraActivity.presetMiddles = Float.valueOf(strArrSplit[13]);
                        if (strArrSplit.length > 14) {
                            CameraActivity.presetBrightness = Float.valueOf(strArrSplit[14]);
                            if (strArrSplit.length > 15) {
                                CameraActivity.presetOption = Integer.valueOf(strArrSplit[15]);
                            }
                        }
                    }
                }
            }
        } else if (CameraActivity.currentPreset.intValue() > 99) {
            // The saved preset is gone, fall back to the default one
            SharedPreferences.Editor editorEdit = cameraActivity.presetPrefs.edit();
            // The user preset has vanished from storage, so its key is removed with a synchronous
            // commit and the selection drops to 0.
            editorEdit.remove("preset_" + CameraActivity.currentPreset);
            editorEdit.commit();
            CameraActivity.currentPreset = zero;
            CameraActivity.presetResetFlag = 1;
            // The reset is passed on through resetPresetState and saveState, but preset 0's values
            // are not read in this call; the statics keep their earlier values.
            cameraActivity.settingsController.resetPresetState();
            cameraActivity.prefs.saveState();
        }
    }

    /**
     * Fills the list-preset container with one button per preset name, once per cleared
     * initialized flag, and then always refreshes the selection and values through
     * settingsController.
     */
    public void buildListPresetButtons() {
        CameraActivity cameraActivity = (CameraActivity) this.host;
        if (!this.initialized) {
            // Old buttons are removed first so a rebuild does not stack a second set.
            cameraActivity.listPresetContainer.removeAllViews();
            // Padding and height are converted from dp, so buttons keep their size across screen
            // densities.
            int verticalPadding = CameraMathUtils.dpToPx(1.0F);
            int horizontalPadding = CameraMathUtils.dpToPx(8.0F);
            int buttonHeight = CameraMathUtils.dpToPx(40.0F);
            ArrayList names = cameraActivity.cameraController.getPresetNames();
            int size = names.size();
            int position = 0;
            int index = 0;
            while (index < size) {
                Object item = names.get(index);
                index++;
                String str = (String) item;
                // Names and ids are paired by position: the k-th name from getPresetNames gets
                // listPresetIds[k], so that list must hold at least as many ids, in the same
                // order.
                Integer num = (Integer) cameraActivity.listPresetIds.get(position);
                int presetId = num;
                Button button = new Button(cameraActivity.listPresetContainer.getContext());
                button.setBackgroundResource(2131165331);
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, giving 14dp text.
                button.setTextSize(1, 14.0F);
                button.setTextColor(ThemeColors.textColor);
                button.setAllCaps(false);
                // 2 is View.TEXT_ALIGNMENT_TEXT_START.
                button.setTextAlignment(2);
                button.setMinHeight(0);
                button.setMinWidth(0);
                button.setMaxLines(2);
                // Only the button whose id equals selectedListPreset is marked selected; if none
                // matches, none is.
                if (CameraActivity.selectedListPreset.equals(num)) {
                    button.setSelected(true);
                } else {
                    button.setSelected(false);
                }
                button.setText(str);
                // PresetClickListener gets the preset id and family 0 (list); the panel builder
                // passes 1.
                button.setOnClickListener(new PresetClickListener(this, presetId, 0));
                button.setTypeface(Typeface.DEFAULT);
                cameraActivity.listPresetContainer.addView(button);
                // Layout params are fetched after addView because a new Button has none until the
                // container attaches its own; the cast requires listPresetContainer to be a
                // LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
                layoutParams.height = buttonHeight;
                // -1 is MATCH_PARENT, so each button spans the container's width.
                layoutParams.width = -1;
                button.setLayoutParams(layoutParams);
                button.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                position++;
            }
            // Set after the loop, so later calls skip the rebuild until reloadPresetSelector
            // clears the flag.
            this.initialized = true;
        }
        // These two calls run on every invocation, rebuilt or not, so the marked button and the
        // shown values follow the current selection.
        cameraActivity.settingsController.updateListPresetSelection();
        cameraActivity.settingsController.updateListPresetValues();
    }

    public void buildPanelPresetButtons() {
        CameraActivity cameraActivity = (CameraActivity) this.host;
        // Panel counterpart of buildListPresetButtons, using the value flag, panelPresetContainer,
        // panelPresetIds and selectedPanelPreset in place of the list ones.
        if (!this.value) {
            cameraActivity.panelPresetContainer.removeAllViews();
            int verticalPadding = CameraMathUtils.dpToPx(1.0F);
            int horizontalPadding = CameraMathUtils.dpToPx(8.0F);
            int buttonHeight = CameraMathUtils.dpToPx(40.0F);
            ArrayList names = cameraActivity.cameraController.getPresetNames();
            int size = names.size();
            int position = 0;
            int index = 0;
            while (index < size) {
                Object item = names.get(index);
                index++;
                String str = (String) item;
                Integer num = (Integer) cameraActivity.panelPresetIds.get(position);
                int presetId = num;
                Button button = new Button(cameraActivity.panelPresetContainer.getContext());
                button.setBackgroundResource(2131165331);
                button.setTextSize(1, 14.0F);
                button.setTextColor(ThemeColors.textColor);
                button.setAllCaps(false);
                button.setTextAlignment(2);
                button.setMinHeight(0);
                button.setMinWidth(0);
                button.setMaxLines(2);
                if (CameraActivity.selectedPanelPreset.equals(num)) {
                    button.setSelected(true);
                } else {
                    button.setSelected(false);
                }
                button.setText(str);
                // Family 1 tells PresetClickListener the click belongs to the panel presets.
                button.setOnClickListener(new PresetClickListener(this, presetId, 1));
                button.setTypeface(Typeface.DEFAULT);
                cameraActivity.panelPresetContainer.addView(button);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
                layoutParams.height = buttonHeight;
                layoutParams.width = -1;
                button.setLayoutParams(layoutParams);
                button.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                position++;
            }
            // Marks the panel buttons as built, so later calls only refresh selection and values.
            this.value = true;
        }
        // Runs whether or not the buttons were rebuilt.
        cameraActivity.settingsController.updatePanelPresetSelection();
        cameraActivity.settingsController.updatePanelPresetValues();
    }

    // presetMenu (PresetSaveClickListener, PresetDialogClickListener): a preset was saved,
    // overwritten or deleted. The lists are read again from the stores, and the selector and the
    // info lines show them.
    public void refresh() {
        CameraActivity cameraActivity = (CameraActivity) this.host;
        // The lists are reloaded before the selections are saved and the views rebuilt, so the
        // views show the changed set.
        cameraActivity.reloadPresetLists();
        // The families' selections as the change left them are kept per camera (reloadSettings).
        String camera = CameraActivity.cameraId;
        // All four selections go through one editor and one apply, under keys ending in the camera
        // id, e.g. "gpu_preset_0".
        cameraActivity.prefs.preferences.edit().putInt("preset_" + camera, CameraActivity.currentPreset).putInt("gpu_preset_" + camera, CameraActivity.currentGpuPreset)
                .putInt("image_preset_" + camera, CameraActivity.selectedListPreset).putInt("nr_preset_" + camera, CameraActivity.selectedPanelPreset).apply();
        showPresets();
    }

    // The current mode's selector and both info lines. Mode 0's selector is the menu's spinner
    // (setupSpinner), listed again here.
    public void showPresets() {
        if (CameraActivity.currentMode != 0) {
            // Outside mode 0, the views are refreshed through refreshPresetViews, split between
            // the UI thread and the background executor.
            refreshPresetViews();
        } else {
            // In mode 0 the selector is rebuilt first, then both info lines are recomputed from
            // the current selection.
            reloadPresetSelector();
            updatePresetInfo();
            updateGpuPresetInfo();
        }
    }

    // After a save or delete the family's selection has changed: its values are loaded and shown.
    public void onPresetAdded() {
        // loadPreset runs first so the preset statics are current before applyTonemapMode is
        // called.
        loadPreset();
        ((CameraActivity) this.host).settingsController.applyTonemapMode();
    }

    public void onGpuPresetAdded() {
        // applyGpuPreset does nothing under the "raw" codec, but updateLkFromGpuPreset is still
        // called.
        applyGpuPreset();
        ((CameraActivity) this.host).settingsController.updateLkFromGpuPreset();
    }

    public void onPresetDeleted() {
        // Deletion takes the same path as a save, since either leaves a new selection whose values
        // must be loaded.
        onPresetAdded();
    }

    /**
     * GPU deletion reuses the GPU save path in the same way.
     */
    public void onGpuPresetDeleted() {
        onGpuPresetAdded();
    }

    /**
     * Posts HolderTask mode 0 to the UI thread, and queues mode 1 on the background executor.
     */
    public void refreshPresetViews() {
        ((CameraActivity) this.host).activity.runOnUiThread(new HolderTask(this, 0));
        ExecutorService service = CameraActivity.backgroundExecutor;
        // The background half is skipped when the executor is missing or shut down; the UI half
        // has already been posted.
        if (service != null && !service.isShutdown()) {
            CameraActivity.backgroundExecutor.execute(new HolderTask(this, 1));
        }
    }

    public void reloadPresetSelector() {
        CameraActivity cameraActivity = (CameraActivity) this.host;
        // The adapter is built from getPresetNames before the mode is checked, but only mode 1
        // attaches it to a spinner.
        ArrayList names = cameraActivity.cameraController.getPresetNames();
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(cameraActivity.activity, 2131427402, 2131232100, names);
        arrayAdapter.setDropDownViewResource(2131427403);
        // Mode 3 rebuilds the list-preset buttons: clearing initialized forces
        // buildListPresetButtons past its built-once check.
        if (CameraActivity.currentMode == 3) {
            this.initialized = false;
            buildListPresetButtons();
            return;
        }
        // Mode 2 does the same for the panel buttons by clearing value.
        if (CameraActivity.currentMode == 2) {
            this.value = false;
            buildPanelPresetButtons();
            return;
        }
        if (CameraActivity.currentMode == 1) {
            Spinner spinner = (Spinner) cameraActivity.rootView.findViewById(2131231245);
            spinner.setAdapter(arrayAdapter);
            // The spinner's position is the current GPU preset's index in gpuPresetIds, so the
            // names handed to the adapter must follow that list's order.
            spinner.setSelection(cameraActivity.gpuPresetIds.indexOf(CameraActivity.currentGpuPreset));
            // SpinnerItemListener with 1 handles the user's next choice in this spinner.
            spinner.setOnItemSelectedListener(new SpinnerItemListener(1, this));
            return;
        }
        CameraSettingsController2 cameraController = cameraActivity.cameraController;
        // changeInProgress is cleared before setupSpinner rebuilds the mode-0 selector.
        cameraController.changeInProgress = false;
        cameraController.setupSpinner();
    }

    // The saved configurations' list (preferenceIndex: file name to description), newest first:
    // one entry per configuration, tagged with its file name, which DispatchTask fills from that
    // file.
    public void buildConfigList() {
        CameraActivity cameraActivity = (CameraActivity) this.host;
        // Old items are removed first, so a rebuild after saveConfig does not duplicate them.
        cameraActivity.presetList.removeAllViews();
        // Each key of preferenceIndex is a configuration file name and its value the description.
        ArrayList<String> names = new ArrayList<>(cameraActivity.preferenceIndex.getAll().keySet());
        // The names end in the same number of digits (the save time in ms), so text order is time order.
        Collections.sort(names, Collections.reverseOrder());
        android.view.LayoutInflater inflater = android.view.LayoutInflater.from(cameraActivity.presetList.getContext());
        for (String name : names) {
            // Items are inflated with attachToRoot false and then added explicitly, which keeps
            // presetList's layout params while giving code the item view to tag.
            View item = inflater.inflate(lv.brivirio.mcpro24fps.R.layout.preset_item, cameraActivity.presetList, false);
            // The file name tag is how the item is found again by name.
            item.setTag(name);
            cameraActivity.presetList.addView(item);
            // The task is run directly on the calling thread, not queued; a missing description is
            // passed as "".
            new DispatchTask(this, name, cameraActivity.preferenceIndex.getString(name, ""), 6).run();
        }
    }

    // The saved configurations' name prompt (ActionClickListener5 3): the main settings are copied
    // into a new file named after the time, the index keeps its description, and the list shows it.
    public void saveConfig(String description) {
        CameraActivity cameraActivity = (CameraActivity) this.host;
        // The file name is "main_preset_" plus the current time in ms, the number buildConfigList
        // sorts by.
        String name = "main_preset_" + System.currentTimeMillis();
        // 0 is MODE_PRIVATE; every main setting is copied into the new file, which is then
        // independent of later changes to the main settings.
        CameraPrefs.copyPreferences(cameraActivity.prefs.preferences, cameraActivity.hostActivity.getSharedPreferences(name, 0));
        // commit writes synchronously, so buildConfigList already sees the new key when it reads
        // preferenceIndex.
        cameraActivity.preferenceIndex.edit().putString(name, description).commit();
        buildConfigList();
    }

    /**
     * Shows a saved configuration's main settings on its list item, reading them from preferences
     * with the same per-camera keys the live settings use. Each line is shown only when its value
     * is set, and the item's buttons get listeners carrying the configuration name and
     * description.
     */
    public void fillConfigView(SharedPreferences preferences, View view, String configName, String description, String title) {
        CameraActivity cameraActivity = (CameraActivity) this.host;
        Resources resources = cameraActivity.resources;
        TextView cameraLabel = (TextView) view.findViewById(2131230933);
        TextView fpsLabel = (TextView) view.findViewById(2131231176);
        TextView sizeLabel = (TextView) view.findViewById(2131232084);
        TextView desqueezeLabel = (TextView) view.findViewById(2131232249);
        TextView scaleLabel = (TextView) view.findViewById(2131232266);
        TextView outputSizeLabel = (TextView) view.findViewById(2131230967);
        TextView metaLabel = (TextView) view.findViewById(2131231474);
        TextView codecLabel = (TextView) view.findViewById(2131230966);
        TextView presetLabel = (TextView) view.findViewById(2131231869);
        TextView gpuPresetLabel = (TextView) view.findViewById(2131231238);
        TextView wbPresetLabel = (TextView) view.findViewById(2131232306);
        TextView wbGamutLabel = (TextView) view.findViewById(2131232286);
        TextView lutLabel = (TextView) view.findViewById(2131231913);
        TextView screenModeLabel = (TextView) view.findViewById(2131232034);
        TextView audioSourceLabel = (TextView) view.findViewById(2131230857);
        TextView audioBitrateLabel = (TextView) view.findViewById(2131230841);
        TextView sampleRateLabel = (TextView) view.findViewById(2131230851);
        // description is shown as a line of its own; title goes into the header view.
        TextView descriptionLabel = (TextView) view.findViewById(2131231857);
        ((TextView) view.findViewById(2131231850)).setText(title);
        ((Button) view.findViewById(2131231076)).setOnClickListener(new ActionClickListener(this, description, configName, 0));
        ((Button) view.findViewById(2131231019)).setOnClickListener(new DismissClickListener(this, configName, 0));
        ((Button) view.findViewById(2131232006)).setOnClickListener(new ActionClickListener(this, description, configName, 1));
        // A click anywhere on the item goes to DismissClickListener mode 1; the three buttons get
        // their own listeners.
        view.setOnClickListener(new DismissClickListener(this, configName, 1));
        // Most keys below end in the stored camera id, which defaults to "0"; the top-limit keys
        // also carry the stored preset id, matching the keys savePresetValue and
        // saveGpuPresetValue write.
        String camera = preferences.getString("camera", "0");
        int fps = preferences.getInt("nifps_" + camera, 0);
        int slowdown = preferences.getInt("slowdown_" + camera, 0);
        int width = preferences.getInt("width_" + camera, 0);
        int height = preferences.getInt("height_" + camera, 0);
        String codec = preferences.getString("codec", "");
        int minBitrate = preferences.getInt("nibitrate", 0);
        int bits = preferences.getInt("bits", 0);
        int videoGpu = preferences.getInt("video_gpu_" + camera, 0);
        int audioSource = preferences.getInt("audiosource", 0);
        int audioSampleRate = preferences.getInt("audioSampleRate", 0);
        int audioBitrate = preferences.getInt("audioBitrate", 0);
        int proportions = preferences.getInt("video_proportions_" + camera, 0);
        float desqueeze = preferences.getFloat("video_desqueeze_float_" + camera, 1.0F);
        int desqueezeType = preferences.getInt("video_desqueeze_type_" + camera, 0);
        float scale = preferences.getFloat("video_scale_" + camera, 1.0F);
        float metaDesqueeze = preferences.getFloat("desqueeze_" + camera, 1.0F);
        int metaDesqueezeType = preferences.getInt("meta_desqueeze_type_" + camera, 0);
        int previewLut = preferences.getInt("preview_lut_" + camera, 0);
        int screenMode = preferences.getInt("screen_mode_" + camera, 0);
        boolean delog = preferences.getBoolean("gpu_preset_delog_" + camera, false);
        int gpuPreset = preferences.getInt("gpu_preset_" + camera, 0);
        int gpuTopLimit = preferences.getInt("gpu_preset_toplimit_" + gpuPreset + "_" + camera, 0);
        int wbPreset = preferences.getInt("wb_preset_" + camera, 0);
        int wbGamut = preferences.getInt("wb_gamut_" + camera, 0);
        int preset = preferences.getInt("preset_" + camera, 0);
        int presetRange = preferences.getInt("preset_range_" + camera, 0);
        int presetTopLimit = preferences.getInt("preset_toplimit_" + preset + "_" + camera, 0);
        int removeHdr10 = preferences.getInt("removehdr10", 0);
        // An empty description hides its line; 0 and 8 are View.VISIBLE and View.GONE.
        if (!description.isEmpty()) {
            descriptionLabel.setVisibility(0);
            descriptionLabel.setText(description);
        } else {
            descriptionLabel.setVisibility(8);
        }
        // The text starts as the camera id plus ".", so it is never empty and the camera line is
        // always shown; camera "1" with no matching focal-length entry shows "1.".
        String cameraText = camera + ".";
        ArrayList focalLengths = cameraActivity.cameraController.focalLengths;
        int size = focalLengths.size();
        int index = 0;
        while (index < size) {
            Object item = focalLengths.get(index);
            index++;
            String[] strArr = (String[]) item;
            // Each focalLengths entry whose first element equals the camera id adds a space, its
            // second element and "mm".
            if (strArr[0].equals(camera)) {
                cameraText = MathUtils2.appendAll(SizeConfigurator.concat(cameraText, " "), strArr[1], "mm");
            }
        }
        if (!cameraText.isEmpty()) {
            cameraLabel.setVisibility(0);
            cameraLabel.setText(cameraText);
        } else {
            cameraLabel.setVisibility(8);
        }
        String fpsText;
        // The frame rate shows only when above 0, followed by the resource text; a slowdown above
        // 0 is shown as "fps>slowdown", e.g. 120 with 24 gives "120>24".
        if (fps > 0) {
            if (slowdown > 0) {
                StringBuilder sb = new StringBuilder().append(fps).append(">").append(slowdown);
                fpsText = SizeConfigurator.appendString(resources, 2131624511, sb);
            } else {
                StringBuilder sb = new StringBuilder().append(fps);
                fpsText = SizeConfigurator.appendString(resources, 2131624511, sb);
            }
        } else {
            fpsText = "";
        }
        if (!fpsText.isEmpty()) {
            fpsLabel.setVisibility(0);
            fpsLabel.setText(fpsText);
        } else {
            fpsLabel.setVisibility(8);
        }
        String sizeText;
        // The size shows only when both sides are positive, as "1920x1080".
        if (width > 0 && height > 0) {
            sizeText = width + "x" + height;
        } else {
            sizeText = "";
        }
        if (!sizeText.isEmpty()) {
            sizeLabel.setVisibility(0);
            sizeLabel.setText(sizeText);
        } else {
            sizeLabel.setVisibility(8);
        }
        // Desqueeze, scale and output size only show for GPU video (videoGpu 1); otherwise the
        // metadata desqueeze may show instead. The labels of the branch not taken keep their
        // layout visibility.
        if (videoGpu == 1) {
            String proportionText;
            // Floats are compared exactly against 1.25, 1.33, 1.55 and 1.43; any other stored
            // value, e.g. 1.3, gives no proportion text and hides the line.
            if (desqueeze == 1.25F) {
                proportionText = resources.getString(2131624224);
            } else if (desqueeze == 1.33F) {
                proportionText = resources.getString(2131624225);
            } else if (desqueeze == 1.55F) {
                proportionText = resources.getString(2131624227);
            } else if (desqueeze == 1.43F) {
                proportionText = resources.getString(2131624226);
            } else {
                proportionText = "";
            }
            if (!proportionText.isEmpty()) {
                String desqueezeText;
                // Type 1 picks one suffix resource, every other type the other one.
                if (desqueezeType == 1) {
                    StringBuilder sb = SizeConfigurator.concat(proportionText, " ");
                    desqueezeText = SizeConfigurator.appendString(resources, 2131624842, sb);
                } else {
                    StringBuilder sb = SizeConfigurator.concat(proportionText, " ");
                    desqueezeText = SizeConfigurator.appendString(resources, 2131624843, sb);
                }
                desqueezeLabel.setVisibility(0);
                desqueezeLabel.setText(desqueezeText);
            } else {
                desqueezeLabel.setVisibility(8);
            }
            // Only a scale other than 1.0 shows, as "x" and the float, e.g. "x0.5".
            if (scale != 1.0F) {
                scaleLabel.setVisibility(0);
                scaleLabel.setText("x" + scale);
            } else {
                scaleLabel.setVisibility(8);
            }
            // computeOutputSize derives the recorded frame from size, desqueeze, type, proportions
            // and scale; the result is shown only when it differs from the capture size, as "="
            // and Size's "WxH" text.
            Size outputSize = cameraActivity.computeOutputSize(new Size(width, height), videoGpu, desqueeze, desqueezeType, proportions, scale);
            if (!new Size(width, height).equals(outputSize)) {
                outputSizeLabel.setVisibility(0);
                outputSizeLabel.setText("=" + outputSize);
            } else {
                outputSizeLabel.setVisibility(8);
            }
        } else if (removeHdr10 > 0 && metaDesqueezeType > 0) {
            // Metadata desqueeze is shown only when removehdr10 and the meta type are both above
            // 0, using the same four exact values and a " Meta" suffix.
            String proportionText;
            if (metaDesqueeze == 1.25F) {
                proportionText = resources.getString(2131624224);
            } else if (metaDesqueeze == 1.33F) {
                proportionText = resources.getString(2131624225);
            } else if (metaDesqueeze == 1.55F) {
                proportionText = resources.getString(2131624227);
            } else if (metaDesqueeze == 1.43F) {
                proportionText = resources.getString(2131624226);
            } else {
                proportionText = "";
            }
            if (!proportionText.isEmpty()) {
                String metaText = proportionText.concat(" Meta");
                metaLabel.setVisibility(0);
                metaLabel.setText(metaText);
            } else {
                metaLabel.setVisibility(8);
            }
        }
        String codecText;
        // With no codec the codec line starts empty and stays hidden unless a bitrate is added.
        if (!codec.isEmpty()) {
            codecText = cameraActivity.cameraController.getCodecName(codec);
        } else {
            codecText = "";
        }
        // The bit depth is added only when bits, codec, fps and both sides are set, as ", "
        // followed by pickBestResolution's result and "bit".
        if (bits > 0 && !codec.isEmpty() && fps > 0 && width > 0 && height > 0) {
            codecText = SizeConfigurator.concat(codecText, ", ")
                    .append(cameraActivity.cameraController.pickBestResolution(Integer.valueOf(bits), codec, Integer.valueOf(videoGpu), Integer.valueOf(fps),
                    new Size(width, height))).append("bit").toString();
        }
        // A positive bitrate is added as ", " plus the number, followed by the resource unit text;
        // it also shows when the codec text before it is empty.
        if (minBitrate > 0) {
            StringBuilder sb = new StringBuilder().append(codecText).append(", ").append(minBitrate);
            codecText = SizeConfigurator.appendString(resources, 2131624548, sb);
        }
        if (!codecText.isEmpty()) {
            codecLabel.setVisibility(0);
            codecLabel.setText(codecText);
        } else {
            codecLabel.setVisibility(8);
        }
        // The stored preset id is named through getPresetName, so this list item relies on the
        // preset tables being populated as well.
        String presetName = getPresetName(preset);
        // A top-limit text of "0" is treated as no limit and left out of the line.
        String presetLimitText = CameraMathUtils.formatExposureLabel(presetTopLimit, preset, "", "");
        String rangeText;
        // presetRange 1 and 2 pick one of two resources; any other value adds nothing.
        if (presetRange == 1) {
            rangeText = resources.getString(2131624197);
        } else if (presetRange != 2) {
            rangeText = "";
        } else {
            rangeText = resources.getString(2131624196);
        }
        // The preset line is always shown: "<prefix>:<name>", then " <limit>" and " <range>" when
        // present.
        presetLabel.setVisibility(0);
        presetLabel.setText(new StringBuilder().append(resources.getString(2131624495)).append(":").append(presetName)
                .append(!presetLimitText.equals("0") ? " ".concat(presetLimitText) : "").append(!rangeText.isEmpty() ? " ".concat(rangeText) : "")
                .toString());
        String gpuPresetName = getGpuPresetName(gpuPreset);
        // With delog stored on, the GPU name is preceded by the delog text and ",".
        String gpuText = delog ? resources.getString(2131624735) + "," + gpuPresetName : gpuPresetName;
        // The GPU limit follows the same "0" means none rule as the preset limit.
        String gpuLimitText = CameraMathUtils.formatExposureLabel(gpuTopLimit, gpuPreset, "", "");
        gpuPresetLabel.setVisibility(0);
        gpuPresetLabel.setText(new StringBuilder().append(resources.getString(2131624515)).append(":").append(gpuText)
                .append(!gpuLimitText.equals("0") ? " ".concat(gpuLimitText) : "").toString());
        String wbName = cameraActivity.getWbPresetName(wbPreset, true);
        wbPresetLabel.setVisibility(0);
        wbPresetLabel.setText(resources.getString(2131624607) + ":" + wbName);
        // The gamut line is shown only for white-balance preset 0, named through
        // BufferWriteUtil.gamutName.
        if (wbPreset == 0) {
            String gamutText = BufferWriteUtil.gamutName(wbGamut, true);
            wbGamutLabel.setVisibility(0);
            wbGamutLabel.setText(gamutText);
        } else {
            wbGamutLabel.setVisibility(8);
        }
        // The LUT line shows only when a preview LUT above 0 is stored, named by
        // settingsController.getLutName.
        if (previewLut > 0) {
            String lutText = "LUT:" + cameraActivity.settingsController.getLutName(previewLut, false);
            lutLabel.setVisibility(0);
            lutLabel.setText(lutText);
        } else {
            lutLabel.setVisibility(8);
        }
        // A screen mode of 0 or less leaves the screen-mode line at its layout visibility; modes 1
        // and 2 also need device support, and 99 always has a name.
        if (screenMode > 0) {
            String screenText;
            if (screenMode == 1 && cameraActivity.settingsController.supportsScreenOnMode()) {
                screenText = resources.getString(2131624517);
            } else if (screenMode == 2 && cameraActivity.settingsController.supportsScreenOffMode()) {
                // Below SDK 34, mode 2's text gets a trailing "*".
                screenText = new StringBuilder().append(resources.getString(2131624520))
                        .append(Build.VERSION.SDK_INT < 34 ? "*" : "").toString();
            } else if (screenMode == 99) {
                // Mode 99 uses its own resource without any support check.
                screenText = resources.getString(2131624532);
            } else {
                screenText = "";
            }
            if (!screenText.isEmpty()) {
                screenModeLabel.setVisibility(0);
                screenModeLabel.setText(screenText);
            } else {
                screenModeLabel.setVisibility(8);
            }
        }
        // The audio-source line is always shown, named through getAudioSourceName.
        audioSourceLabel.setVisibility(0);
        StringBuilder audioBuilder = new StringBuilder();
        SizeConfigurator.buildWithString(resources, 2131624458, audioBuilder, ":");
        audioSourceLabel.setText(audioBuilder.append(cameraActivity.getAudioSourceName(audioSource)).toString());
        // Bitrate and sample rate show only for audio sources above -1; -1 hides both.
        if (audioSource > -1) {
            audioBitrateLabel.setVisibility(0);
            switch (audioBitrate) {
                // 0 and 128 show the same resource text.
                case 0:
                    audioBitrateLabel.setText(2131624370);
                    break;
                case 64:
                    audioBitrateLabel.setText(2131624375);
                    break;
                case 128:
                    audioBitrateLabel.setText(2131624370);
                    break;
                case 192:
                    audioBitrateLabel.setText(2131624371);
                    break;
                case 256:
                    audioBitrateLabel.setText(2131624372);
                    break;
                case 320:
                    audioBitrateLabel.setText(2131624373);
                    break;
                case 510:
                    audioBitrateLabel.setText(2131624374);
                    break;
                case 760:
                    audioBitrateLabel.setText(2131624376);
                    break;
                case 1024:
                    audioBitrateLabel.setText(2131624369);
                    break;
                case 9997:
                    audioBitrateLabel.setText(2131624149);
                    break;
                case 9998:
                    audioBitrateLabel.setText(2131624151);
                    break;
                case 9999:
                    audioBitrateLabel.setText(2131624853);
                    break;
                case 10000:
                    audioBitrateLabel.setText(2131624855);
                    break;
                // A bitrate not listed leaves the label's text as the layout or an earlier fill
                // left it.
                default:
                    break;
            }
            sampleRateLabel.setVisibility(0);
            // The sample rate is printed as the stored int followed by the resource unit text,
            // e.g. 48000 and the unit.
            sampleRateLabel.setText(audioSampleRate + resources.getString(2131624352));
            return;
        }
        // With source -1 both audio detail lines are hidden.
        audioBitrateLabel.setVisibility(8);
        sampleRateLabel.setVisibility(8);
    }

    /**
     * Preference role: reads the boolean once and then answers from the cache, so a change made
     * through another editor is not seen after the first read.
     */
    public boolean getValue() {
        if (!this.initialized) {
            this.initialized = true;
            MeasurementConfig measurementConfig = (MeasurementConfig) this.provider;
            String key = (String) this.host;
            boolean fallback = this.defaultValue;
            // host holds the key and defaultValue the fallback, both set by the preference
            // constructor.
            this.value = measurementConfig.getPreferences().getBoolean(key, fallback);
        }
        return this.value;
    }

    /**
     * Writes the key and updates the cache; initialized stays as it is, so a later first getValue
     * rereads storage, which apply has already updated in memory.
     */
    public void setValue(boolean value) {
        SharedPreferences.Editor editorEdit = ((MeasurementConfig) this.provider).getPreferences().edit();
        editorEdit.putBoolean((String) this.host, value);
        // apply writes to disk asynchronously, so a crash right after can lose the value on disk.
        editorEdit.apply();
        // The cache is updated even before the disk write finishes, so getValue after this returns
        // the new value.
        this.value = value;
    }

    /**
     * Preference role: provider is the MeasurementConfig whose getPreferences backs the value,
     * host the key, and initialized and value keep their Java default false until getValue runs.
     */
    public PresetController(MeasurementConfig measurementConfig, String key, boolean defaultValue) {
        this.provider = measurementConfig;
        // The key goes through Preconditions.checkNotEmpty before it is stored.
        Preconditions.checkNotEmpty(key);
        this.host = key;
        this.defaultValue = defaultValue;
    }
}
