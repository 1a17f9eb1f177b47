/*
 * Shared helpers for app configuration. Each instance has a fixed kind, and getValue() uses it to
 * choose which static flag to read; the no-arg and one-argument constructors only set that kind.
 * The same object also serves as a scheduler-config provider, an uptime clock, a profile-install
 * result logger and an analytics connector factory. Those roles keep no state between calls, and
 * none depends on any other being called first.
 */
package unnamed;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One class backs several interfaces, and kind picks what getValue() reads. The flag instances use kinds
 * 16 to 29, and the no-arg constructor uses kind 13.
 */
public final class AppConfigHolder implements Provider, Clock, AnalyticsEventLogger, InitializerTask, ComponentFactory, ChangeCallback {

    public static AppConfigHolder instance = null;

    /**
     * Kind 16 has no case in getValue(), so it shares the default branch, jq1.L, with kind 29.
     */
    public static final AppConfigHolder FALLBACK_FLAG = new AppConfigHolder(16);
    /**
     * Kinds map to getValue() cases as follows. 17, 18, 20 and 21 return Booleans from
     * ToggleFlags, SwitchFlags, CheckFlags and GatingFlags. 22, 25 and 26 return ConfigFlags
     * strings. 19, 27 and 28 return ConfigFlags longs. 23 and 24 narrow longs to int. 29 takes the
     * default, ConfigFlags.timeout.
     */
    public static final AppConfigHolder FIRST_BOOLEAN_FLAG = new AppConfigHolder(17);
    public static final AppConfigHolder SECOND_BOOLEAN_FLAG = new AppConfigHolder(18);
    public static final AppConfigHolder FIRST_LONG_FLAG = new AppConfigHolder(19);
    public static final AppConfigHolder THIRD_BOOLEAN_FLAG = new AppConfigHolder(20);
    public static final AppConfigHolder FOURTH_BOOLEAN_FLAG = new AppConfigHolder(21);
    public static final AppConfigHolder FIRST_STRING_FLAG = new AppConfigHolder(22);
    public static final AppConfigHolder FIRST_INT_FLAG = new AppConfigHolder(23);
    public static final AppConfigHolder SECOND_INT_FLAG = new AppConfigHolder(24);
    public static final AppConfigHolder SECOND_STRING_FLAG = new AppConfigHolder(25);
    public static final AppConfigHolder THIRD_STRING_FLAG = new AppConfigHolder(26);
    public static final AppConfigHolder SECOND_LONG_FLAG = new AppConfigHolder(27);
    public static final AppConfigHolder THIRD_LONG_FLAG = new AppConfigHolder(28);
    public static final AppConfigHolder FOURTH_LONG_FLAG = new AppConfigHolder(29);

    /**
     * Set once in the constructor and never changed, so a given instance always answers getValue()
     * from the same branch.
     */
    public final int kind;

    /**
     * Any int is accepted; a kind with no case in getValue() silently reads the default branch
     * rather than failing.
     */
    public AppConfigHolder(int i) {
        this.kind = i;
    }

    @Override
    public long currentTime() {
        // Elapsed time since boot, counting deep sleep. It is unaffected by wall-clock changes,
        // unlike the currentTimeMillis clock that get() hands to SchedulerConfig.
        return SystemClock.elapsedRealtime();
    }

    /**
     * Returns true unless the name ends in ".class", compared without regard to case. For example
     * "A.CLASS" gives false and "A.java" gives true. For a name shorter than six characters the
     * offset is negative, regionMatches returns false, and the method returns true.
     */
    public static final boolean isNotClassFile(ClassNameHolder name) {
        ClassNameHolder c = ClassNameHolder.root;
        String fileName = name.fileName();
        return !fileName.regionMatches(true, fileName.length() - 6, ".class", 0, 6);
    }

