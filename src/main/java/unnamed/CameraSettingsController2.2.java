package unnamed;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.Image;
import android.os.Handler;
import android.util.Pair;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Timer;

/**
 * Handlers for the camera settings panel. Most settings live in static fields of CameraActivity,
 * and a handler changes one, refreshes its label and stores it through prefs.
 */
public final class CameraSettingsController2 {
    public static String labelCache;
    public static Integer modeCache;
    public static Integer encoderCache;
    public static Integer idCache;
    public static Integer isoCache;
    public static Integer levelCache;
    public static final long[] exposureSteps;
    public Timer refreshTimer;
    public Timer autoFocusTimer;
    public Boolean autoExposure;
    public Long lastTimestamp;
    public Boolean busy;
    public Boolean paused;
    public final ArrayList allowedLutPresets;
    public String statusText;
    public boolean changeInProgress;
    public boolean busyFlag;
    public Integer storedValue;
    public boolean buttonPressed;
    public boolean colorOverlayShown;
    public boolean audioPanelShown;
    public boolean isTorchAllowed;
    public boolean isEisEnabled;
    public boolean orientationPanelShown;
    public boolean bitsPending;
    public final CameraActivity activity;

    // Crops the size to the selected aspect ratio, keeping both sides multiples of 4.
    public static Size fitToAspectRatio(Size size) {
        // When cinemaMode is not 1 the size comes back unchanged.
        if (CameraActivity.cinemaMode.equals(1)) {
            int ratioWidth = size.getWidth();
            int ratioHeight = size.getHeight();
            // Case keys are the ratio times 100, cut to an integer: 178 is 160:90 (about 1.78) and
            // 233 is 210:90. An unlisted key keeps the frame's own ratio, so only the rounding
            // below applies: a 1920x1082 frame becomes 1920x1084.
            switch (CameraActivity.aspectRatio) {
                case 100:
                    ratioWidth = 100;
                    ratioHeight = 100;
                    break;
                case 110:
                    ratioWidth = 110;
                    ratioHeight = 100;
                    break;
                case 125:
                    ratioWidth = 500;
                    ratioHeight = 400;
                    break;
                case 133:
                    ratioWidth = 400;
                    ratioHeight = 300;
                    break;
                case 150:
                    ratioHeight = 200;
                    ratioWidth = 300;
                    break;
                case 156:
                    ratioWidth = 140;
                    ratioHeight = 90;
                    break;
                case 160:
                    ratioWidth = 160;
                    ratioHeight = 100;
                    break;
                case 178:
                    ratioWidth = 160;
                    ratioHeight = 90;
                    break;
                case 185:
                    ratioWidth = 185;
                    ratioHeight = 100;
                    break;
                case 200:
                    ratioWidth = 180;
                    ratioHeight = 90;
                    break;
                case 211:
                    ratioWidth = 190;
                    ratioHeight = 90;
                    break;
                case 220:
                    ratioWidth = 220;
                    ratioHeight = 100;
                    break;
                case 233:
                    ratioWidth = 210;
                    ratioHeight = 90;
                    break;
                case 235:
                    ratioWidth = 235;
                    ratioHeight = 100;
                    break;
                case 239:
                    ratioWidth = 239;
                    ratioHeight = 100;
                    break;
                case 255:
                    ratioWidth = 255;
                    ratioHeight = 100;
                    break;
                case 260:
                    ratioWidth = 260;
                    ratioHeight = 100;
                    break;
                case 276:
                    ratioWidth = 276;
                    ratioHeight = 100;
                    break;
                default:
                    break;
            }
            int width = size.getWidth();
            int height = size.getHeight();
            double roundedWidth;
            double roundedHeight;
            // A square frame takes the landscape branch.
            if (width >= height) {
                float longSide = width;
                float shortSide = height;
                float ratioW = ratioWidth;
                float ratioH = ratioHeight;
                // A frame wider than the target loses width, otherwise it loses height. Only that
                // side changes: it is rounded to the nearest pixel, then up to a multiple of 4.
                // Example: 1920x1080 at 133 (400:300) gives 1440x1080. At 235 the height is
                // round(1920*100/235) = 817, raised to 820, so the result is 1920x820.
                if (longSide / shortSide > ratioW / ratioH) {
                    roundedWidth = Math.ceil(Math.round(shortSide * ratioW / ratioH) / 4.0F);
                    width = (int) roundedWidth * 4;
                } else {
                    roundedHeight = Math.ceil(Math.round(longSide * ratioH / ratioW) / 4.0F);
                    height = (int) roundedHeight * 4;
                }
            } else {
                float longSide = height;
                float shortSide = width;
                float ratioW = ratioWidth;
                float ratioH = ratioHeight;
                // In portrait the target ratio is read as long side to short side. 1080x1920 at
                // 235 gives width 820, and at 133 it gives height 1440.
                if (!(longSide / shortSide > ratioW / ratioH)) {
                    roundedWidth = Math.ceil(Math.round(longSide * ratioH / ratioW) / 4.0F);
                    width = (int) roundedWidth * 4;
                } else {
                    roundedHeight = Math.ceil(Math.round(shortSide * ratioW / ratioH) / 4.0F);
                    height = (int) roundedHeight * 4;
                }
            }
            return new Size(width, height);
        }
        return size;
    }

