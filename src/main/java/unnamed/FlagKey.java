/*
 * A small index-tagged object whose index, fixed at construction, picks which branch each
 * interface method runs. get() returns one configuration value per index, mostly Booleans plus two
 * int limits, touching a supplier before reading the static flag. resolveStatus turns a module's
 * local and remote versions into a selection code. The message-info methods report that no type is
 * supported. mergeMaps is a static helper that merges one LiteMap into another, replacing an
 * immutable target with a new map rather than writing into it.
 */
package unnamed;

import android.content.Context;

import java.util.AbstractMap;
import java.util.List;

public final class FlagKey implements ValueSupplier, ModuleSelectionPolicy, MessageInfoFactory {
  /**
   * These sixteen shared instances cover indexes 0 to 15, the cases of get(). None of them uses
   * 17, so resolveStatus on any of them takes its default branch.
   */
  public static final FlagKey FLAG_0 = new FlagKey(0);
  public static final FlagKey FLAG_1 = new FlagKey(1);
  public static final FlagKey FLAG_2 = new FlagKey(2);
  public static final FlagKey FLAG_3 = new FlagKey(3);
  public static final FlagKey FLAG_4 = new FlagKey(4);
  public static final FlagKey FLAG_5 = new FlagKey(5);
  public static final FlagKey FLAG_6 = new FlagKey(6);
  public static final FlagKey FLAG_7 = new FlagKey(7);
  public static final FlagKey FLAG_8 = new FlagKey(8);
  public static final FlagKey FLAG_9 = new FlagKey(9);
  public static final FlagKey FLAG_10 = new FlagKey(10);
  public static final FlagKey FLAG_11 = new FlagKey(11);
  public static final FlagKey FLAG_12 = new FlagKey(12);
  public static final FlagKey FLAG_13 = new FlagKey(13);
  public static final FlagKey FLAG_14 = new FlagKey(14);
  public static final FlagKey FLAG_15 = new FlagKey(15);
  public final int index;

  public FlagKey(int index) {
    this.index = index;
  }

  /**
   * Returns the merged map, which may be a different object from destination, so callers must keep
   * the result. An empty source returns destination untouched, even if it is immutable. Example:
   * an immutable destination {a=1} and a source {b=2} give a new LiteMap built from destination
   * and marked mutable, and b=2 is put into it; the original destination object is not written to.
   */
  public static final LiteMap mergeMaps(Object destination, Object source) {
    LiteMap target = (LiteMap) destination;
    AbstractMap map = (LiteMap) source;
    if (!map.isEmpty()) {
      if (!target.mutable) {
        // An empty immutable target needs no copy, so a fresh LiteMap is enough.
        if (target.isEmpty()) {
          target = new LiteMap();
        } else {
          target = new LiteMap(target);
          target.mutable = true;
        }
      }
      // Also runs for a target that was already mutable, right before putAll writes into it.
      target.ensureMutable();
      if (!map.isEmpty()) {
        target.putAll(map);
      }
    }
    return target;
  }

