package unnamed;

/**
 * TypefaceCompat's pick from API 29: the base file path serves this level too.
 */
public class TypefaceCompatApi29Impl extends TypefaceCompatBaseImpl {
}
