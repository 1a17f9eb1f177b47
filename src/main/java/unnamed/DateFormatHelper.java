package unnamed;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

/**
 * yyyy-MM-dd day strings on the UTC calendar, so they sort in date order as text.
 */
public final class DateFormatHelper {
    public static ZonedDateTime atZone(Instant instant) {
        return instant.atZone(ZoneOffset.UTC);
    }

    public static String format(LocalDateTime time) {
        return time.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }
}
