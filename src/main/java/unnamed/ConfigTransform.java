package unnamed;

import android.util.Log;

/**
 * The step a failed read of the stored preferences goes to (CameraPrefs kind 19): the failure is
 * logged and the flow ends without a value, so the last good value stays cached.
 */
public final class ConfigTransform implements ThreeArgFunction {

    // Arity 3 (collector, failure, continuation); the step never suspends, so it keeps no frame.
    public ConfigTransform(int arity, Continuation completion) {
    }

    @Override
    public final Object invoke(Object collector, Object failure, Object continuation) {
        Log.e("ConfigRepository", "Reading the stored preferences failed", (Throwable) failure);
        return UnitValue.INSTANCE;
    }
}
