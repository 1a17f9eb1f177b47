package unnamed;

/**
 * How urgently a transport's events are uploaded; the ordinal is the number stored for it.
 */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
