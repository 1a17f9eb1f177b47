/*
 * Builds camera preferences from the store's source, wraps them together with this repository in a
 * MultiHolder, and starts a coroutine in the loader's scope.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ConfigRepository {
    public final ObjectCodec configLoader;
    public final CoroutineFlow store;
    public final AtomicReference cachedValue;
    public final MultiHolder flow;

    public ConfigRepository(ObjectCodec configLoader, CoroutineFlow store) {
        this.configLoader = configLoader;
        this.store = store;
        this.cachedValue = new AtomicReference<>();
        ConfigSource source = store.source();
        ConfigTransform transform = new ConfigTransform(3, null);
        CameraPrefs prefs = new CameraPrefs(source, transform, 19, false);
        this.flow = new MultiHolder(prefs, 9, this);
        // The launched lambda captures this only after every final field is assigned, so it never
        // sees a half-built repository.
        CoroutineLauncher.launch(ScopeAccess.scopeOf(configLoader), new SuspendLambdaImpl(this, null, 1));
    }
}
