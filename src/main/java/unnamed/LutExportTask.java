/*
 * Writes a 3D colour lookup table as text to a stream, built from camera and LUT settings held in
 * static fields. Any mode other than 0 shows the progress view on the calling thread and starts a
 * new thread running a mode 0 copy, which does the export itself. The export gets curve tables and
 * a gamut matrix from CameraMathUtils, writes a header, then one RGB line per cube point, posting
 * progress and finally a completion task to the UI thread.
 */
package unnamed;

import android.util.Pair;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class LutExportTask implements Runnable {
    public final int mode;
    public final CameraSettingsController2 host;
    public final OutputStream output;
    public final String title;

    public LutExportTask(CameraSettingsController2 cameraSettingsController2, OutputStream outputStream, String title, int mode) {
        this.mode = mode;
        this.host = cameraSettingsController2;
        this.output = outputStream;
        this.title = title;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        String title = this.title;
        OutputStream outputStream = this.output;
        CameraSettingsController2 cameraSettingsController2 = this.host;
        switch (mode) {
            case 0:
                CameraActivity cameraActivity = cameraSettingsController2.activity;
                try {
                    // A null stream shows the same failure toast as an IOException; the return
                    // still runs the finally block, so the completion task is posted either way.
                    if (outputStream == null) {
                        cameraActivity.showToast(2131624743, 0);
                        return;
                    }
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream, 4096);
                    // The cube edge comes from cachedZoomIndex; for 33, total is 35937 entries and
                    // step is 1/32 = 0.03125, so the last index maps to exactly 1.0.
                    int size = CameraSettingsController2.cachedZoomIndex;
                    int total = size * size * size;
                    float step = 1.0f / (size - 1);
                    Integer exposure = CameraActivity.lutExposure;
                    Integer contrast = CameraActivity.lutContrast;
                    // Black and white curve points are taken from the custom values only when the
                    // curve mode is 4; otherwise both are 0.
                    Integer curveBlack = CameraSettingsController2.lutCurveMode.intValue() == 4 ? CameraActivity.customCurveBlack.intValue() : 0;
                    Integer curveWhite = CameraSettingsController2.lutCurveMode.intValue() == 4 ? CameraActivity.customCurveWhite.intValue() : 0;
                    Integer saturation = CameraActivity.lutSaturation;
                    int sourceProfile = CameraSettingsController2.defaultZoom.intValue() + 1000;
                    int curveSize = CameraActivity.curveSize;
                    // The returned array holds two tables of curveSize entries each, then nine
                    // matrix values; both tables are indexed by rounding a 0 to 1 value onto 0 to
                    // curveSize - 1.
                    float[] curves = CameraMathUtils.buildLutTables(exposure, contrast, curveBlack, curveWhite, saturation, sourceProfile, curveSize, curveSize, CameraSettingsController2.defaultCodec, CameraSettingsController2.retryCount, CameraActivity.lutHighlights, CameraActivity.lutShadows, CameraSettingsController2.cachedLevel, CameraActivity.lutGamutMode, CameraSettingsController2.defaultColorFilter, CameraSettingsController2.cachedIsoIndex, CameraSettingsController2.contrastEnabled, CameraSettingsController2.contrastLevel2, CameraActivity.liftRed, CameraActivity.liftGreen, CameraActivity.liftBlue, CameraActivity.gainRed, CameraActivity.gainGreen, CameraActivity.gainBlue, cameraActivity.profileCatalog.lutAllowed, false);
                    String header = "# mcpro24fps generated LUT " + cameraActivity.presetController.getPresetName(CameraSettingsController2.defaultZoom) + "-" + BufferWriteUtil.gamutName(CameraSettingsController2.cachedLevel, true) + " to " + cameraActivity.presetController.getPresetName(CameraSettingsController2.defaultCodec) + "-" + BufferWriteUtil.gamutName(CameraSettingsController2.retryCount, true) + ", size " + size + " \n";
                    String titledHeader = header + "TITLE \"" + title + "\"\n";
                    // Header lines: a comment naming source and target presets and gamuts with the
                    // size, the quoted title, then LUT_3D_SIZE.
                    bufferedOutputStream.write((titledHeader + "LUT_3D_SIZE " + size + "\n").getBytes());
                    // Starts from the identity matrix and multiplies it by the nine gamut values
                    // read from the curves array.
                    PrefsStateHelper matrix = new PrefsStateHelper(new float[]{1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 1.0f});
                    // the 3x3 gamut matrix follows the two curve tables
                    int matrixOffset = CameraActivity.curveSize * 2;
                    float[] gamutValues = {curves[matrixOffset], curves[matrixOffset + 1], curves[matrixOffset + 2], curves[matrixOffset + 3], curves[matrixOffset + 4], curves[matrixOffset + 5], curves[matrixOffset + 6], curves[matrixOffset + 7], curves[matrixOffset + 8]};
                    matrix.multiplyMatrix(new PrefsStateHelper(gamutValues));
                    float[] levels = new float[size];
                    // Each cube index becomes an input level plus an offset from the first table;
                    // with curveSize 1024, index 16 of 33 gives level 0.5, round(511.5) = 512, so
                    // curves[512] is added.
                    for (int index = 0; index < size; index++) {
                        float level = CameraMathUtils.clamp(index * step, 0.0f, 1.0f);
                        levels[index] = level + curves[(int) CameraMathUtils.clamp(Math.round((CameraActivity.curveSize - 1) * level), 0.0f, CameraActivity.curveSize - 1)];
                    }
                    // US symbols keep a period as decimal separator whatever the device locale;
                    // pattern 0 with up to ten fraction digits prints 1.0 as 1 and 0.5 as 0.5.
                    DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.US);
                    DecimalFormat decimalFormat = new DecimalFormat("0", decimalFormatSymbols);
                    decimalFormat.setMaximumFractionDigits(10);
                    decimalFormat.setMinimumFractionDigits(0);
                    float maxIndex = CameraActivity.curveSize - 1;
                    int written = 0;
                    // cube order: red varies fastest, blue slowest
                    for (int blue = 0; blue < size; blue++) {
                        // Matrix column 2 is applied to blue once per slice and column 1 to green
                        // once per row, so the inner loop only adds the red term; each channel i
                        // is getMatrixValue(i,0)*red + getMatrixValue(i,1)*green +
                        // getMatrixValue(i,2)*blue.
                        float blueRed = levels[blue] * matrix.getMatrixValue(0, 2);
                        float blueGreen = levels[blue] * matrix.getMatrixValue(1, 2);
                        float blueBlue = matrix.getMatrixValue(2, 2) * levels[blue];
                        for (int green = 0; green < size; green++) {
                            float rowRed = matrix.getMatrixValue(0, 1) * levels[green] + blueRed;
                            float rowGreen = matrix.getMatrixValue(1, 1) * levels[green] + blueGreen;
                            float rowBlue = matrix.getMatrixValue(2, 1) * levels[green] + blueBlue;
                            for (int red = 0; red < size; red++) {
                                float outRed = CameraMathUtils.clamp(matrix.getMatrixValue(0, 0) * levels[red] + rowRed, 0.0f, 1.0f);
                                float outGreen = CameraMathUtils.clamp(matrix.getMatrixValue(1, 0) * levels[red] + rowGreen, 0.0f, 1.0f);
                                float outBlue = CameraMathUtils.clamp(matrix.getMatrixValue(2, 0) * levels[red] + rowBlue, 0.0f, 1.0f);
                                // Each clamped channel gets an offset from the second table, found
                                // at curveSize plus its rounded index, before applyRgbCurve gives
                                // the final triple.
                                float[] applyRgbCurve = CameraMathUtils.applyRgbCurve(outRed + curves[(int) CameraMathUtils.clamp(Math.round(outRed * maxIndex), 0.0f, maxIndex) + CameraActivity.curveSize], outGreen + curves[(int) CameraMathUtils.clamp(Math.round(outGreen * maxIndex), 0.0f, maxIndex) + CameraActivity.curveSize], outBlue + curves[(int) CameraMathUtils.clamp(Math.round(outBlue * maxIndex), 0.0f, maxIndex) + CameraActivity.curveSize]);
                                bufferedOutputStream.write(new StringBuilder().append(decimalFormat.format(applyRgbCurve[0])).append(" ").append(decimalFormat.format(applyRgbCurve[1])).append(" ").append(decimalFormat.format(applyRgbCurve[2])).append("\n").toString().getBytes());
                            }
                            // Progress is posted once per finished row of size entries, so a 33
                            // cube posts 1089 updates ending at 35937 of 35937.
                            written += size;
                            cameraActivity.hostActivity.runOnUiThread(new LutProgressUpdate(cameraSettingsController2, written, total, 2));
                        }
                    }
                    // Closing the buffered stream flushes the remaining lines before the raw
                    // stream is closed.
                    bufferedOutputStream.close();
                    outputStream.close();
                    cameraActivity.showToast(2131624744, 0);
                } catch (IOException e) {
                    // A failure while closing is swallowed so the failure toast and logging still
                    // happen.
                    try {
                        outputStream.close();
                    } catch (IOException ignored) {
                    }
                    cameraActivity.showToast(2131624743, 0);
                    cameraActivity.logException(e, new Pair[0]);
                    e.printStackTrace();
                } finally {
                    // Runs after success, failure or a null stream, posting an ApplyZoomTask with
                    // mode 15 on the UI thread.
                    cameraActivity.hostActivity.runOnUiThread(new ApplyZoomTask(cameraSettingsController2, 15));
                }
                return;
            default:
                CameraActivity cameraActivity2 = cameraSettingsController2.activity;
                // Progress setup runs on the calling thread before the worker starts; 0 is
                // View.VISIBLE.
                cameraActivity2.progressView.setVisibility(0);
                cameraActivity2.progressText.setText("0%");
                // A copy with mode 0 does the real export off this thread.
                LutExportTask lutExportTask = new LutExportTask(cameraSettingsController2, outputStream, title, 0);
                new Thread(lutExportTask).start();
                return;
        }
    }
}
