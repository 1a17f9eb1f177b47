/*
 * Checks that MultiRoleComponent kind 10 serialises a Report's public fields, including a nested
 * object and a list, into UTF-8 JSON, and leaves out null fields.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class ReportEncodingTest {
    public static final class Frame {
        public final String symbol = "ē.run";
        public final long line = 7L;
    }

    /**
     * Holds one field of each shape the encoder meets: a string, a null, a nested object and a
     * list.
     */
    public static final class CrashReport extends Report {
        public final String sdkVersion = "18.6.0";
        public final String authToken = null;
        public final Frame top = new Frame();
        public final List frames = Arrays.asList("a", "b");
    }

    @Test
    public void kind10WritesTheReportFieldsAsUtf8Json() throws Exception {
        // The result is raw bytes, decoded here as UTF-8 so that the non-ASCII symbol must survive
        // the round trip.
        byte[] bytes = (byte[]) new MultiRoleComponent(10).apply(new CrashReport());
        JSONObject json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
        assertEquals("18.6.0", json.getString("sdkVersion"));
        assertFalse(json.has("authToken"));
        assertEquals("ē.run", json.getJSONObject("top").getString("symbol"));
        assertEquals(7L, json.getJSONObject("top").getLong("line"));
        assertEquals("b", json.getJSONArray("frames").getString(1));
    }
}
