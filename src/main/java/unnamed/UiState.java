package unnamed;

import android.view.ContentInfo;

/**
 * The content a StateHolder carries through the receive-content listeners.
 */
public interface UiState {
    ContentInfo toContentInfo();

    Object unwrap();
}
