package unnamed;

import android.app.job.JobParameters;

/**
 * The measurement job service, told when its upload job has finished.
 */
public interface MeasurementJobHandler {
    void onJobFinished(JobParameters params);
}
