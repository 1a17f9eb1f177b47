package unnamed;

public final class ForwardingCallback implements Callback {
  public final ClickTarget listener;

  public ForwardingCallback(ClickTarget listener) {
    this.listener = listener;
  }

  /**
   * This has no effect beyond throwing NullPointerException when listener is null.
   */
  @Override
  public final void release() {
    // only requires the target to be set
    this.listener.getClass();
  }
}
