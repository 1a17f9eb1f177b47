package unnamed;

/**
 * A crash session's device description (architecture, model, cores, memory, disk); DeviceInfo is the one kind.
 */
public abstract class SessionDevice {
}
