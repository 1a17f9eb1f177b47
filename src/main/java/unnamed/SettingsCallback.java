/*
 * Marker interface extending BaseListener that declares no methods of its own.
 */
package unnamed;

public interface SettingsCallback extends BaseListener {}
