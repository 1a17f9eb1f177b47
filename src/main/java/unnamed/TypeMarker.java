package unnamed;

/**
 * The qualifier of an InjectionKey that has none.
 */
public @interface TypeMarker {
}
