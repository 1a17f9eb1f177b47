/*
 * Forwards an installation entry's fid to the listener when its status is 3, 4 or 5 and returns
 * true; errors and any other status return false.
 */
package unnamed;

public final class ErrorResultHandler implements ErrorListener {
  public final EventCallback listener;

  public ErrorResultHandler(EventCallback listener) {
    this.listener = listener;
  }

  @Override
  public final boolean onError(Exception exception) { return false; }
  
  @Override
  public final boolean onResult(InstallationEntry installationStatus) {
    switch (installationStatus.status) {
    case 3:
    case 4:
    case 5: {
      this.listener.onEvent(installationStatus.fid);
      return true;
    }
    }
    return false;
  }
}
