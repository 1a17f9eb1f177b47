package unnamed;

/**
 * A view model kept in a ViewModelStore; clear() releases what it holds when it is replaced or
 * its store goes away.
 */
public abstract class StoredModel {
    public abstract void clear();
}
