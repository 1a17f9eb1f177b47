/*
 * Only hands the given default message instance to BaseListTask's constructor.
 */
package unnamed;

/**
 * Builder of MediaMetrics.
 */
public final class MediaMetricsBuilder extends BaseListTask {
    public MediaMetricsBuilder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
