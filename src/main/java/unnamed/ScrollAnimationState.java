package unnamed;

/**
 * Timing of one automatic list scroll: it ramps up to progress over duration after startTime,
 * then on to 1 over duration after endTime (-1 while no end is set).
 */
public final class ScrollAnimationState {
    public long startTime;
    public long endTime = -1L;
    public long lastTime;
    public long duration;
    public float progress;
    public float scale;

    public final float easedFraction(long now) {
        if (this.endTime < 0L || now < this.endTime) {
            return this.progress * Math.min(1.0f, (now - this.startTime) / (float) this.duration);
        }
        return this.progress + (1.0f - this.progress) * Math.min(1.0f, (now - this.endTime) / (float) this.duration);
    }
}
