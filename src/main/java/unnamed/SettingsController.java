package unnamed;

/**
 * The crash reporting settings: parser, cache file, install id, the current settings and the
 * task that waits for them.
 */
public final class SettingsController {
    public Object context;
    public Object parser;
    public Object cacheFile;
    public Object idProvider;
    public Object settingsRef;
    public Object taskSourceRef;
}
