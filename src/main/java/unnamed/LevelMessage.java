package unnamed;

/**
 * A message with a level field, as LevelBuilder sets it.
 */
public interface LevelMessage {
    void setLevel(int level);
}
