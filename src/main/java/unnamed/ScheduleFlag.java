package unnamed;

/**
 * Device conditions an upload job can wait for.
 */
public enum ScheduleFlag {
    NETWORK_UNMETERED,
    DEVICE_CHARGING,
    DEVICE_IDLE
}
