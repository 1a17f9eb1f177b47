/*
 * Value object pairing a user agent with its list of used dates, with field-based equals, hashCode
 * and toString.
 */
package unnamed;

import java.util.ArrayList;

public final class HeartBeatResult {
    public final String userAgent;
    public final ArrayList usedDates;

    public HeartBeatResult(final String userAgent, final ArrayList usedDates) {
        if (userAgent == null) {
            ErrorLogger.log("Null userAgent");
            // throw null raises NullPointerException, so a null userAgent is logged and then
            // rejected; usedDates is stored without any check.
            throw null;
        }
        this.userAgent = userAgent;
        this.usedDates = usedDates;
    }

    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof HeartBeatResult) {
            final HeartBeatResult other = (HeartBeatResult)o;
            return this.userAgent.equals(other.userAgent) && this.usedDates.equals(other.usedDates);
        }
        return false;
    }

    public final int hashCode() {
        // Mixes the two hashes by XOR and multiplying by 1000003, consistent with equals, so equal
        // results hash alike.
        return (this.userAgent.hashCode() ^ 1000003) * 1000003 ^ this.usedDates.hashCode();
    }

    public final String toString() {
        final String userAgent = this.userAgent;
        // String.valueOf prints a null list as "null" rather than failing.
        final String string = String.valueOf(this.usedDates);
        final StringBuilder sb = new StringBuilder();
        sb.append("HeartBeatResult{userAgent=");
        sb.append(userAgent);
        sb.append(", usedDates=");
        sb.append(string);
        sb.append("}");
        return sb.toString();
    }
}
