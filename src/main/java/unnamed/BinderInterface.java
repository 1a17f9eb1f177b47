package unnamed;

/**
 * The type shared by a remote interface's stub (AbstractSettings) and its proxy (BinderProxy).
 */
public interface BinderInterface {
}