  @Override
  public Object get() {
    // The index picks the flag. Each branch first reaches its supplier, then reads the static flag
    // value.
    switch(this.index) {
    case 0:
    { List keys = ConfigKeys.keys;
      ConfigFlagsSupplier.instance.get();
      Boolean value = (Boolean) ConfigFlags.featureEnabled.getValue();
      // getClass() throws NullPointerException when the flag value is null, so get() never returns
      // null for the Boolean cases.
      value.getClass();
      return value;
    }
    case 1:
    { List keys = ConfigKeys.keys;
      RolloutFlags flags = (RolloutFlags) RolloutFlagsSupplier.instance.supplier.value;
      Boolean value = (Boolean) RolloutFlags.enabled.getValue();
      value.getClass();
      return value;
    }
    case 2:
    { List keys = ConfigKeys.keys;
      ConfigFlagsSupplier.instance.get();
      // The Long is narrowed to int, so values outside the int range wrap; for example, 4294967297
      // becomes 1.
      return (int) ((Long) ConfigFlags.countLimit.getValue()).longValue();
    }
    case 3:
    { List keys = ConfigKeys.keys;
      LaunchFlags flags = (LaunchFlags) LaunchFlagsSupplier.instance.supplier.value;
      Boolean value = (Boolean) LaunchFlags.enabled.getValue();
      value.getClass();
      return value;
    }
    case 4:
    { List keys = ConfigKeys.keys;
      ExperimentFlags flags = (ExperimentFlags) ExperimentFlagsSupplier.instance.supplier.value;
      Boolean value = (Boolean) ExperimentFlags.enabled.getValue();
      value.getClass();
      return value;
    }
    case 5:
    { List keys = ConfigKeys.keys;
      GatingFlags flags = (GatingFlags) GatingFlagsSupplier.instance.supplier.value;
      Boolean value = (Boolean) GatingFlags.enabled.getValue();
      value.getClass();
      return value;
    }
    case 6:
    { List keys = ConfigKeys.keys;
      ToggleFlags flags = (ToggleFlags) ToggleFlagsSupplier.instance.supplier.value;
      Boolean value = (Boolean) ToggleFlags.enabled.getValue();
      value.getClass();
      return value;
    }
    case 7:
    { List keys = ConfigKeys.keys;
      FeatureFlagsSupplier.instance.get();
      Boolean value = (Boolean) FeatureFlags.legacyEnabled.getValue();
      value.getClass();
      return value;
    }
    case 8:
    { List keys = ConfigKeys.keys;
      FeatureFlagsSupplier.instance.get();
      Boolean value = (Boolean) FeatureFlags.mainEnabled.getValue();
      value.getClass();
      return value;
    }
    case 9:
    { List keys = ConfigKeys.keys;
      FeatureFlagsSupplier.instance.get();
      Boolean value = (Boolean) FeatureFlags.fallbackEnabled.getValue();
      value.getClass();
      return value;
    }
    case 10:
    { List keys = ConfigKeys.keys;
      FeatureFlagsSupplier.instance.get();
      Boolean value = (Boolean) FeatureFlags.strictEnabled.getValue();
      value.getClass();
      return value;
    }
    case 11:
    { List keys = ConfigKeys.keys;
      SwitchFlags flags = (SwitchFlags) SwitchFlagsSupplier.instance.supplier.value;
      Boolean value = (Boolean) SwitchFlags.enabled.getValue();
      value.getClass();
      return value;
    }
    case 12:
    { List keys = ConfigKeys.keys;
      FeatureFlagsSupplier.instance.get();
      Boolean value = (Boolean) FeatureFlags.extendedEnabled.getValue();
      value.getClass();
      return value;
    }
    case 13:
    { List keys = ConfigKeys.keys;
      ConfigFlagsSupplier.instance.get();
      return (int) ((Long) ConfigFlags.sizeLimit.getValue()).longValue();
    }
    case 14:
    { OverrideFlags flags = (OverrideFlags) OverrideFlagsSupplier.instance.supplier.value;
      // Unboxing to boolean throws NullPointerException on a null flag, which gives the same null
      // check as the getClass() calls.
      boolean booleanValue = (Boolean) OverrideFlags.enabled.getValue();
      return new Boolean(booleanValue);
    }
    // Covers index 15 and any index outside 0 to 14.
    default:
    { TrialFlags flags = (TrialFlags) TrialFlagsSupplier.instance.supplier.value;
      boolean booleanValue = (Boolean) TrialFlags.enabled.getValue();
      return new Boolean(booleanValue);
    }
    }
  }

  @Override
  public boolean isSupported(Class type) {
    // No type is supported, which matches messageInfoFor rejecting every call.
    return false;
  }

  @Override
  public RawMessageInfo messageInfoFor(Class type) {
    throw new IllegalStateException("This should never be called.");
  }

  /**
   * Selection is 0 when both versions are 0, 1 when the local version is below the remote one, and
   * -1 otherwise. Examples: local 3 with remote 5 gives 1, local 5 with remote 3 gives -1, and
   * local 0 with remote 2 gives 1.
   */
  @Override
  public ModuleSelection resolveStatus(Context context, String moduleName, ModuleVersions versions) {
    int index = this.index;
    int selection = -1;
    int compared = 0;
    switch(index) {
    // Index 17 always requests the remote version with true, whatever the local version is.
    case 17:
    { ModuleSelection result = new ModuleSelection();
      result.localVersion = versions.getLocalVersion(context, moduleName);
      int remote = versions.getRemoteVersion(context, moduleName, true);
      result.remoteVersion = remote;
      int local = result.localVersion;
      if(local == 0) {
        if(remote == 0) {
          selection = 0;
          result.selection = selection;
          return result;
        }
      } else {
        compared = local;
      }

      // With local 0 and a nonzero remote, compared stays 0, so a positive remote gives 1 and a
      // negative one gives -1.
      if(compared < remote) {
        selection = 1;
      }

      result.selection = selection;
      return result;
    }
    default:
    { ModuleSelection result = new ModuleSelection();
      int remote;
      // The remote lookup's boolean argument depends on the local result: false when a local
      // version exists, true when the local version is 0.
      if((result.localVersion = versions.getLocalVersion(context, moduleName)) != 0) {
        remote = versions.getRemoteVersion(context, moduleName, false);
        result.remoteVersion = remote;
      } else {
        remote = versions.getRemoteVersion(context, moduleName, true);
        result.remoteVersion = remote;
      }
      int local = result.localVersion;
      if(local == 0) {
        if(remote == 0) {
          selection = 0;
          result.selection = selection;
          return result;
        }
      } else {
        compared = local;
      }

      if(compared < remote) {
        selection = 1;
      }

      result.selection = selection;
      return result;
    }
    }
  }
}
