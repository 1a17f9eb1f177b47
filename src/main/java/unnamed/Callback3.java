package unnamed;

import android.view.ContentInfo;

/**
 * Kind 0 is the shared registrar MultiRoleComponent kind 11 hands to each RegistrationCollector;
 * the ContentInfo form carries received content for StateHolder.
 */
public final class Callback3 implements UiState {
    // Set once, under the class lock, by MultiRoleComponent kind 11.
    public static volatile Callback3 instance;
    public final int kind;
    public final ContentInfo info;

    public Callback3(int kind) {
        this.kind = kind;
        this.info = null;
    }

    public Callback3(ContentInfo info) {
        this.kind = 1;
        this.info = info;
    }

    @Override
    public final ContentInfo toContentInfo() {
        return this.info;
    }

    @Override
    public final Object unwrap() {
        return this.info;
    }
}
