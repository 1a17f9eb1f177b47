/*
 * A strategy object whose integer kind, fixed at construction, decides what several interface
 * methods do. getValue maps kinds 17 to 28 to particular flag values, and every other kind to the
 * timeout flag. trimStackTrace keeps a head and tail of deep traces for kind 0 and collapses
 * repeated frame cycles for other kinds. parseSettings turns a settings JSON object into
 * AppSettings with defaults for missing fields, and openPath and openFile wrap a path string into
 * a ClassNameHolder via a buffer.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsParser implements StackTraceTrimmer, InitializerTask, SettingsTransformBase, StringResolver, Clock, ChangeCallback {

    /**
     * Shared instances for kinds 15 to 29, created when the class loads; what each kind does is
     * decided by the switch statements below.
     */
    public static final SettingsParser KIND_15 = new SettingsParser(15);
    public static final SettingsParser KIND_16 = new SettingsParser(16);
    public static final SettingsParser KIND_17 = new SettingsParser(17);
    public static final SettingsParser KIND_18 = new SettingsParser(18);
    public static final SettingsParser KIND_19 = new SettingsParser(19);
    public static final SettingsParser KIND_20 = new SettingsParser(20);
    public static final SettingsParser KIND_21 = new SettingsParser(21);
    public static final SettingsParser KIND_22 = new SettingsParser(22);
    public static final SettingsParser KIND_23 = new SettingsParser(23);
    public static final SettingsParser KIND_24 = new SettingsParser(24);
    public static final SettingsParser KIND_25 = new SettingsParser(25);
    public static final SettingsParser KIND_26 = new SettingsParser(26);
    public static final SettingsParser KIND_27 = new SettingsParser(27);
    public static final SettingsParser KIND_28 = new SettingsParser(28);
    public static final SettingsParser KIND_29 = new SettingsParser(29);
    public static SettingsParser sInstance = null;
    /**
     * Set once per instance; it selects branches in getValue and trimStackTrace.
     */
    public final int kind;

    public SettingsParser(int i) {
        this.kind = i;
    }

    /**
     * Produces a kind 2 instance; the opt methods return defaults for missing keys, so absent
     * pricing fields do not throw.
     */
    public SettingsParser(JSONObject json) {
        kind = 2;
        json.optString("billingPeriod");
        json.optString("priceCurrencyCode");
        json.optString("formattedPrice");
        json.optLong("priceAmountMicros");
        json.optInt("recurrenceMode");
        json.optInt("billingCycleCount");
    }

    /**
     * Produces an instance of kind 5.
     */
    public SettingsParser(RecyclerView view) {
        kind = 5;
    }

    /**
     * The path is written into a new buffer and handed to AppGlobals.fromBuffer with the normalize
     * flag; a null path fails at getClass before any buffer is made.
     */
    public static ClassNameHolder openPath(String path, boolean normalize) {
        path.getClass();
        ByteSequence config = AppGlobals.bytes;
        Buffer2 buffer = new Buffer2();
        buffer.writeString(path);
        return AppGlobals.fromBuffer(buffer, normalize);
    }

    /**
     * Uses the file's toString form and always passes false for normalize.
     */
    public static ClassNameHolder openFile(File file) {
        String name = ClassNameHolder.name;
        String path = file.toString();
        path.getClass();
        return SettingsParser.openPath(path, false);
    }

    // Each kind reads a different flag value.
    @Override
    public Object getValue() {
        // Kinds 15, 16, 29 and any kind not listed fall to default and return the timeout flag.
        switch (this.kind) {
            case 17:
                {
                    ToggleFlags flags = (ToggleFlags) ToggleFlagsSupplier.instance.supplier.value;
                    boolean booleanValue = (Boolean) ToggleFlags.enabled.getValue();
                    // new Boolean makes a fresh box on each call, so callers must compare results
                    // with equals, not ==.
                    return new Boolean(booleanValue);
                }
            case 18:
                {
                    SwitchFlags flags = (SwitchFlags) SwitchFlagsSupplier.instance.supplier.value;
                    boolean booleanValue = (Boolean) SwitchFlags.enabled.getValue();
                    return new Boolean(booleanValue);
                }
            case 19:
                {
                    OptionFlags flags = (OptionFlags) OptionFlagsSupplier.instance.supplier.value;
                    boolean booleanValue = (Boolean) OptionFlags.enabled.getValue();
                    return new Boolean(booleanValue);
                }
            case 20:
                {
                    List registry = ConfigKeys.keys;
                    CheckFlagsSupplier.instance.get();
                    Boolean value = (Boolean) CheckFlags.enabled.getValue();
                    // getClass() throws if the flag yields null, so this branch only ever returns
                    // a non-null Boolean.
                    value.getClass();
                    return value;
                }
            case 21:
                {
                    List registry = ConfigKeys.keys;
                    GatingFlags flags = (GatingFlags) GatingFlagsSupplier.instance.supplier.value;
                    Boolean value = (Boolean) GatingFlags.enabled.getValue();
                    value.getClass();
                    return value;
                }
            case 22:
                {
                    List registry = ConfigKeys.keys;
                    ConfigFlagsSupplier.instance.get();
                    return (String) ConfigFlags.textValue.getValue();
                }
            case 23:
                {
                    List registry = ConfigKeys.keys;
                    ConfigFlagsSupplier.instance.get();
                    // The long is narrowed to int by keeping its low 32 bits, so 4294967301 (2^32
                    // + 5) becomes 5; kinds 24 and 25 narrow the same way.
                    return (int) ((Long) ConfigFlags.upperLimit.getValue()).longValue();
                }
            case 24:
                {
                    List registry = ConfigKeys.keys;
                    ConfigFlagsSupplier.instance.get();
                    return (int) ((Long) ConfigFlags.lowerLimit.getValue()).longValue();
                }
            case 25:
                {
                    List registry = ConfigKeys.keys;
                    ConfigFlagsSupplier.instance.get();
                    return (int) ((Long) ConfigFlags.sizeLimit.getValue()).longValue();
                }
            case 26:
                {
                    List registry = ConfigKeys.keys;
                    ConfigFlagsSupplier.instance.get();
                    return (String) ConfigFlags.nameValue.getValue();
                }
            case 27:
                {
                    List registry = ConfigKeys.keys;
                    ConfigFlagsSupplier.instance.get();
                    return (String) ConfigFlags.tagValue.getValue();
                }
            case 28:
                {
                    List registry = ConfigKeys.keys;
                    ConfigFlagsSupplier.instance.get();
                    // Returned as a boxed Long, unlike the int-narrowed limits of kinds 23 to 25.
                    Long value = (Long) ConfigFlags.interval.getValue();
                    value.getClass();
                    return value;
                }
            default:
                {
                    List registry = ConfigKeys.keys;
                    ConfigFlagsSupplier.instance.get();
                    Long value = (Long) ConfigFlags.timeout.getValue();
                    value.getClass();
                    return value;
                }
        }
    }

    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] elements) {
        switch (this.kind) {
            case 0:
                // Keeps the first and last 512 frames of very deep traces.
                if (elements.length > 1024) {
                    // For a 3000-frame trace this keeps frames 0-511 and 2488-2999, 1024 in all;
                    // traces of 1024 frames or fewer come back as the same array.
                    StackTraceElement[] trimmed = new StackTraceElement[1024];
                    System.arraycopy(elements, 0, trimmed, 0, 512);
                    System.arraycopy(elements, elements.length - 512, trimmed, 512, 512);
                    elements = trimmed;
                }
                return elements;
            default:
                {
                    // Collapses repeated frame cycles, keeping at most ten repetitions.
                    HashMap map = new HashMap<>();
                    // trimmed is sized for the case where nothing collapses, and count tracks how
                    // many frames have been kept.
                    StackTraceElement[] trimmed = new StackTraceElement[elements.length];
                    int count = 0;
                    // Counts back-to-back occurrences of the current cycle and resets to 1
                    // whenever a frame is copied singly.
                    int repeats = 1;
                    int index;
                    // When a cycle matches, index is set to the cycle's last frame, so the loop's
                    // index + 1 resumes right after it.
                    for (int pos = 0; pos < elements.length; pos = index + 1) {
                        StackTraceElement element = elements[pos];
                        // map remembers the latest position of each frame, and a hit means the
                        // span from that position up to pos may repeat.
                        Integer previous = (Integer) map.get(element);
                        copy: {
                            if (previous != null) {
                                int previousIndex = previous;
                                int cycleLength = pos - previousIndex;
                                // A cycle is only compared if a full copy of it fits before the
                                // end of the array.
                                if (pos + cycleLength <= elements.length) {
                                    int offset = 0;
                                    while (true) {
                                        if (offset >= cycleLength) {
                                            int length = pos - previous.intValue();
                                            // The first occurrence counts as 1, so at most ten
                                            // occurrences are kept in all, and later matching
                                            // cycles are skipped without copying.
                                            if (repeats < 10) {
                                                System.arraycopy(elements, pos, trimmed, count, length);
                                                count += length;
                                                repeats++;
                                            }
                                            // For A B A B, the match at pos 2 has length 2, so
                                            // index becomes 3 and the next pos is 4.
                                            length--;
                                            index = length + pos;
                                            break copy;
                                        }
                                        // A mismatch abandons the cycle, and the frame is then
                                        // copied singly below.
                                        if (!elements[previousIndex + offset].equals(elements[pos + offset])) {
                                            break;
                                        }
                                        offset++;
                                    }
                                }
                            }
                            trimmed[count] = elements[pos];
                            count++;
                            repeats = 1;
                            index = pos;
                        }
                        // After a cycle is consumed, only the cycle's first frame gets its
                        // position refreshed in map.
                        map.put(element, pos);
                    }
                    StackTraceElement[] result = new StackTraceElement[count];
                    System.arraycopy(trimmed, 0, result, 0, count);
                    // If nothing was dropped, the original array is returned rather than the copy.
                    return count < elements.length ? result : elements;
                }
        }
    }

    @Override
    public void onInstallResult(int code, Object value) {
    }

    @Override
    public long currentTime() {
        return System.currentTimeMillis();
    }

    @Override
    public AppSettings parseSettings(SettingsParser timeProvider, JSONObject json) throws JSONException {
        json.optInt("settings_version", 0);
        // Defaults when keys are missing: 3600 seconds of cache, 10 uploads per minute, a backoff
        // base of 1.2 and a 60-second backoff step.
        int cacheDuration = json.optInt("cache_duration", 3600);
        double uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0);
        double backoffBase = json.optDouble("on_demand_backoff_base", 1.2);
        int backoffStep = json.optInt("on_demand_backoff_step_duration_seconds", 60);
        SessionSettings session;
        // Without a session object, the limit falls back to 8, read as a default from an empty
        // JSONObject.
        if (json.has("session")) {
            int maxEvents = json.getJSONObject("session").optInt("max_custom_exception_events", 8);
            session = new SessionSettings(maxEvents);
        } else {
            int maxEvents = new JSONObject().optInt("max_custom_exception_events", 8);
            session = new SessionSettings(maxEvents);
        }
        // features is required: getJSONObject throws JSONException if it is absent, unlike the
        // optional fields above.
        JSONObject features = json.getJSONObject("features");
        boolean collectReports = features.optBoolean("collect_reports", true);
        boolean collectAnrs = features.optBoolean("collect_anrs", false);
        boolean collectBuildIds = features.optBoolean("collect_build_ids", false);
        FeatureFlags flags = new FeatureFlags(collectReports, collectAnrs, collectBuildIds);
        // expires_at from the JSON wins; otherwise expiry is now plus the cache duration in
        // milliseconds, so 3600 gives now + 3,600,000. Multiplying by 1000L widens to long first,
        // so large durations do not overflow int.
        long expiresAt = json.has("expires_at") ? json.optLong("expires_at") : cacheDuration * 1000L + System.currentTimeMillis();
        return new AppSettings(expiresAt, session, flags, uploadRate, backoffBase, backoffStep);
    }

    /**
     * Treats every input as non-empty, including null.
     */
    public boolean isEmpty(CharSequence charSequence) {
        return false;
    }

    @Override
    public String findString(String str, String str2) {
        return null;
    }
}