    // Adds the offsets of the view and its parents up to the given ancestor.
    public static void offsetInAncestor(ViewGroup ancestor, ViewParent parent, View view, Point point) {
        // The ancestor must be somewhere above the view. Otherwise the walk reaches a parent that
        // is not a ViewGroup, or a null one, and fails.
        View parentView = (ViewGroup) parent;
        int x = point.x;
        // Offsets add to what the point already holds, so callers start from 0,0 or from a
        // position inside the view. getLeft and getTop are layout positions, so scrolling and
        // translation are not counted.
        point.x = view.getLeft() + x;
        int y = point.y;
        point.y = view.getTop() + y;
        // The ancestor's own position is not added, so the result is relative to its top-left
        // corner.
        if (parentView.equals(ancestor)) {
            return;
        }
        offsetInAncestor(ancestor, parentView.getParent(), parentView, point);
    }

    // Converts a YUV_420_888 image to an ARGB bitmap, scaled to the output size if needed.
    public static Bitmap yuvToBitmap(Image image, int width, int height, int outWidth, int outHeight) {
        Image.Plane[] planes = image.getPlanes();
        // The Y plane is read with a pixel stride of 1. The V plane uses the U plane's row and
        // pixel strides, so both chroma planes must share one layout.
        ByteBuffer yBuffer = planes[0].getBuffer();
        ByteBuffer uBuffer = planes[1].getBuffer();
        ByteBuffer vBuffer = planes[2].getBuffer();
        int yRowStride = planes[0].getRowStride();
        int uvRowStride = planes[1].getRowStride();
        int uvPixelStride = planes[1].getPixelStride();
        // width and height must not exceed the image's own size, since each row is read at
        // row*stride plus column. Absolute gets leave the buffer positions untouched.
        int[] pixels = new int[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int luma = yBuffer.get(row * yRowStride + col) & 0xff;
                // Chroma is subsampled 2x2, so pixel (5, 3) reads chroma sample (2, 1).
                int uvIndex = (col >> 1) * uvPixelStride + (row >> 1) * uvRowStride;
                int u = uBuffer.get(uvIndex) & 0xff;
                int v = vBuffer.get(uvIndex) & 0xff;
                double yValue = luma;
                // These are BT.601 full-range coefficients with chroma centred on 128. Each
                // channel is clamped to 0..255 and alpha is always opaque. Example: Y 100 and V
                // 200 give red 100 + 1.402*72 = 200.9, truncated to 200.
                double vValue = v - 128;
                double uValue = u - 128;
                int redGreen = Math.max(0, Math.min(255, (int) (1.402 * vValue + yValue))) << 16 | 0xff000000
                        | Math.max(0, Math.min(255, (int) (yValue - 0.344 * uValue - vValue * 0.714))) << 8;
                pixels[row * width + col] = Math.max(0, Math.min(255, (int) (1.772 * uValue + yValue))) | redGreen;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        // Matching sizes skip the rescale. Otherwise the full bitmap is scaled with filtering.
        if (width == outWidth && height == outHeight) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, outWidth, outHeight, true);
    }

