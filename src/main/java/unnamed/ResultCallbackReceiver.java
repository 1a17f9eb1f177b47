/*
 * Completes the wrapped `EventCallback` with null for every result delivered, whatever the result
 * code or data.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public final class ResultCallbackReceiver extends ResultReceiver {
  public final EventCallback callback;

  public ResultCallbackReceiver(Handler handler, EventCallback callback) {
    super(handler);
    this.callback = callback;
  }

  @Override
  public final void onReceiveResult(int resultCode, Bundle resultData) {
    this.callback.complete(null);
  }
}
