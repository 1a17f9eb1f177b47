package lv.brivirio.mcpro24fps;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CameraActivity;

@RunWith(RobolectricTestRunner.class)
public class SweepScratchTest {
    static void walk(View v, List<View> out) {
        if (v.hasOnClickListeners()) out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) walk(g.getChildAt(i), out);
        }
    }

    static String name(View v) {
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return v.getClass().getSimpleName() + "#" + Integer.toHexString(v.getId()); }
    }

    @Test
    public void sweep() throws Exception {
        int from = Integer.getInteger("sweep.from", 0);
        int to = Integer.getInteger("sweep.to", 1000);
        boolean fresh = Boolean.getBoolean("sweep.fresh");
        StringBuilder report = new StringBuilder();
        CameraActivity camera = null;
        org.robolectric.android.controller.ActivityController<MainActivity> ctl = null;
        TestDevices.install();
        TestDevices.firstRunDone();
        int n = -1;
        java.nio.file.Path out = java.nio.file.Path.of("target/sweep-" + from + "-" + Integer.getInteger("sweep.times", 1) + (fresh ? "f" : "r") + ".txt");
        java.nio.file.Files.writeString(out, "");
        final StringBuilder bg = new StringBuilder();
        Thread.setDefaultUncaughtExceptionHandler((th, e) -> { synchronized (bg) { bg.append("      BG ").append(th.getName()).append(": ").append(e).append(' ').append(java.util.Arrays.stream(e.getStackTrace()).filter(f -> f.getClassName().startsWith("unnamed") || f.getClassName().startsWith("lv.")).limit(10).map(Object::toString).collect(java.util.stream.Collectors.joining(" < "))).append('\n'); } });
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(java.security.Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("System.exit(" + status + ")"); }
        });
        List<String> names = null;
        String only = System.getProperty("sweep.only");
        for (int i = from; i < to; i++) {
            if (names != null && only != null && (i >= names.size() || !java.util.Arrays.asList(only.split(",")).contains(names.get(i)))) continue;
            if (camera == null || fresh) {
                if (ctl != null) { try { ctl.pause().stop().destroy(); } catch (Throwable t) { System.out.println("destroy failed " + t); } }
                ctl = Robolectric.buildActivity(MainActivity.class).setup();
                MainActivity activity = ctl.get();
                camera = activity.mainFragment;
                CameraActivity c = camera;
                CameraOpenTest.awaitPreview(c, "0");
            }
            List<View> views = new ArrayList<>();
            walk(camera.view, views);
            n = views.size();
            if (names == null) { names = new ArrayList<>(); for (View w : views) names.add(name(w)); }
            if (i >= n) break;
            View v = views.get(i);
            String nm = name(v);
            if (only != null && !java.util.Arrays.asList(only.split(",")).contains(nm)) continue;
            java.nio.file.Files.writeString(out, "TRY " + i + " " + nm + "\n", java.nio.file.StandardOpenOption.APPEND);
            try {
                for (int k = 0; k < Integer.getInteger("sweep.times", 1); k++) {
                    v.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                }
                report.append("OK   ").append(i).append(' ').append(nm).append('\n');
            } catch (Throwable t) {
                StringWriter sw = new StringWriter();
                t.printStackTrace(new PrintWriter(sw));
                String[] lines = sw.toString().split("\n");
                StringBuilder s = new StringBuilder();
                for (int k = 0; k < Math.min(lines.length, 12); k++) s.append("      ").append(lines[k]).append('\n');
                report.append("FAIL ").append(i).append(' ').append(nm).append('\n').append(s);
                camera = null;
            }
            Thread.sleep(300);
            synchronized (bg) { if (bg.length() > 0) { report.append(bg); bg.setLength(0); camera = null; } }
            java.nio.file.Files.writeString(out, report.toString()); 
        }
        System.out.println("SWEEP total=" + n + "\n" + report);

    }
}