    /**
     * This expects exactly two levels: the view holds rows and each row holds the tagged children.
     * Every child whose tag equals the given one is selected. All others are cleared, including
     * untagged ones, and a null tag clears them all.
     */
    public static void selectChildByTag(View view, String tag) {
        ViewGroup group = (ViewGroup) view;
        for (int row = 0; row < group.getChildCount(); row++) {
            ViewGroup rowGroup = (ViewGroup) group.getChildAt(row);
            for (int index = 0; index < rowGroup.getChildCount(); index++) {
                View child = rowGroup.getChildAt(index);
                if (child.getTag() != null && child.getTag().equals(tag)) {
                    if (!child.isSelected()) {
                        child.setSelected(true);
                    }
                } else {
                    child.setSelected(false);
                }
            }
        }
    }

    /**
     * Each side is scaled and rounded up to a multiple of 4, so the result can be up to 3 pixels
     * larger than the exact product: 1000x750 at 0.5 gives 500x376.
     */
    public static Size scaleSize(Size size, float factor) {
        int width = size.getWidth();
        int scaledHeight = (int) Math.ceil(size.getHeight() * factor / 4.0F) * 4;
        int scaledWidth = (int) Math.ceil(width * factor / 4.0F) * 4;
        return new Size(scaledWidth, scaledHeight);
    }

    /**
     * Only these six ordered pairs are ranked, and lower pairs rank higher. Reversed pairs such as
     * 2 and 1 give 0, as does anything else.
     */
    public static int rankForPair(int first, int second) {
        switch (first + "|" + second) {
            case "1|2":
                return 6;
            case "3|4":
                return 5;
            case "5|6":
                return 4;
            case "7|8":
                return 3;
            case "9|10":
                return 2;
            case "11|12":
                return 1;
            default:
                return 0;
        }
    }

    // Replaces each length prefix of the units with a 4-byte start code.
    public static byte[] lengthPrefixedToAnnexB(int offset, int length, int lengthSizeMinusOne, byte[] data) {
        // The prefix is 1 to 4 big-endian bytes holding the unit length. With a 1- or 2-byte
        // prefix the output is longer than the input, because every start code is 4 bytes.
        int prefixSize = lengthSizeMinusOne + 1;
        ByteArrayOutputStream stream = new ByteArrayOutputStream(length);
        int end = length + offset;
        int next;
        // Trailing bytes shorter than one prefix are ignored. Example: offset 0, length 9, 4-byte
        // prefix, data 00 00 00 05 AA BB CC DD EE gives 00 00 00 01 AA BB CC DD EE.
        for (; offset + prefixSize <= end; offset = next) {
            int read = 0;
            int unitLength = 0;
            while (read < prefixSize) {
                unitLength = unitLength << 8 | data[offset] & 0xff;
                read++;
                offset++;
            }
            // A zero length ends the conversion. So does a negative one, which a 4-byte prefix
            // with its top bit set produces. Units already written are kept and everything after
            // them is dropped.
            if (unitLength <= 0) {
                break;
            }
            next = offset + unitLength;
            // A unit that runs past the end also stops the loop, so a truncated last unit is left
            // out rather than partly copied.
            if (next > end) {
                break;
            }
            stream.write(new byte[]{0, 0, 0, 1}, 0, 4);
            stream.write(data, offset, unitLength);
        }
        return stream.toByteArray();
    }

    public final void cycleBitDepth(boolean forward) {
        CameraActivity activity = this.activity;
        // This does nothing unless bit depth is supported and not locked, and at least two options
        // exist.
        if (activity.bitDepthSupported && !activity.bitDepthLocked) {
            ArrayList list = getBitDepthOptions();
            if (list.size() >= 2) {
                // A current depth missing from the list resets to the first option, whichever way
                // the user steps. Otherwise stepping wraps at both ends.
                int index = list.indexOf(CameraActivity.bitDepth);
                if (index > -1) {
                    if (forward) {
                        index++;
                        if (list.size() - 1 >= index) {
                            CameraActivity.bitDepth = (Integer) list.get(index);
                        } else {
                            CameraActivity.bitDepth = (Integer) list.get(0);
                        }
                    } else {
                        int previous = index - 1;
                        if (previous < 0) {
                            CameraActivity.bitDepth = (Integer) list.get(list.size() - 1);
                        } else {
                            CameraActivity.bitDepth = (Integer) list.get(previous);
                        }
                    }
                } else {
                    CameraActivity.bitDepth = (Integer) list.get(0);
                }
                // The new depth reaches the pipeline before it is stored under "bits", so an
                // exception in these calls leaves the old value in prefs.
                updateBitsLabel();
                activity.applySettings();
                restartCapture();
                activity.captureController.reconfigure();
                activity.captureController.update();
                updateBitDepthViews();
                applyRawSettings();
                CameraPrefs prefs = activity.prefs;
                prefs.putIntPref("bits", CameraActivity.bitDepth);
                bitsPending = false;
                onSettingChanged("changeBits", false);
                updateStatusViews();
                activity.scheduleChange("changeBits", false, 300, false);
            }
        }
    }

