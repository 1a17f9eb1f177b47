/*
 * Runs one upload attempt for a TransportContext. Inside the executor's guarded section, it first
 * probes the foreground executor, then uploads at once when connected, or queues a RescheduleTask
 * when offline. A GuardException instead hands the next attempt number to the scheduler. The
 * onFinish callback runs on every path, including failure.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

public final class NetworkRetryTask implements Runnable
{
    public final int attempt;
    public final Runnable onFinish;
    public final SettingsComponents session;
    public final TransportContext target;

    public NetworkRetryTask(SettingsComponents session, TransportContext target, int attempt, Runnable onFinish)
    {
        this.session = session;
        this.target = target;
        this.attempt = attempt;
        this.onFinish = onFinish;
    }

    @Override
    public final void run()
    {
        TransportContext context = this.target;
        int attemptNumber = this.attempt;
        Runnable releaseCallback = this.onFinish;
        SettingsComponents owner = this.session;
        TaskExecutor executor = (TaskExecutor)owner.executor;

        try
        {
            TaskExecutor foreground = (TaskExecutor)owner.foregroundExecutor;
            Objects.requireNonNull(foreground);
            GuardedTask probe = new GuardedTask(foreground, 1);
            executor.runGuarded(probe);
            // Connectivity comes from the active network, and having no active network counts as
            // offline.
            NetworkInfo active = ((ConnectivityManager)((Context)owner.appContext).getSystemService("connectivity")).getActiveNetworkInfo();
            boolean online = active != null && active.isConnected();
            if (online)
            {
                owner.uploadNow(context, attemptNumber);
                return;
            }

            // The attempt number is passed unchanged here, while a guard failure bumps it, so
            // attempt 2 is rescheduled as 2 but retried as 3 after a failure.
            executor.runGuarded(new RescheduleTask(owner, context, attemptNumber));
        }
        catch (GuardException ignored)
        {
            // Schedules the next attempt when the guarded section fails
            ((TaggedHolder)owner.scheduler).scheduleUpload(context, attemptNumber + 1, false);
        }
        finally
        {
            releaseCallback.run();
        }
    }
}
