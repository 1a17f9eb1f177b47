/*
 * A single run pass over the buffer fills 128-bin channel counts and channel sums. Each view is
 * then taken from its weak reference and fed only if its flag is set and the view still exists.
 * The counts go to the histogram, a log2 exposure offset from the mean luma goes to the EV meter,
 * and a correlated colour temperature string goes to the Kelvins view.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

import lv.brivirio.mcpro24fps.EVMeterView;
import lv.brivirio.mcpro24fps.HistogramView;
import lv.brivirio.mcpro24fps.KelvinsView;

/**
 * Analyses one read-back RGBA preview frame off the GL thread. Each flag feeds the view of the
 * matching reference: the histogram, the EV meter (mean level against 18% grey) and the colour
 * temperature readout.
 */
public final class PixelReadTask implements Runnable {
    /**
     * Read with absolute indices, so the buffer's position is left unchanged; the pixel count
     * comes from remaining().
     */
    public final ByteBuffer pixels;
    /**
     * Weak references let a view be collected while a task is pending; a cleared reference skips
     * that view.
     */
    public final WeakReference histogram;
    public final WeakReference evMeter;
    public final WeakReference kelvins;
    public final boolean histogramWanted;
    public final boolean evWanted;
    public final boolean kelvinWanted;

    public PixelReadTask(ByteBuffer pixels, WeakReference histogram, WeakReference evMeter, WeakReference kelvins,
                         boolean histogramWanted, boolean evWanted, boolean kelvinWanted) {
        this.pixels = pixels;
        this.histogram = histogram;
        this.evMeter = evMeter;
        this.kelvins = kelvins;
        this.histogramWanted = histogramWanted;
        this.evWanted = evWanted;
        this.kelvinWanted = kelvinWanted;
    }

    @Override
    public final void run() {
        if (this.pixels == null) {
            return;
        }
        // 128 bins of two levels each, the histogram's (HistogramPathTask reads 128).
        int[] red = new int[128];
        int[] green = new int[128];
        int[] blue = new int[128];
        long sumR = 0, sumG = 0, sumB = 0;
        // Four bytes per pixel with alpha ignored, so a 1000-byte buffer gives 250 pixels and any
        // bytes past a multiple of 4 are not read.
        int count = this.pixels.remaining() / 4;
        for (int i = 0; i < count; i++) {
            // Masking turns the signed byte into 0..255, so byte -1 becomes 255.
            int r = this.pixels.get(i * 4) & 0xFF;
            int g = this.pixels.get(i * 4 + 1) & 0xFF;
            int b = this.pixels.get(i * 4 + 2) & 0xFF;
            // Halving maps 0..255 onto bins 0..127, so 200 lands in bin 100.
            red[r >> 1]++;
            green[g >> 1]++;
            blue[b >> 1]++;
            sumR += r;
            sumG += g;
            sumB += b;
        }
        // An empty buffer stops here, before the means divide by count.
        if (count == 0) {
            return;
        }
        HistogramView histogramView = (HistogramView) this.histogram.get();
        if (this.histogramWanted && histogramView != null) {
            histogramView.computeHistogram(red, green, blue);
        }
        float meanR = (float) sumR / count / 255f;
        float meanG = (float) sumG / count / 255f;
        float meanB = (float) sumB / count / 255f;
        EVMeterView meter = (EVMeterView) this.evMeter.get();
        if (this.evWanted && meter != null) {
            // Rec.709 luma of the encoded values; 0.46 is 18% grey after the sRGB curve.
            float luma = 0.2126f * meanR + 0.7152f * meanG + 0.0722f * meanB;
            // EV = log2(luma / 0.46): luma 0.92 gives +1 and 0.23 gives -1; the 1e-4 floor keeps a
            // black frame finite at about -12.2.
            meter.setData((float) (Math.log(Math.max(luma, 1e-4f) / 0.46f) / Math.log(2)));
        }
        KelvinsView kelvinsView = (KelvinsView) this.kelvins.get();
        if (this.kelvinWanted && kelvinsView != null) {
            // McCamy's approximation from the chromaticity of the mean linear sRGB colour.
            double r = linear(meanR), g = linear(meanG), b = linear(meanB);
            // Linear sRGB to CIE XYZ with the D65 matrix.
            double x = 0.4124 * r + 0.3576 * g + 0.1805 * b;
            double y = 0.2126 * r + 0.7152 * g + 0.0722 * b;
            double z = 0.0193 * r + 0.1192 * g + 0.9505 * b;
            double sum = x + y + z;
            // A fully black frame gives sum 0, and the old text stays.
            if (sum > 0) {
                // For white (r = g = b = 1), x = 0.3127 and y = 0.3290, so n ≈ 0.1348 and the
                // cubic gives about 6505K.
                double n = (x / sum - 0.3320) / (0.1858 - y / sum);
                long cct = Math.round(449 * n * n * n + 3525 * n * n + 6823.3 * n + 5520.33);
                // postInvalidate may be called from any thread, unlike invalidate.
                kelvinsView.newtext = cct + "K";
                kelvinsView.postInvalidate();
            }
        }
    }

    private static double linear(float v) {
        // The sRGB decoding curve: 0.5 decodes to about 0.214, and values up to 0.04045 use the
        // linear segment.
        return v <= 0.04045f ? v / 12.92 : Math.pow((v + 0.055) / 1.055, 2.4);
    }
}
