package unnamed;

import java.util.Set;

/**
 * A Play services API client: asks the broker for its remote service once connected.
 */
public abstract class Logger2 {
    public abstract boolean requiresSignIn();

    public abstract Set getScopes();

    public abstract void getRemoteService(AccountAccessor accessor, Set scopes);

    public abstract void disconnect(String reason);
}
