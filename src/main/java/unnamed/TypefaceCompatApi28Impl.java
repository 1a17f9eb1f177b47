package unnamed;

/**
 * TypefaceCompat's pick from API 28: the base file path serves this level too.
 */
public class TypefaceCompatApi28Impl extends TypefaceCompatBaseImpl {
}
