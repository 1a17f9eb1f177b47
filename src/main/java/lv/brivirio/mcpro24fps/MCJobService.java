package lv.brivirio.mcpro24fps;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import unnamed.SwitchRunnable;

/**
 * JobService handler for background tasks such as metadata saving.
 */
public class MCJobService extends JobService {
    public static final int INITIAL_STATE;
    public static int jobCounter;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Sends a broadcast from the given service for metadata save actions.
     */
    public static void metadataSaveBroadcast(MCJobService service, boolean showToast, int id) {
        Intent intentBroadCast = new Intent();
        intentBroadCast.setAction("com.brivirio.mcpro24fps.fragment.metadata.save");
        intentBroadCast.putExtra("show", showToast);
        intentBroadCast.putExtra("id", id);
        // Delivery is limited to receivers inside this app's package.
        intentBroadCast.setPackage(service.getPackageName());
        service.sendBroadcast(intentBroadCast);
    }

    /**
     * Announces the job and runs it on a worker thread.
     * @param params The parameters identifying this job, as supplied to the job in the onStartJob() callback.
     * @return boolean
     */
    @Override
    public final boolean onStartJob(JobParameters params) {
	// The broadcast goes out before any work starts, always with show set to true.
	metadataSaveBroadcast(this, true, params.getJobId());
        Thread worker = new Thread(new SwitchRunnable(this, params, this,INITIAL_STATE), "MCJobService");
        worker.start();
        // True keeps the job active after this returns; it stays running until jobFinished is
        // called for these params.
        return true;
    }

    /**
     * Called when the system stops the job; the job is not rescheduled.
     * @return boolean
     */
    @Override
    public final boolean onStopJob(JobParameters params) {
        return false;
    }

}