    // Builds the scheduling configuration for every priority.
    @Override
    public Object get() {
        // Wall-clock time is used for scheduling here, not the uptime clock from currentTime().
        Clock clock = System::currentTimeMillis;
        HashMap map = new HashMap<>();
        // Collections.EMPTY_SET is never null, so every set != null test passes and control always
        // reaches the VERY_LOW entry.
        Set set = Collections.EMPTY_SET;
        if (set != null) {
            // DEFAULT and HIGHEST differ only in the first value (30000 versus 1000). Both share
            // 86400000 as the second value and have no flags.
            PriorityConfig defaultConfig = new PriorityConfig(30000L, 86400000L, set);
            map.put(Priority.DEFAULT, defaultConfig);
            if (set != null) {
                PriorityConfig highestConfig = new PriorityConfig(1000L, 86400000L, set);
                map.put(Priority.HIGHEST, highestConfig);
                if (set != null) {
                    ScheduleFlag[] flags = {ScheduleFlag.DEVICE_IDLE};
                    // VERY_LOW is the only priority whose flag set is non-empty; it holds just
                    // DEVICE_IDLE. Its first and second values are both 86400000.
                    Set idleFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flags)));
                    if (idleFlags != null) {
                        PriorityConfig veryLowConfig = new PriorityConfig(86400000L, 86400000L, idleFlags);
                        map.put(Priority.VERY_LOW, veryLowConfig);
                        // Every Priority value needs a config. Only three are put, so adding a priority
                        // constant without an entry here makes this return null.
                        if (map.keySet().size() >= Priority.values().length) {
                            new HashMap<>();
                            // Reached only when the map holds at least as many keys as Priority
                            // has constants.
                            return new SchedulerConfig(clock, map);
                        }
                        MultiRoleComponent.throwIllegalState("Not all priorities have been configured");
                        return null;
                    }
                    ErrorLogger.error("Null flags");
                    return null;
                }
                ErrorLogger.error("Null flags");
                return null;
            }
            ErrorLogger.error("Null flags");
            return null;
        }
        ErrorLogger.error("Null flags");
        return null;
    }

    /**
     * Maps a result code to its name. Only codes 6, 7 and 8 produce output, at error level. All
     * other codes, including success (1) and unlisted ones such as 9, log nothing.
     */
    @Override
    public void onInstallResult(int i, Object exception) {
        String str;
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
                break;
        }
        if (i == 6 || i == 7 || i == 8) {
            // For these codes the second argument must be a Throwable or null, otherwise the cast
            // throws ClassCastException.
            Log.e("ProfileInstaller", str, (Throwable) exception);
        }
    }

    /**
     * Kind 13 has no case in getValue(), so instances made this way read ConfigFlags.timeout from
     * the default branch.
     */
    public AppConfigHolder() {
        this.kind = 13;
        new HashMapBacking(0, 0);
        new SparseTable();
    }

    @Override
    public Object create(DependencyContainer initializer) {
        // Builds the analytics connector by passing the container to the registrar's factory
        // method; nothing is cached here.
        return AnalyticsConnectorRegistrar.zza(initializer);
    }

    /**
     * The second argument is ignored; only the kind is kept.
     */
    public AppConfigHolder(int kind, Object obj) {
        this.kind = kind;
    }

    public static final boolean isMainThread() {
        // A thread that never prepared a looper gets null from myLooper(), which never equals the
        // main looper, so this returns false there.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public void logEvent(Bundle message) {
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    @Override
    public Object getValue() {
        // Each case first reads a supplier (its value field, or get()) and then reads a static
        // flag field directly. The value read does not come from the supplier result held in the
        // local.
        switch (this.kind) {
            case 17: {
                ToggleFlags flags = (ToggleFlags) ToggleFlagsSupplier.instance.supplier.value;
                // Unboxing means a null flag value throws NullPointerException here, as do the
                // casts to long in the int cases.
                boolean booleanValue = (Boolean) ToggleFlags.enabled.getValue();
                return new Boolean(booleanValue);
            }
            case 18: {
                SwitchFlags flags = (SwitchFlags) SwitchFlagsSupplier.instance.supplier.value;
                boolean booleanValue = (Boolean) SwitchFlags.enabled.getValue();
                return new Boolean(booleanValue);
            }
            case 19: {
                List constants = ConfigKeys.keys;
                ConfigFlagsSupplier.instance.get();
                Long b = (Long) ConfigFlags.countLimit.getValue();
                return b;
            }
            case 20: {
                List constants = ConfigKeys.keys;
                CheckFlags flags = (CheckFlags) CheckFlagsSupplier.instance.supplier.value;
                Boolean b2 = (Boolean) CheckFlags.enabled.getValue();
                return b2;
            }
            case 21: {
                List constants = ConfigKeys.keys;
                GatingFlags flags = (GatingFlags) GatingFlagsSupplier.instance.supplier.value;
                Boolean b3 = (Boolean) GatingFlags.enabled.getValue();
                return b3;
            }
            case 22: {
                List constants = ConfigKeys.keys;
                ConfigFlagsSupplier.instance.get();
                return (String) ConfigFlags.textValue.getValue();
            }
            case 23: {
                List constants = ConfigKeys.keys;
                ConfigFlagsSupplier.instance.get();
                // The (int) cast keeps the low 32 bits. For example, 2147483648 becomes
                // -2147483648, and 4294967297 becomes 1.
                return Integer.valueOf((int) ((Long) ConfigFlags.upperLimit.getValue()).longValue());
            }
            case 24: {
                List constants = ConfigKeys.keys;
                ConfigFlagsSupplier.instance.get();
                return Integer.valueOf((int) ((Long) ConfigFlags.lowerLimit.getValue()).longValue());
            }
            case 25: {
                List constants = ConfigKeys.keys;
                ConfigFlagsSupplier.instance.get();
                return (String) ConfigFlags.tagValue.getValue();
            }
            case 26: {
                List constants = ConfigKeys.keys;
                ConfigFlagsSupplier.instance.get();
                return (String) ConfigFlags.nameValue.getValue();
            }
            case 27: {
                List constants = ConfigKeys.keys;
                ConfigFlagsSupplier.instance.get();
                Long b4 = (Long) ConfigFlags.sizeLimit.getValue();
                return b4;
            }
            case 28: {
                List constants = ConfigKeys.keys;
                ConfigFlagsSupplier.instance.get();
                Long b5 = (Long) ConfigFlags.interval.getValue();
                return b5;
            }
            // Serves kinds 16, 29 and 13, and any other value without its own case.
            default: {
                List constants = ConfigKeys.keys;
                ConfigFlagsSupplier.instance.get();
                Long b6 = (Long) ConfigFlags.timeout.getValue();
                return b6;
            }
        }
    }
}
