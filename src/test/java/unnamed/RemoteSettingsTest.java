/*
 * Covers settings parsing, stack-trace trimming, flag lookups, map merging and module version
 * selection. The JSON test checks the default settings first and then checks that given fields
 * override them. The trimming test checks both repeated cycles and very deep traces. The version
 * test drives one fake ModuleVersions through both selection policies.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.json.JSONObject;
import org.junit.Test;

public class RemoteSettingsTest {

    @Test
    public void settingsJsonIsReadWithItsDefaults() throws Exception {
        SettingsParser parser = new SettingsParser(9);
        long before = System.currentTimeMillis();
        // Empty features yield defaults: expiry at least 3600000 ms (one hour) from now, 8 custom
        // exception events, reports on, ANRs and build IDs off, 10 uploads per minute, backoff
        // base 1.2, step 60 s.
        AppSettings defaults = parser.parseSettings(parser, new JSONObject("{\"features\":{}}"));
        assertTrue(defaults.expiresAt >= before + 3600000L);
        assertEquals(8, defaults.session.maxCustomExceptionEvents);
        assertTrue(defaults.featureFlags.collectReports);
        assertFalse(defaults.featureFlags.collectAnrs || defaults.featureFlags.collectBuildIds);
        assertEquals(10.0, defaults.onDemandUploadRatePerMinute, 0);
        assertEquals(1.2, defaults.onDemandBackoffBase, 0);
        assertEquals(60, defaults.onDemandBackoffStepDurationSeconds);

        AppSettings given = parser.parseSettings(parser, new JSONObject("{\"expires_at\":5,"
                + "\"session\":{\"max_custom_exception_events\":3},"
                + "\"features\":{\"collect_reports\":false,\"collect_anrs\":true},"
                + "\"on_demand_backoff_step_duration_seconds\":7}"));
        // A given expires_at is taken as an absolute value, not offset from the current time.
        assertEquals(5L, given.expiresAt);
        assertEquals(3, given.session.maxCustomExceptionEvents);
        assertFalse(given.featureFlags.collectReports);
        assertTrue(given.featureFlags.collectAnrs);
        assertEquals(7, given.onDemandBackoffStepDurationSeconds);
    }

    @Test
    public void stackTracesAreTrimmed() {
        StackTraceElement a = new StackTraceElement("C", "a", "F", 1);
        StackTraceElement b = new StackTraceElement("C", "b", "F", 2);
        // Thirty frames alternating a and b form fifteen two-frame cycles.
        StackTraceElement[] cycles = new StackTraceElement[30];
        for (int i = 0; i < cycles.length; i++) {
            cycles[i] = i % 2 == 0 ? a : b;
        }
        // Fifteen a-b cycles keep ten.
        assertEquals(20, new SettingsParser(1).trimStackTrace(cycles).length);
        StackTraceElement[] plain = {a, b};
        // With no repetition, the same array instance comes back uncopied.
        assertSame(plain, new SettingsParser(1).trimStackTrace(plain));

        StackTraceElement[] deep = new StackTraceElement[2000];
        for (int i = 0; i < deep.length; i++) {
            deep[i] = new StackTraceElement("C", "m", "F", i);
        }
        // 2000 distinct frames are cut to 1024: the first 512 (indexes 0–511) and the last 512,
        // which start at 2000 − 512 = 1488.
        StackTraceElement[] kept = new SettingsParser(0).trimStackTrace(deep);
        assertEquals(1024, kept.length);
        assertSame(deep[511], kept[511]);
        assertSame(deep[1488], kept[512]);
    }

    @Test
    public void flagGettersReadTheirFamilies() {
        // Kinds 22, 26 and 27 are not required to yield a value; every other kind from 17 to 29
        // must.
        for (int kind = 17; kind <= 29; kind++) {
            Object value = new SettingsParser(kind).getValue();
            assertTrue(kind == 22 || kind == 26 || kind == 27 || value != null);
        }
        for (int index = 0; index <= 16; index++) {
            assertTrue(new FlagKey(index).get() != null);
        }
    }

    @Test
    public void mapsAreCopiedBeforeAMerge() {
        LiteMap source = new LiteMap();
        source.put("k", "v");
        LiteMap frozen = new LiteMap();
        frozen.mutable = false;
        // A frozen map merged with an empty map is returned unchanged.
        assertSame(frozen, FlagKey.mergeMaps(frozen, new LiteMap()));
        // A non-empty merge into a frozen map yields a new map holding the source's entries.
        LiteMap merged = FlagKey.mergeMaps(frozen, source);
        assertNotSame(frozen, merged);
        assertEquals("v", merged.get("k"));

        LiteMap frozenFull = new LiteMap();
        frozenFull.put("j", "w");
        frozenFull.mutable = false;
        LiteMap copy = FlagKey.mergeMaps(frozenFull, source);
        assertNotSame(frozenFull, copy);
        assertEquals(2, copy.size());
        // The copy holds both entries, 1 + 1 = 2, while the frozen original keeps its single
        // entry.
        assertEquals(1, frozenFull.size());

        LiteMap open = new LiteMap();
        // A mutable target is returned as the same instance, with the merge done in place.
        assertSame(open, FlagKey.mergeMaps(open, source));
    }

    @Test
    public void moduleVersionsAreChosen() {
        // One-element arrays let the anonymous ModuleVersions read versions, and record the needed
        // flag, as the test changes them.
        int[] local = {0};
        int[] remote = {0};
        boolean[] neededSeen = {false};
        ModuleVersions versions = new ModuleVersions() {
            @Override
            public int getLocalVersion(Context context, String moduleName) {
                return local[0];
            }

            @Override
            public int getRemoteVersion(Context context, String moduleName, boolean needed) {
                neededSeen[0] = needed;
                return remote[0];
            }
        };
        FlagKey preferRemote = new FlagKey(17);
        FlagKey preferLocal = new FlagKey(16);
        // Policy 16 with local 0 and remote 0 selects 0 and asks for the remote version with
        // needed true.
        assertEquals(0, preferLocal.resolveStatus(null, "m", versions).selection);
        assertTrue(neededSeen[0]);
        remote[0] = 2;
        // A remote version of 2 above local 0 selects 1.
        assertEquals(1, preferLocal.resolveStatus(null, "m", versions).selection);
        local[0] = 2;
        // Equal versions of 2 select -1, and the remote lookup gets needed false.
        assertEquals(-1, preferLocal.resolveStatus(null, "m", versions).selection);
        assertFalse(neededSeen[0]);
        // Policy 17 with equal versions also selects -1 but passes needed true; remote 3 above
        // local 2 then selects 1.
        assertEquals(-1, preferRemote.resolveStatus(null, "m", versions).selection);
        assertTrue(neededSeen[0]);
        remote[0] = 3;
        assertEquals(1, preferRemote.resolveStatus(null, "m", versions).selection);
    }
}
