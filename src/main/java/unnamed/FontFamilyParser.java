/*
 * Parses a font-family XML resource into a FontEntry, or returns null when it cannot. parse skips
 * to the first start tag, and a root with a provider authority becomes a ProviderFontEntry from
 * its attributes alone. Otherwise it walks the font children, keeps those naming a font resource,
 * and copies their id, weight and italic flag into parallel arrays of a ResourceFontEntry. The
 * helpers text and number look up each attribute under the app namespace first and fall back to
 * the platform one.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads a font-family resource. One naming a provider authority is fetched from that provider;
 * otherwise its font children are the family's files. Attributes are read in the app namespace,
 * then the platform one.
 */
public final class FontFamilyParser {
    public static final String ANDROID = "http://schemas.android.com/apk/res/android";
    public static final String APP = "http://schemas.android.com/apk/res-auto";

    public static FontEntry parse(XmlResourceParser parser, Resources resources) throws XmlPullParserException, IOException {
        int type;
        // Skips the prolog and any other non-start events; if the document ends first, the check
        // below returns null.
        do {
            type = parser.next();
        } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
        // A document whose root element is anything but font-family gives null rather than an
        // error.
        if (type != XmlPullParser.START_TAG || !"font-family".equals(parser.getName())) {
            return null;
        }
        String authority = text(parser, "fontProviderAuthority");
        // Once an authority is named, the font children are not read at all.
        if (authority != null) {
            ProviderFontEntry entry = new ProviderFontEntry();
            entry.request = new ProviderRequest();
            entry.request.authority = authority;
            // Fetch strategy 0 is blocking, 1 (the default) asynchronous; the timeout is in ms.
            entry.status = number(parser, "fontProviderFetchStrategy", 1);
            // 500 ms when neither namespace sets a timeout; familyName below stays null if unset.
            entry.timeout = number(parser, "fontProviderFetchTimeout", 500);
            entry.familyName = text(parser, "fontProviderSystemFontFamily");
            return entry;
        }
        ArrayList fonts = new ArrayList();
        int depth = parser.getDepth();
        // Runs until the end tag of the font-family element itself, at or above its depth, so font
        // tags nested at any depth inside it are collected.
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT && (type != XmlPullParser.END_TAG || parser.getDepth() > depth)) {
            if (type == XmlPullParser.START_TAG && "font".equals(parser.getName())) {
                // The app attribute wins, the platform one is the fallback, and 0 means neither
                // names a resource; such a font tag is skipped.
                int id = parser.getAttributeResourceValue(APP, "font", parser.getAttributeResourceValue(ANDROID, "font", 0));
                if (id != 0) {
                    // fontStyle 1 is italic.
                    fonts.add(new int[]{id, number(parser, "fontWeight", 400), number(parser, "fontStyle", 0)});
                }
            }
        }
        // A family with no usable font tag gives null, the same as a bad root.
        if (fonts.isEmpty()) {
            return null;
        }
        ResourceFontEntry entry = new ResourceFontEntry();
        entry.resourceIds = new int[fonts.size()];
        entry.weights = new int[fonts.size()];
        entry.italics = new boolean[fonts.size()];
        for (int i = 0; i < fonts.size(); i++) {
            int[] font = (int[]) fonts.get(i);
            entry.resourceIds[i] = font[0];
            entry.weights[i] = font[1];
            // Only style 1 counts as italic; 0 or any other number, such as 2, gives false.
            entry.italics[i] = font[2] == 1;
        }
        return entry;
    }

    private static String text(XmlResourceParser parser, String name) {
        String value = parser.getAttributeValue(APP, name);
        // Null when neither namespace has the attribute.
        return value != null ? value : parser.getAttributeValue(ANDROID, name);
    }

    private static int number(XmlResourceParser parser, String name, int fallback) {
        // The platform value, or fallback, is the default of the app lookup, so the app value wins
        // when present: no app fontWeight and platform 700 gives 700, neither gives 400.
        return parser.getAttributeIntValue(APP, name, parser.getAttributeIntValue(ANDROID, name, fallback));
    }
}
