package unnamed;

public final class CameraMathUtils {
    // Starts block with receiver; its result completes completion.
    public static void launchCoroutine(Object receiver, Continuation completion, FlowCollector block) {
        ContinuationIntercepts.intercept(ContinuationIntercepts.wrapCoroutine(receiver, completion, block)).resumeWith(UnitValue.INSTANCE);
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    // Screen density pixels, rounded to whole pixels.
    public static int dpToPx(float dp) {
        return Math.round(dp * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }

    public static float pxToDp(int px) {
        return px / android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }

    public static float log2(float value) {
        return (float) (Math.log(value) / Math.log(2.0));
    }

    // Bends 0..1 around pivot by exponent: pivot maps to itself, and the exponent 1/exp undoes it.
    public static float powerCurve(float x, float pivot, float exp) {
        if (x >= pivot) {
            return pivot + (1.0F - pivot) * (float) Math.pow((x - pivot) / (1.0F - pivot), exp);
        }
        return pivot - pivot * (float) Math.pow((pivot - x) / pivot, exp);
    }

    // A heap copy of the bytes between position and limit; the source is left as it was.
    public static java.nio.ByteBuffer copyBuffer(java.nio.ByteBuffer source) {
        java.nio.ByteBuffer copy = java.nio.ByteBuffer.allocate(source.remaining());
        copy.put(source.duplicate()).flip();
        return copy;
    }

    public static int[] toIntArray(java.util.ArrayList<Integer> values) {
        int[] result = new int[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i);
        }
        return result;
    }

    // GL reads vertex data from direct memory in the platform's byte order.
    public static java.nio.FloatBuffer toFloatBuffer(float[] values) {
        java.nio.FloatBuffer buffer = java.nio.ByteBuffer.allocateDirect(values.length * 4).order(java.nio.ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    public static String[] concatArrays(String[] first, String[] second) {
        String[] result = java.util.Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    public static String md5Hex(String text) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getTimestampName() {
        return new java.text.SimpleDateFormat("_yyyyMMdd_HHmmss", java.util.Locale.US).format(new java.util.Date());
    }

    // EXIF degrees, minutes, seconds as rationals; the hemisphere goes in the Ref tag.
    public static String formatGpsCoordinate(double coordinate) {
        double value = Math.abs(coordinate);
        int degrees = (int) value;
        value = (value - degrees) * 60.0;
        int minutes = (int) value;
        long milliSeconds = Math.round((value - minutes) * 60000.0);
        return degrees + "/1," + minutes + "/1," + milliSeconds + "/1000";
    }

    // Cut with an ellipsis to widthDp at the 13dp size the panel labels use.
    public static String ellipsize(String text, float widthDp) {
        android.text.TextPaint paint = new android.text.TextPaint();
        paint.setTextSize(dpToPx(13.0F));
        return android.text.TextUtils.ellipsize(text, paint, dpToPx(widthDp), android.text.TextUtils.TruncateAt.END).toString();
    }

    // The DynamicRangeProfiles constant's name, for the camera's info line.
    public static String getHdrTypeName(Long profile) {
        switch (profile.intValue()) {
            case 1:
                return "STANDARD";
            case 2:
                return "HLG10";
            case 4:
                return "HDR10";
            case 8:
                return "HDR10_PLUS";
            case 16:
                return "DOLBY_VISION_10B_HDR_REF";
            case 32:
                return "DOLBY_VISION_10B_HDR_REF_PO";
            case 64:
                return "DOLBY_VISION_10B_HDR_OEM";
            case 128:
                return "DOLBY_VISION_10B_HDR_OEM_PO";
            case 256:
                return "DOLBY_VISION_8B_HDR_REF";
            case 512:
                return "DOLBY_VISION_8B_HDR_REF_PO";
            case 1024:
                return "DOLBY_VISION_8B_HDR_OEM";
            case 2048:
                return "DOLBY_VISION_8B_HDR_OEM_PO";
            default:
                return String.valueOf(profile);
        }
    }

    // The requested orientation that keeps the screen as it is now, whichever way the device's
    // natural orientation lies.
    public static int getScreenOrientation(android.app.Activity activity, android.view.Display display) {
        int rotation = display.getRotation();
        if (activity.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            return rotation == 0 || rotation == 1 ? android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        }
        return rotation == 0 || rotation == 3 ? android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
    }

    public static java.io.FileDescriptor openUriFileDescriptor(android.content.Context context, android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
        return context.getContentResolver().openFileDescriptor(uri, mode).getFileDescriptor();
    }

    // The largest size of content's aspect ratio that fits inside bounds.
    public static android.util.Size fitAspectSize(android.util.Size bounds, android.util.Size content) {
        float scale = Math.min((float) bounds.getWidth() / content.getWidth(), (float) bounds.getHeight() / content.getHeight());
        return new android.util.Size(Math.round(content.getWidth() * scale), Math.round(content.getHeight() * scale));
    }

    // Left and top margins that centre inner inside outer.
    public static android.util.Size centerOffset(android.util.Size outer, android.util.Size inner) {
        return new android.util.Size((outer.getWidth() - inner.getWidth()) / 2, (outer.getHeight() - inner.getHeight()) / 2);
    }

    // The size reduced to its smallest whole ratio: 1920x1080 gives 16x9, 0x0 stays 0x0. Every
    // caller passes rotated false.
    public static android.util.Size matchAspectRatio(android.util.Size size, boolean rotated) {
        int gcd = java.math.BigInteger.valueOf(size.getWidth()).gcd(java.math.BigInteger.valueOf(size.getHeight())).intValue();
        if (gcd == 0) {
            return size;
        }
        return new android.util.Size(size.getWidth() / gcd, size.getHeight() / gcd);
    }

    // EV compensation as shown: steps times the step size, one decimal and a sign.
    public static String formatExposureCompensation(int steps, float step) {
        return String.format(java.util.Locale.US, "%+.1f", steps * step);
    }

    // A spinner's dropdown that takes no focus keeps the full-screen camera UI hidden behind it.
    public static void disablePopupFocus(android.widget.Spinner spinner) {
        try {
            java.lang.reflect.Field field = android.widget.Spinner.class.getDeclaredField("mPopup");
            field.setAccessible(true);
            Object popup = field.get(spinner);
            if (popup instanceof android.widget.ListPopupWindow) {
                ((android.widget.ListPopupWindow) popup).setModal(false);
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            android.util.Log.w("CameraMathUtils", "spinner popup", e);
        }
    }

    // The 35 mm equivalent of the first focal length: the full-frame diagonal (43.27 mm) over the
    // diagonal of the sensor area the active array covers. 0 when a value is missing.
    public static float scaleFocalLength(float[] focalLengths, android.util.SizeF physicalSize, android.util.Size pixelArray, android.graphics.Rect activeArray) {
        if (focalLengths == null || focalLengths.length == 0 || physicalSize == null) {
            return 0.0f;
        }
        float width = physicalSize.getWidth();
        float height = physicalSize.getHeight();
        if (pixelArray != null && activeArray != null && pixelArray.getWidth() > 0 && pixelArray.getHeight() > 0) {
            width = width * activeArray.width() / pixelArray.getWidth();
            height = height * activeArray.height() / pixelArray.getHeight();
        }
        double diagonal = Math.sqrt(width * width + height * height);
        return diagonal > 0.0 ? (float) (focalLengths[0] * 43.2666 / diagonal) : 0.0f;
    }

    // Inferred: the wheels and sliders show stops with one decimal, so a stop is rounded to tenths.
    public static float roundStop(float stop) {
        return Math.round(stop * 10.0f) / 10.0f;
    }

    // A wheel position in 0..range mapped linearly onto low..high and rounded to step (no rounding
    // when step is 0). The focus wheel reads diopters from it, the shutter warning its limit.
    public static float computeNormalizedLevel(float position, float high, float low, float range, float step) {
        float level = low + (high - low) * (range > 0.0f ? clamp(position / range, 0.0f, 1.0f) : 0.0f);
        return step > 0.0f ? Math.round(level / step) * step : level;
    }

    // The zoom ratio for a wheel position: the same map between minimum and maximum zoom. The
    // ratio, size and mode slots are not part of the map (inferred from the wheel's label).
    public static float computeScaledValue(float maxZoom, float minZoom, float ratio, float range, float step, float position, Object size, Object mode) {
        return computeNormalizedLevel(position, maxZoom, minZoom, range, step);
    }

    // The wheel position (0..span) of a zoom ratio between low and high: the inverse of
    // computeScaledValue, as the zoom buttons hand their ratio to the focus/zoom wheel.
    public static long computeFrameCount(float high, float low, float base, float span, float step, float value, Object size, Object region) {
        return high == low ? 0L : Math.round(span * (value - low) / (high - low));
    }

    // A camera focus distance (diopters) as a share of the near..far span, times scale and the
    // unit factor (inferred from the readout that multiplies by unitScale).
    public static float computeFocusDistance(float diopters, float near, float far, int scale, float unit) {
        return near == far ? 0.0f : (diopters - far) / (near - far) * scale * unit;
    }

    // Distance unit 1 shows feet, any other metres.
    public static float unitScale(Integer unit) {
        return unit == 1 ? 3.28084f : 1.0f;
    }

    // Red and blue gains over green on the 0..2000 plane the WB pointer draws (1000 = gain 2).
    // Model and camera id would pick a device calibration that the code does not hold.
    public static int[] getWbGainsFromVector(android.hardware.camera2.params.RggbChannelVector gains, String model, String cameraId) {
        float green = (gains.getGreenEven() + gains.getGreenOdd()) / 2.0f;
        return new int[]{Math.round(clamp(500.0f * gains.getRed() / green, 0.0f, 2000.0f)), Math.round(clamp(500.0f * gains.getBlue() / green, 0.0f, 2000.0f))};
    }

    // Kelvin and tint from the camera's gains. Inferred: the temperature follows the red/blue
    // gain ratio by the calibration exponent from the reference temperature; the tint is green's
    // excess over the red/blue mean, in percent.
    public static float[] gainsToWhiteBalance(android.hardware.camera2.params.RggbChannelVector gains, float reference, float calibration) {
        float green = (gains.getGreenEven() + gains.getGreenOdd()) / 2.0f;
        float kelvin = reference * (float) Math.pow(gains.getRed() / gains.getBlue(), calibration);
        float tint = 100.0f * (2.0f * green / (gains.getRed() + gains.getBlue()) - 1.0f);
        return new float[]{Math.round(kelvin), Math.round(tint)};
    }

    // The main size's aspect fitted inside bounds; the sub preview shares the main one's frame.
    public static android.util.Size fitSize(android.util.Size bounds, android.util.Size main, android.util.Size sub) {
        return fitAspectSize(bounds, main);
    }

    // The smallest output of the video's aspect ratio that covers the screen, else the largest of
    // that ratio, else the output nearest that ratio, else the video size. Inferred: tier and constraint are not part of the choice.
    public static android.util.Size chooseOptimalSize(boolean rotated, int tier, android.util.Size video, android.util.Size screen, android.util.Size[] outputs, Integer constraint) {
        int screenWidth = rotated ? screen.getHeight() : screen.getWidth();
        int screenHeight = rotated ? screen.getWidth() : screen.getHeight();
        android.util.Size best = null;
        android.util.Size largest = null;
        for (android.util.Size size : outputs) {
            if ((long) size.getWidth() * video.getHeight() != (long) size.getHeight() * video.getWidth()) {
                continue;
            }
            if (largest == null || size.getWidth() > largest.getWidth()) {
                largest = size;
            }
            if (size.getWidth() >= screenWidth && size.getHeight() >= screenHeight && (best == null || size.getWidth() < best.getWidth())) {
                best = size;
            }
        }
        if (best == null && largest == null && outputs.length > 0) {
            // No output has the video's aspect: the nearest aspect, tallest first.
            android.util.Size[] byAspect = outputs.clone();
            java.util.Arrays.sort(byAspect, new AspectRatioComparator((double) video.getWidth() / video.getHeight()));
            return byAspect[0];
        }
        return best != null ? best : largest != null ? largest : video;
    }

    // True when the requested screen orientation already turns the screen by rotation quarter
    // turns, so the content needs no turn of its own.
    public static boolean isOrientationSupported(int screenOrientation, int rotation) {
        switch (screenOrientation) {
            case android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                return rotation == 0;
            case android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                return rotation == 1;
            case android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                return rotation == 2;
            case android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                return rotation == 3;
            default:
                return false;
        }
    }

    // The preset wheels store hundredths: 400 shows 4.0 stops, 2267 shows 22.67 %. The preset
    // slot does not change the scale (inferred).
    public static float computeShutterScale(int value, Integer preset) {
        return value / 100.0f;
    }

    public static float scaleFromLevel(int value, Integer preset) {
        return value / 100.0f;
    }

    public static float scaleFromWidth(int value, Integer preset) {
        return value / 100.0f;
    }

    // The wheel step in whole hundredths, so nearby wheel positions give the same step (inferred).
    public static int mapModeToScale(int value, int mode) {
        return Math.round(value / 100.0f);
    }

    // A preset's top limit as shown: "0" for none, else the prefix, the limit and the unit label.
    public static String formatExposureLabel(int limit, int preset, String unit, String prefix) {
        return limit == 0 ? "0" : prefix + limit + unit;
    }

    // The LUT tables: input curve offsets [0, points), output curve offsets [points, points +
    // outputPoints) and the 3x3 gamut matrix after them (row-major, rows are the output channels).
    // The profiles are presets (the source one marked by adding 1000), each a look curve from
    // linear (CameraSettingsController2.lookLevel); the presets whose curve code (field 5) names a
    // log curve carry no formula of it, so their look is the neutral one their fields give. The
    // input curve takes a source level to linear (the least linear level its look reaches) and
    // applies the exposure (tenths of a stop); the matrix converts the gamut (0 BT.709, 2 BT.2020,
    // ITU-R BT.2087; any other pair is kept) with the saturation (thousandths, Rec.709 luma) and
    // the gains (1 + gain per channel); the output curve is the target's look with the contrast
    // (thousandths), highlights and shadows (as the look's own terms, the recover switches at
    // their level, shown as level / 1000 + 0.5), the black and white points (thousandths) and the
    // lift. One output curve serves the three channels, so the lifts enter it as their mean.
    // whiteBalanceOffset, options and preview name no step of these tables.
    public static float[] buildLutTables(int exposure, int contrast, int black, int white, int saturation, int sourceProfile, int points, int outputPoints, int targetProfile, int targetGamut, float lutHighlights, float lutShadows, int sourceGamut, int whiteBalanceOffset, int highlights, int highlightsLevel, int shadows, int shadowsLevel, float red, float green, float blue, float gainRed, float gainGreen, float gainBlue, int options, boolean preview) {
        float[] tables = new float[points + outputPoints + 9];
        float[] source = CameraSettingsController2.presetLook(sourceProfile - 1000);
        float scale = (float) Math.pow(2.0, exposure / 10.0);
        for (int i = 0; i < points; i++) {
            float level = i / (float) (points - 1);
            float low = 0.0f;
            float high = 1.0f;
            // 20 halvings find the level to 1e-6, far below the tables' spacing.
            for (int step = 0; step < 20; step++) {
                float middle = (low + high) / 2.0f;
                if (CameraSettingsController2.lookLevel(middle, 3, source, 1.0f) < level) {
                    low = middle;
                } else {
                    high = middle;
                }
            }
            float linear = CameraSettingsController2.lookLevel(0.0f, 3, source, 1.0f) >= level ? 0.0f : high;
            tables[i] = linear * scale - level;
        }
        float[] gamut = sourceGamut == 0 && targetGamut == 2 ? new float[]{0.6274f, 0.3293f, 0.0433f, 0.0691f, 0.9195f, 0.0114f, 0.0164f, 0.0880f, 0.8956f}
                : sourceGamut == 2 && targetGamut == 0 ? new float[]{1.6605f, -0.5876f, -0.0728f, -0.1246f, 1.1329f, -0.0083f, -0.0182f, -0.1006f, 1.1187f}
                : new float[]{1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 1.0f};
        float[] gains = {1.0f + gainRed, 1.0f + gainGreen, 1.0f + gainBlue};
        float[] luma = {0.2126f, 0.7152f, 0.0722f};
        float keep = 1.0f + saturation / 1000.0f;
        for (int column = 0; column < 3; column++) {
            float grey = 0.0f;
            for (int row = 0; row < 3; row++) {
                grey += luma[row] * gamut[row * 3 + column] * gains[column];
            }
            for (int row = 0; row < 3; row++) {
                tables[points + outputPoints + row * 3 + column] = (1.0f - keep) * grey + keep * gamut[row * 3 + column] * gains[column];
            }
        }
        float[] target = CameraSettingsController2.presetLook(targetProfile);
        target[9] += lutHighlights - (highlights == 1 ? highlightsLevel / 1000.0f + 0.5f : 0.0f);
        target[8] += lutShadows + (shadows == 1 ? shadowsLevel / 1000.0f + 0.5f : 0.0f);
        float blackPoint = black / 1000.0f;
        float whitePoint = 1.0f - white / 1000.0f;
        float lift = (red + green + blue) / 3.0f;
        for (int i = 0; i < outputPoints; i++) {
            float level = i / (float) (outputPoints - 1);
            float v = (CameraSettingsController2.lookLevel(level, 3, target, 1.0f + contrast / 1000.0f) - blackPoint) / (whitePoint - blackPoint);
            tables[points + i] = v + lift * (1.0f - v) - level;
        }
        return tables;
    }

    // The last step of a LUT point: each channel clamped to the 0..1 a .cube file holds.
    public static float[] applyRgbCurve(float red, float green, float blue) {
        return new float[]{clamp(red, 0.0f, 1.0f), clamp(green, 0.0f, 1.0f), clamp(blue, 0.0f, 1.0f)};
    }

    // A preset's integer wheels (dot density, stops, width, level, top limits). Only preset 27's
    // stops/width/level defaults are in the files (loadPreset: 400, 500, 2267); the rest have no
    // table and take their neutral value: dot density 100 (shown as 0), no top limit (0).
    public static float getResourceFactor(int viewId, int presetMode) {
        switch (viewId) {
            case 2131231056:
                return 100.0f;
            case 2131231866:
                return 400.0f;
            case 2131231874:
                return 500.0f;
            case 2131231851:
                return 2267.0f;
            default:
                return 0.0f;
        }
    }
}
