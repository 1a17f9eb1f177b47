package unnamed;

/**
 * The last computed sunrise and sunset for the night-mode location check (TaggedHolder kind 28).
 */
public final class TwilightState {
}
