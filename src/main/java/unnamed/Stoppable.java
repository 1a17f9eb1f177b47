package unnamed;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;

/**
 * Runs after a task succeeded, with its result, and gives the task that follows.
 */
public interface Stoppable {
    Event proceed(Object result) throws InterruptedException, ExecutionException, JSONException;
}
