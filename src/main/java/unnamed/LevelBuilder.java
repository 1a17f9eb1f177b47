/*
 * Builder whose setLevel calls ensureMutable before writing the level into the wrapped message,
 * cast to LevelMessage.
 */
package unnamed;

public final class LevelBuilder extends BaseListTask {
    public LevelBuilder(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }

    public final void setLevel(int level) {
        this.ensureMutable();
        ((LevelMessage) this.message).setLevel(level);
    }
}
