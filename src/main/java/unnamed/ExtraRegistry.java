package unnamed;

public final class ExtraRegistry extends ExtensionRegistryBase {
    public ExtraRegistry(RuleBase2 base) {
        super(base);
    }
}
