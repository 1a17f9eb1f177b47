package unnamed;

/**
 * Tags a constructor overload apart from the others; carries nothing.
 */
public final class ConstructorMarker {
}
