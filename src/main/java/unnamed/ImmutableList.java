package unnamed;

/**
 * The immutable list type that sorted sets and range sets hold. Its reversed and sub-list views
 * are immutable lists again, so a set built on a view keeps its type.
 */
public abstract class ImmutableList extends AbstractEntryList {
    @Override
    public ImmutableList reverse() {
        return (ImmutableList) super.reverse();
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        return (ImmutableList) super.subList(fromIndex, toIndex);
    }
}
