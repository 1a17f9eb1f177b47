package unnamed;

/**
 * A part of the dependency graph that is told when something it depends on has been placed.
 */
public interface ConstraintEngine {
    void apply(ConstraintEngine from);
}
