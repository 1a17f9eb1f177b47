package unnamed;

/**
 * TypefaceCompat's pick from API 26: the base file path serves this level too.
 */
public class TypefaceCompatApi26Impl extends TypefaceCompatBaseImpl {
}
