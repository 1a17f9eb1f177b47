/*
 * Checks the upload schedule's per-priority backoff and flags, and the filter that keeps class
 * files out of resources.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UploadScheduleTest {

    @Test
    public void everyPriorityGetsItsBackoff() {
        // Kind 0 yields a SchedulerConfig whose map b holds an entry for every Priority.
        SchedulerConfig config = (SchedulerConfig) new AppConfigHolder(0).get();
        assertEquals(Priority.values().length, config.b.size());
        // DEFAULT priority at attempt 3 waits 120000 ms. HIGHEST waits 1000 ms at attempt 1 and
        // 86400000 ms, one day, at attempt 40.
        assertEquals(120000L, config.a(Priority.DEFAULT, 0, 3));
        assertEquals(1000L, config.a(Priority.HIGHEST, 0, 1));
        assertEquals(86400000L, config.a(Priority.HIGHEST, 0, 40));
        assertTrue(((PriorityConfig) config.b.get(Priority.VERY_LOW)).c.contains(ScheduleFlag.DEVICE_IDLE));
        assertTrue(((PriorityConfig) config.b.get(Priority.DEFAULT)).c.isEmpty());
    }

    @Test
    public void classFilesAreLeftOutOfResources() {
        // The .class suffix is matched regardless of case, but only at the end of the path; a
        // directory named a.class does not count. The root holder counts as not a class file.
        assertFalse(AppConfigHolder.isNotClassFile(new ClassNameHolder("/a/b/Foo.CLASS")));
        assertTrue(AppConfigHolder.isNotClassFile(new ClassNameHolder("/a.class/b.txt")));
        assertTrue(AppConfigHolder.isNotClassFile(ClassNameHolder.root));
    }
}
