package unnamed;

/**
 * A crash event's device state (battery, proximity, orientation, memory and disk use); Device is the one kind.
 */
public abstract class DeviceBase {
}
