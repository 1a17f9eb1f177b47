package unnamed;

/**
 * String-building helpers.
 */
public final class SizeConfigurator {

    public static StringBuilder concat(String text, String suffix) {
        return new StringBuilder(text).append(suffix);
    }

    public static String indexMessage(int index, String prefix) {
        return prefix + index;
    }

    public static String withPrefix(int value, String prefix) {
        return indexMessage(value, prefix);
    }

    // A label that must fit the panel column: the string cut to widthDp, then the separator.
    public static void appendFittedString(android.content.res.Resources resources, int stringId, float widthDp, StringBuilder builder, String separator) {
        builder.append(CameraMathUtils.ellipsize(resources.getString(stringId), widthDp)).append(separator);
    }

    public static String appendString(android.content.res.Resources resources, int stringId, StringBuilder builder) {
        return builder.append(resources.getString(stringId)).toString();
    }

    public static String appendString(android.content.Context context, int stringId, StringBuilder builder) {
        return appendString(context.getResources(), stringId, builder);
    }

    public static String buildWithString(android.content.res.Resources resources, int stringId, StringBuilder builder, String suffix) {
        return builder.append(resources.getString(stringId)).append(suffix).toString();
    }

    public static String buildWithString(android.content.Context context, int stringId, StringBuilder builder, String suffix) {
        return buildWithString(context.getResources(), stringId, builder, suffix);
    }

    public static void addEntry(android.content.res.Resources resources, int stringId, StringBuilder builder, String suffix, java.util.ArrayList entries) {
        entries.add(buildWithString(resources, stringId, builder, suffix));
    }

    // Records the previous entry's id, then starts the next entry with its own "id|".
    public static StringBuilder addIdAndStart(java.util.ArrayList ids, Integer previousId, String prefix) {
        ids.add(previousId);
        return new StringBuilder(prefix);
    }

    public static StringBuilder startAfterId(int previousId, String prefix, java.util.ArrayList ids) {
        return addIdAndStart(ids, previousId, prefix);
    }

    public static void setTextWithInt(StringBuilder builder, int value, lv.brivirio.mcpro24fps.CustomTextView label) {
        label.setText(builder.append(value).toString());
    }

    public static StringBuilder newBuilder(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    // Bytes in units (K, or M when divided twice), times scale and rounded: with scale 10 one
    // decimal place survives the later division.
    public static int divideAndScale(long bytes, float unit, float scale) {
        return Math.round(bytes / unit * scale);
    }

    public static int divideAndScale(long bytes, float unit, float unit2, float scale) {
        return Math.round(bytes / unit / unit2 * scale);
    }

    public static void appendDivided(int scaled, float scale, String suffix, StringBuilder builder) {
        builder.append(scaled / scale).append(suffix);
    }

    // A fragment's final state on its view: a visibility, or -1 to take the view out of its parent.
    public static void apply(android.view.View view, int state) {
        if (state != -1) {
            view.setVisibility(state);
        } else if (view.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
    }

    // The value preset `mode` gives one wheel: the field of its "id|name|values..." entry that
    // loadPreset/loadGpuPreset read for that wheel. The image and NR wheels have no preset table,
    // so they go back to their neutral value (the one their label shows as 0).
    public static Float getWheelValue(Integer mode, int id) {
        int color = java.util.Arrays.asList(1838, 1833, 1830, 0, 1844, 1858, 1841, 1824, 1863, 1847, 1821, 1854, 1827).indexOf(id - 2131230000);
        int gpu = java.util.Arrays.asList(1217, 1214, 1211, 0, 1223, 1232, 1220, 1205, 1235, 1226, 1202, 1229, 1208).indexOf(id - 2131230000);
        if (color < 0 && gpu < 0) {
            return id == 2131231323 ? 0.5f : 0.0f;
        }
        CameraActivity activity = CameraActivity.instance;
        String entry;
        if (color >= 0) {
            int index = mode > 90 ? mode - 91 + activity.builtInPresetCount : Math.max(activity.presetIds.indexOf(mode), 0);
            entry = mode < 100 ? (String) activity.presetEntries.get(index) : activity.presetPrefs.getString("preset_" + mode, null);
        } else {
            int index = activity.gpuPresetIds.indexOf(mode);
            entry = mode < 100 ? (index < 0 ? null : (String) activity.gpuPresetEntries.get(index)) : activity.gpuPresetPrefs.getString("gpu_preset_" + mode, null);
        }
        String[] fields = entry == null ? new String[0] : entry.split("\\|", -1);
        int field = (color >= 0 ? color : gpu) + 2;
        // Older presets store fewer fields: those keep loadPreset's neutral values.
        return field < fields.length ? Float.valueOf(fields[field]) : (field == 7 || field == 8 || field == 9 || field == 14 ? 0.5f : 0.0f);
    }
}
