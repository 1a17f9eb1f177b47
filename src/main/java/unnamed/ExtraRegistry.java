/*
 * Final RuleAnchor subclass whose constructor only passes its RuleBase2 upward.
 */
package unnamed;

public final class ExtraRegistry extends RuleAnchor {
    public ExtraRegistry(RuleBase2 base) {
        super(base);
    }
}