    public final void toggleRawDebayer() {
        Integer on = 1;
        Integer current = CameraActivity.rawDebayer;
        Integer off = 0;
        // Only 0 switches on. Any other stored value, not just 1, switches off.
        if (current.equals(off)) {
            CameraActivity.rawDebayer = on;
        } else {
            CameraActivity.rawDebayer = off;
        }
        int textRes = CameraActivity.rawDebayer.equals(on) ? 2131624563 : 2131624562;
        CameraActivity activity = this.activity;
        activity.rawDebayerText.setText(textRes);
        CameraPrefs prefs = activity.prefs;
        prefs.putIntPref("raw_debayer", CameraActivity.rawDebayer);
        applyRawSettings();
    }

    public final void refreshOnUiThread() {
        activity.hostActivity.runOnUiThread(new UiRefreshRunnable(this, 3));
    }

    public final void updateSecondaryModeLabel() {
        int mode = CameraActivity.secondaryMode;
        CameraActivity activity = this.activity;
        // Values other than 0, 1 and 2 leave the current text in place.
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    return;
                }
                activity.secondaryModeText.setText(2131624485);
                return;
            }
            activity.secondaryModeText.setText(2131624486);
            return;
        }
        activity.secondaryModeText.setText(2131624562);
    }

    public final void updateSqueezeLabel() {
        Integer enabled = CameraActivity.cinemaMode;
        int hasSqueeze = 1;
        Integer one = 1;
        boolean equals = enabled.equals(one);
        CameraActivity activity = this.activity;
        if (equals) {
            String label;
            // Float.equals compares exact values, so only these four factors get a named label.
            // Any other factor shows the default text with no direction line.
            if (CameraActivity.squeezeFactor.equals(1.25F)) {
                label = activity.context.getString(2131624224);
            } else if (CameraActivity.squeezeFactor.equals(1.33F)) {
                label = activity.context.getString(2131624225);
            } else if (CameraActivity.squeezeFactor.equals(1.55F)) {
                label = activity.context.getString(2131624227);
            } else if (CameraActivity.squeezeFactor.equals(1.43F)) {
                label = activity.context.getString(2131624226);
            } else {
                label = activity.context.getString(2131624562);
                hasSqueeze = 0;
            }
            if (hasSqueeze != 0) {
                // A direction of 1 picks one suffix, and any other value picks the other.
                if (CameraActivity.squeezeDirection.equals(one)) {
                    StringBuilder builder = StringHelpers.builderOf(label, "\n");
                    label = StringHelpers.appendResource(activity.context, 2131624842, builder);
                } else {
                    StringBuilder builder = StringHelpers.builderOf(label, "\n");
                    label = StringHelpers.appendResource(activity.context, 2131624843, builder);
                }
            }
            activity.squeezeText.setText(label);
            return;
        }
        activity.squeezeText.setText(2131624562);
    }

    public final void updateRawControlsState() {
        CameraActivity activity = this.activity;
        boolean available = CameraActivity.isFeatureAvailable();
        View panel = activity.rawPanel;
        if (available) {
            panel.setAlpha(1.0F);
            activity.rawPrevButton.setClickable(true);
            activity.rawNextButton.setClickable(true);
            updateRawPanel();
            return;
        }
        panel.setAlpha(0.5F);
        activity.rawPrevButton.setClickable(false);
        activity.rawNextButton.setClickable(false);
        updateRawPanel();
    }

    public final void toggleBlackLevelLock() {
        Integer lock = CameraActivity.lockBlackLevel;
        Integer one = 1;
        // Any value but 1 turns the lock on.
        if (lock.equals(one)) {
            CameraActivity.lockBlackLevel = 0;
        } else {
            CameraActivity.lockBlackLevel = one;
        }
        CameraActivity activity = this.activity;
        Handler handler = activity.cameraHandler;
        if (handler != null) {
            // Posting errors are logged and swallowed, so the toggle still reaches the executor
            // and prefs.
            try {
                handler.post(new SettingsJob(this, 19));
            } catch (Exception e) {
                activity.logError(e, new Pair[0]);
                e.printStackTrace();
            }
        }
        // A shut-down executor would reject the job, so it is skipped. The new value is stored
        // either way.
        if (!CameraActivity.backgroundExecutor.isShutdown()) {
            CameraActivity.backgroundExecutor.execute(new SettingsJob(this, 20));
        }
        CameraPrefs prefs = activity.prefs;
        // The key carries the camera id, so each camera keeps its own lock.
        prefs.putIntPref(ValueHelpers.newBuilder(prefs, "lock_black_level_").append(CameraActivity.cameraId).toString(), CameraActivity.lockBlackLevel);
    }

    public final void cycleRawDropFramesMode(boolean forward) {
        // There are two modes, 0 and 1, wrapping both ways.
        if (forward) {
            int next = CameraActivity.rawDropFramesMode.intValue() + 1;
            CameraActivity.rawDropFramesMode = next;
            if (next > 1) {
                CameraActivity.rawDropFramesMode = 0;
            }
        } else {
            int previous = CameraActivity.rawDropFramesMode.intValue() - 1;
            CameraActivity.rawDropFramesMode = previous;
            if (previous < 0) {
                CameraActivity.rawDropFramesMode = 1;
            }
        }
        int mode = CameraActivity.rawDropFramesMode;
        CameraActivity activity = this.activity;
        // Every mode but 1 shares the label of mode 0.
        if (mode != 1) {
            activity.rawDropFramesText.setText(2131624531);
        } else {
            activity.rawDropFramesText.setText(2131624354);
        }
        CameraPrefs prefs = activity.prefs;
        prefs.putIntPref("raw_drop_frames_mode", CameraActivity.rawDropFramesMode);
    }

    public final void clearAllPreferences(boolean reload) {
        CameraActivity activity = this.activity;
        CameraPrefs.clearPreferences(activity.firstPreferences);
        CameraPrefs.clearPreferences(activity.secondPreferences);
        CameraPrefs.clearPreferences(activity.thirdPreferences);
        CameraPrefs.clearPreferences(activity.fourthPreferences);
        CameraPrefs.clearPreferences(activity.fifthPreferences);
        CameraPrefs.clearPreferences(activity.sixthPreferences);
        // The index holds the names of further preference files.
        SharedPreferences.Editor editor = activity.preferenceIndex.edit();
        // Editor changes stay pending until apply or commit, so removing keys inside the loop does
        // not disturb the iteration. Mode 0 opens each file as private.
        for (String name : activity.preferenceIndex.getAll().keySet()) {
            SharedPreferences stored = activity.hostActivity.getSharedPreferences(name, 0);
            CameraPrefs.clearPreferences(stored);
            editor.remove(name);
        }
        // apply writes the removals in the background. The following clear and commit then empty
        // the index synchronously.
        editor.apply();
        editor.clear();
        editor.commit();
        // The main prefs are cleared last, and reloadSettings runs only when asked.
        CameraPrefs.clearPreferences((SharedPreferences) activity.prefs.preferences);
        if (reload) {
            reloadSettings(true);
        }
    }

    public final void collapseSection() {
        CameraActivity activity = this.activity;
        // 8 is View.GONE, so the content takes no space.
        activity.sectionContent.setVisibility(8);
        activity.sectionHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131165434, 0);
    }

    public final void updateValueLabels() {
        String first = CameraActivity.firstValue.toString();
        CameraActivity activity = this.activity;
        activity.firstValueText.setText(first);
        String second = CameraActivity.secondValue.toString();
        activity.secondValueText.setText(second);
    }

    public final void updateAspectRatioLabel() {
        int textRes;
        if (CameraActivity.cinemaMode.equals(1)) {
            // Keys match those in fitToAspectRatio. An unlisted ratio shows the same text as when
            // cinemaMode is off.
            switch (CameraActivity.aspectRatio) {
                case 100:
                    textRes = 2131624307;
                    break;
                case 110:
                    textRes = 2131624308;
                    break;
                case 125:
                    textRes = 2131624309;
                    break;
                case 133:
                    textRes = 2131624310;
                    break;
                case 150:
                    textRes = 2131624311;
                    break;
                case 156:
                    textRes = 2131624312;
                    break;
                case 160:
                    textRes = 2131624313;
                    break;
                case 178:
                    textRes = 2131624314;
                    break;
                case 185:
                    textRes = 2131624315;
                    break;
                case 200:
                    textRes = 2131624316;
                    break;
                case 211:
                    textRes = 2131624317;
                    break;
                case 220:
                    textRes = 2131624318;
                    break;
                case 233:
                    textRes = 2131624319;
                    break;
                case 235:
                    textRes = 2131624320;
                    break;
                case 239:
                    textRes = 2131624321;
                    break;
                case 255:
                    textRes = 2131624322;
                    break;
                case 260:
                    textRes = 2131624323;
                    break;
                case 276:
                    textRes = 2131624324;
                    break;
                default:
                    textRes = 2131624305;
                    break;
            }
        } else {
            textRes = 2131624305;
        }
        activity.aspectRatioText.setText(textRes);
    }

    public final void updateOptionControlsState() {
        CameraActivity activity = this.activity;
        // Locked controls are dimmed to half opacity and both step buttons stop taking clicks.
        if (activity.controlsLocked) {
            Boolean state = CameraActivity.stateFlag;
            activity.optionPanel.setAlpha(0.5F);
            activity.optionPrevButton.setClickable(false);
            activity.optionNextButton.setClickable(false);
            return;
        }
        activity.optionPanel.setAlpha(1.0F);
        activity.optionPrevButton.setClickable(true);
        activity.optionNextButton.setClickable(true);
    }

    public final void cycleBottomColorButtonsHide(boolean forward) {
        Integer zero = 0;
        // The value steps through 0..2 and wraps at both ends.
        if (forward) {
            if (CameraActivity.bottomColorButtonsHide.intValue() == 2) {
                CameraActivity.bottomColorButtonsHide = zero;
            } else {
                CameraActivity.bottomColorButtonsHide = ValueHelpers.add(CameraActivity.bottomColorButtonsHide, 1);
            }
        } else if (CameraActivity.bottomColorButtonsHide.intValue() == 0) {
            CameraActivity.bottomColorButtonsHide = 2;
        } else {
            CameraActivity.bottomColorButtonsHide = CameraActivity.bottomColorButtonsHide.intValue() - 1;
        }
        boolean isZero = CameraActivity.bottomColorButtonsHide.equals(zero);
        CameraActivity activity = this.activity;
        // Only a return to 0 posts the controls update on the UI thread. The label and pref are
        // updated in every case.
        if (isZero) {
            activity.hostActivity.runOnUiThread(new ControlsRunnable(this, 22));
        } else if (CameraActivity.bottomColorButtonsHide.equals(3)) {
            activity.hostActivity.runOnUiThread(new LayoutRunnable(this, 12));
        }
        updateColorButtonsLabel();
        CameraPrefs prefs = activity.prefs;
        prefs.putIntPref("bottom_color_buttons_hide", CameraActivity.bottomColorButtonsHide);
    }

    public final void toggleRawQuantizationType() {
        // The value is compared ignoring case. Anything other than "linear" becomes "linear", and
        // the stored value is always lower case.
        if (CameraActivity.rawQuantizationType.equalsIgnoreCase("linear")) {
            CameraActivity.rawQuantizationType = "log";
        } else {
            CameraActivity.rawQuantizationType = "linear";
        }
        CameraActivity activity = this.activity;
        TextView view = activity.rawQuantizationText;
        int textRes = CameraActivity.rawQuantizationType.equalsIgnoreCase("log") ? 2131624533 : 2131624532;
        view.setText(activity.context.getString(textRes));
        CameraPrefs prefs = activity.prefs;
        prefs.putStringPref("raw_quantization_type", CameraActivity.rawQuantizationType);
        applyRawSettings();
    }

    public final void onOrientationSelected(int viewId) {
        Integer defaultOrientation = 10;
        CameraActivity activity = this.activity;
        // paused and busy are unboxed here, so neither may be null. A locked UI, a pause or a busy
        // state ignores the tap entirely, and the panel stays open.
        if (activity.uiLocked || paused || this.busy) {
            return;
        }
        select: switch (viewId) {
            case 2131231551:
                handleOrientationButton();
                break;
            case 2131231552:
                {
                    int current = CameraActivity.orientation;
                    if (current != -1) {
                        if (current == 0) {
                            CameraActivity.orientation = defaultOrientation;
                            break;
                        }
                        if (current != 1) {
                            switch (current) {
                                case 8:
                                case 9:
                                case 10:
                                    break;
                                default:
                                    break select;
                            }
                        }
                    }
                    CameraActivity.orientation = 0;
                    break;
                }
            case 2131231553:
                {
                    int current = CameraActivity.orientation;
                    if (current != -1 && current != 0) {
                        if (current == 1) {
                            CameraActivity.orientation = defaultOrientation;
                            break;
                        }
                        switch (current) {
                            case 8:
                            case 9:
                            case 10:
                                break;
                            default:
                                break select;
                        }
                    }
                    CameraActivity.orientation = 1;
                    break;
                }
            case 2131231554:
                {
                    int current = CameraActivity.orientation;
                    if (current != -1 && current != 0 && current != 1) {
                        switch (current) {
                            case 8:
                                CameraActivity.orientation = defaultOrientation;
                                break select;
                            case 9:
                            case 10:
                                break;
                            default:
                                break select;
                        }
                    }
                    CameraActivity.orientation = 8;
                    break;
                }
            case 2131231555:
                {
                    int current = CameraActivity.orientation;
                    if (current != -1 && current != 0 && current != 1) {
                        switch (current) {
                            case 8:
                            case 10:
                                break;
                            case 9:
                                CameraActivity.orientation = defaultOrientation;
                                break select;
                            default:
                                break select;
                        }
                    }
                    CameraActivity.orientation = 9;
                    break;
                }
            default:
                break;
        }
        activity.orientationPanel.setVisibility(8);
        orientationPanelShown = false;
        updateOrientationButtons();
        activity.updateLayout();
        CameraPrefs prefs = activity.prefs;
        prefs.putIntPref("orientation", CameraActivity.orientation);
        updateOrientationViews();
    }

    public final void disableRendererPrimary() {
        CameraActivity activity = this.activity;
        SurfaceRenderer renderer = activity.renderer;
        // The renderer may not exist yet. The UI runnable is posted regardless.
        if (renderer != null) {
            renderer.setPrimaryEnabled(false);
        }
        activity.hostActivity.runOnUiThread(new LayoutRunnable(this, 4));
    }

    public final void updateModeSettingLabel() {
        int mode = CameraActivity.modeSetting;
        CameraActivity activity = this.activity;
        // -1 has its own label. Values above 2 leave the text as it is.
        if (mode != -1) {
            if (mode != 0) {
                if (mode != 1) {
                    if (mode != 2) {
                        return;
                    }
                    activity.modeSettingText.setText(2131624496);
                    return;
                }
                activity.modeSettingText.setText(2131624497);
                return;
            }
            activity.modeSettingText.setText(2131624562);
            return;
        }
        activity.modeSettingText.setText(2131624241);
    }

    public final void updateDigitalZoomLabel() {
        boolean enabled = CameraActivity.cinemaMode.equals(1);
        CameraActivity activity = this.activity;
        if (enabled) {
            // The float is compared exactly, so only a zoom of exactly 1.0F shows the default
            // label with x1.0.
            if (!CameraActivity.digitalZoom.equals(1.0F)) {
                TextView zoomText = activity.digitalZoomText;
                NumberFormat format = activity.numberFormat;
                float zoom = CameraActivity.digitalZoom;
                zoomText.setText("x" + format.format(CameraActivity.digitalZoom.floatValue() * zoom));
                return;
            }
            activity.digitalZoomText.setText(activity.getStringRes(2131624562) + " (x1.0)");
            return;
        }
        activity.digitalZoomText.setText(2131624562);
    }

    public final void updateLevelControlsState() {
        CameraActivity activity = this.activity;
        // The controls are enabled only when the feature is available and levelSetting is above 0.
        if (CameraActivity.isFeatureAvailable() && CameraActivity.levelSetting.intValue() > 0) {
            activity.levelPanel.setAlpha(1.0F);
            activity.levelPrevButton.setClickable(true);
            activity.levelNextButton.setClickable(true);
            return;
        }
        activity.levelPanel.setAlpha(0.5F);
        activity.levelPrevButton.setClickable(false);
        activity.levelNextButton.setClickable(false);
    }

    public final void cycleBottomMenuButtonsHide(boolean forward) {
        Integer zero = 0;
        // This uses the same cycle as the colour buttons: 0..2, wrapping at both ends.
        if (forward) {
            if (CameraActivity.bottomMenuButtonsHide.intValue() == 2) {
                CameraActivity.bottomMenuButtonsHide = zero;
            } else {
                CameraActivity.bottomMenuButtonsHide = ValueHelpers.add(CameraActivity.bottomMenuButtonsHide, 1);
            }
        } else if (CameraActivity.bottomMenuButtonsHide.intValue() == 0) {
            CameraActivity.bottomMenuButtonsHide = 2;
        } else {
            CameraActivity.bottomMenuButtonsHide = CameraActivity.bottomMenuButtonsHide.intValue() - 1;
        }
        boolean isZero = CameraActivity.bottomMenuButtonsHide.equals(zero);
        CameraActivity activity = this.activity;
        if (isZero) {
            activity.hostActivity.runOnUiThread(new ControlsRunnable(this, 25));
        } else if (CameraActivity.bottomMenuButtonsHide.equals(3)) {
            activity.hostActivity.runOnUiThread(new LayoutRunnable(this, 18));
        }
        updateMenuButtonsLabel();
        CameraPrefs prefs = activity.prefs;
        prefs.putIntPref("bottom_menu_buttons_hide", CameraActivity.bottomMenuButtonsHide);
    }

    public final void cycleRawType(boolean down) {
        String type = CameraActivity.rawType;
        // This steps along raw8, raw10, raw12, raw14 and raw16 without wrapping: raw8 stays put on
        // the way down and raw16 on the way up. An unknown name is kept but still relabelled,
        // stored and applied, and a null name throws here.
        switch (type) {
            case "raw8":
                if (!down) {
                    CameraActivity.rawType = "raw10";
                }
                break;
            case "raw10":
                if (down) {
                    CameraActivity.rawType = "raw8";
                    break;
                }
                CameraActivity.rawType = "raw12";
                break;
            case "raw12":
                if (down) {
                    CameraActivity.rawType = "raw10";
                    break;
                }
                CameraActivity.rawType = "raw14";
                break;
            case "raw14":
                if (down) {
                    CameraActivity.rawType = "raw12";
                    break;
                }
                CameraActivity.rawType = "raw16";
                break;
            case "raw16":
                if (down) {
                    CameraActivity.rawType = "raw14";
                }
                break;
            default:
                break;
        }
        CameraActivity activity = this.activity;
        activity.rawTypeText.setText(getRawFormatLabel(CameraActivity.rawType));
        CameraPrefs prefs = activity.prefs;
        prefs.putStringPref("raw_type", CameraActivity.rawType);
        applyRawSettings();
    }

    public final void setFilterMode(int mode) {
        CameraActivity activity = this.activity;
        // selectedFilter 0 to 3 picks the slot. Any other value changes nothing, buttons included.
        if (activity.selectedFilter.equals(0)) {
            CameraActivity.firstFilterMode = mode;
            activity.captureController.applyFirstFilter();
            updateFilterButtons();
            return;
        }
        if (activity.selectedFilter.equals(1)) {
            CameraActivity.secondFilterMode = mode;
            activity.captureController.applySecondFilter();
            updateFilterButtons();
            return;
        }
        if (activity.selectedFilter.equals(2)) {
            CameraActivity.thirdFilterMode = mode;
            activity.captureController.applyThirdFilter();
            updateFilterButtons();
            return;
        }
        if (activity.selectedFilter.equals(3)) {
            CameraActivity.fourthFilterMode = mode;
            activity.captureController.applyFourthFilter();
            updateFilterButtons();
        }
    }

    public final void disableRendererSecondary() {
        CameraActivity activity = this.activity;
        SurfaceRenderer renderer = activity.renderer;
        // The renderer may not exist yet. The UI runnable is posted regardless.
        if (renderer != null) {
            renderer.setSecondaryEnabled(false);
        }
        activity.hostActivity.runOnUiThread(new ControlsRunnable(this, 10));
    }
}
