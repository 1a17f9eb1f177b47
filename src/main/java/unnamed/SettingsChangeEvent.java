package unnamed;

/**
 * A billing client event that the billing logger sends; it carries the response code.
 */
public final class SettingsChangeEvent {
    public final int responseCode;

    public SettingsChangeEvent(int responseCode) {
        this.responseCode = responseCode;
    }
}
