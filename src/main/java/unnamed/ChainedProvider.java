/*
 * Answers value and status queries by walking up a chain of providers held in an atomic parent
 * reference. With no parent set, getValue returns the shared default and both isActive and isReady
 * are false. Otherwise each call recurses into the parent. The constructor registers a listener on
 * the source it receives.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ChainedProvider {
  public static final ContinuationKey DEFAULT_VALUE = new ContinuationKey(17);
  public final AtomicReference parent = new AtomicReference<>(null);
  public final ValueSource source;

  public ChainedProvider(ValueSource source) {
    this.source = source;
    source.addListener(new ProfileSettings3(1, this));
  }

  public final ContinuationKey getValue() {
    ChainedProvider next = (ChainedProvider) parent.get();
    if (next == null) {
      return DEFAULT_VALUE;
    }
    return next.getValue();
  }

  public final boolean isActive() {
    ChainedProvider next = (ChainedProvider) parent.get();
    return next != null && next.isActive();
  }

  public final boolean isReady() {
    ChainedProvider next = (ChainedProvider) parent.get();
    return next != null && next.isReady();
  }
}
