/*
 * A suspend lambda that only forwards its int to SuspendLambdaBase.
 */
package unnamed;

public final class RetryLimitedTask extends SuspendLambdaBase {

    public RetryLimitedTask(int i) {
        super(i);
    }

}
