/*
 * Rebuilds the histogram view's paths from three per-bin count arrays, then posts a redraw task to
 * the view's handler. In mode 1 it traces one closed path per channel (red, green, blue); in any
 * other mode it traces a single fill path from a weighted luma mix. While tracing, it sets the
 * view's peak flags for non-empty bins at or below lowIndex and its range flags for non-empty bins
 * at or above highIndex.
 */
package unnamed;

import android.graphics.Path;

import lv.brivirio.mcpro24fps.HistogramView;

public final class HistogramPathTask implements Runnable {
    /**
     * Non-empty bins at or above this index set the view's range flags.
     */
    public final int highIndex;
    public final float baseY;
    /**
     * Non-empty bins at or below this index set the view's peak flags.
     */
    public final int lowIndex;
    /**
     * Count that maps to full height; adjusted counts above it are capped at baseY.
     */
    public final int maxHeight;
    public final int mode;
    /**
     * Horizontal distance between bins, so 128 bins span 128 * xStep.
     */
    public final float xStep;
    /**
     * The three count arrays must each hold at least 128 entries, because the loop reads indices 0
     * to 127.
     */
    public final int[] valuesA;
    public final int[] valuesB;
    public final int[] valuesC;
    public final HistogramView histogramView;

    public HistogramPathTask(HistogramView histogramView, int[] valuesA, int[] valuesB, int[] valuesC, int mode, float baseY, int lowIndex, int highIndex, int maxHeight, float xStep) {
        this.histogramView = histogramView;
        this.valuesA = valuesA;
        this.valuesB = valuesB;
        this.valuesC = valuesC;
        this.mode = mode;
        this.baseY = baseY;
        this.lowIndex = lowIndex;
        this.highIndex = highIndex;
        this.maxHeight = maxHeight;
        this.xStep = xStep;
    }

    @Override
    public final void run() {
        Path path = histogramView.redPath;
        Path path2 = histogramView.greenPath;
        Path path3 = histogramView.bluePath;
        Path path4 = histogramView.fillPath;
        int[] firstValues = valuesA;
        // A missing array returns before any path is reset, which leaves the previous paths in
        // place and posts no redraw.
        if (firstValues == null) {
            return;
        }
        int[] secondValues = valuesB;
        if (secondValues == null) {
            return;
        }
        int[] thirdValues = valuesC;
        if (thirdValues == null) {
            return;
        }
        int mode = this.mode;
        float baseY = this.baseY;
        // Only the paths for the chosen mode are reset; the paths for the other mode keep their
        // old shape.
        if (mode == 1) {
            path.reset();
            path.moveTo(0.0f, baseY);
            path2.reset();
            path2.moveTo(0.0f, baseY);
            path3.reset();
            path3.moveTo(0.0f, baseY);
        } else {
            path4.reset();
            path4.moveTo(0.0f, baseY);
        }
        int index = 0;
        // Entries past index 127 are ignored, even in longer arrays.
        while (index < 128) {
            int high = this.highIndex;
            int low = this.lowIndex;
            // This task only sets these flags to true and never clears them.
            if (index <= low) {
                if (firstValues[index] > 0) {
                    histogramView.redPeak = true;
                }
                int secondValue = secondValues[index];
                if (secondValue > 0) {
                    histogramView.greenPeak = true;
                }
                if (thirdValues[index] > 0) {
                    histogramView.bluePeak = true;
                }
            } else if (index >= high) {
                if (firstValues[index] > 0) {
                    histogramView.isRedRange = true;
                }
                int secondValue = secondValues[index];
                if (secondValue > 0) {
                    histogramView.isGreenRange = true;
                }
                if (thirdValues[index] > 0) {
                    histogramView.isBlueRange = true;
                }
            }
            int maxValue = this.maxHeight;
            // counts above 39 are damped, lower ones boosted; heights are capped at baseY
            if (mode == 1) {
                float redLevel = firstValues[index];
                if (redLevel > 39.0f) {
                    redLevel *= 0.8f;
                } else {
                    redLevel *= 1.2f;
                }
                float scale = maxValue;
                // Example with maxHeight 100 and baseY 200: a count of 50 exceeds 39, so it
                // becomes 40, giving height 40*200/100 = 80 and y = 120. A count of 30 becomes 36,
                // giving height 72.
                float redHeight = redLevel > scale ? baseY : (redLevel * baseY) / scale;
                float x = index * this.xStep;
                path.lineTo(x, baseY - redHeight);
                float greenLevel = secondValues[index];
                if (greenLevel > 39.0f) {
                    greenLevel *= 0.8f;
                } else {
                    greenLevel *= 1.2f;
                }
                path2.lineTo(x, baseY - (greenLevel > scale ? baseY : (greenLevel * baseY) / scale));
                float blueLevel = thirdValues[index];
                if (blueLevel > 39.0f) {
                    blueLevel *= 0.8f;
                } else {
                    blueLevel *= 1.2f;
                }
                path3.lineTo(x, baseY - (blueLevel > scale ? baseY : (blueLevel * baseY) / scale));
            } else {
                // Rec. 709 luma weights mix the counts. Example: counts 100, 50 and 10 give 21.26
                // + 35.76 + 0.722 = 57.742, which is damped to about 46.19.
                float luma = (firstValues[index] * 0.2126f) + (secondValues[index] * 0.7152f) + (thirdValues[index] * 0.0722f);
                if (luma > 39.0f) {
                    luma *= 0.8f;
                } else {
                    luma *= 1.2f;
                }
                float lumaHeight = ((float) maxValue) < luma ? baseY : (luma * baseY) / ((float) maxValue);
                float x = index * this.xStep;
                path4.lineTo(x, baseY - lumaHeight);
            }
            index++;
        }
        if (mode == 1) {
            // Dropping back to baseY at the right edge and then closing turns each path into a
            // filled area under the curve.
            path.lineTo(128.0f * this.xStep, baseY);
            path.close();
            path2.lineTo(128.0f * this.xStep, baseY);
            path2.close();
            path3.lineTo(128.0f * this.xStep, baseY);
            path3.close();
        } else {
            path4.lineTo(128.0f * this.xStep, baseY);
            path4.close();
        }
        // The redraw is posted only after every path is complete, and it runs on the view
        // handler's thread.
        histogramView.handler.post(new DispatchRunnable2(10, histogramView));
    }
}
