package unnamed;

import lv.brivirio.mcpro24fps.MainActivity;

/**
 * Stand-in for the Play billing client's builder: the client it builds is a ConnectionSession,
 * which can't reach Play billing here.
 */
public final class ClientBuilder {
    public final MainActivity activity;
    public CameraPrefs listener;
    public AppConfigHolder options;

    public ClientBuilder(MainActivity activity) {
        this.activity = activity;
    }

    public final ConnectionSession build() {
        return new ConnectionSession();
    }
}
