package unnamed;

import java.lang.reflect.Method;

/**
 * TypefaceCompat's pick on API 24-25 when fontMethod was found. The base file path serves these
 * levels, so no private method is collected and TypefaceCompat falls back to the base impl.
 */
public class TypefaceCompatApi24Impl extends TypefaceCompatBaseImpl {
    public static Method fontMethod;
}
