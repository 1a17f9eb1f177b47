package unnamed;

/**
 * Runs on a connection's thread after a reply took its callback out (kind 0 is the only kind):
 * once no call waits for a reply, the connection lets go of the bound service.
 */
public final class ResultTask implements Runnable {
    public final ClientConnection connection;

    public ResultTask(int kind, ClientConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        ClientConnection connection = this.connection;
        synchronized (connection.lock) {
            if (connection.callbacks.isEmpty() && connection.boundService.getAndSet(null) != null) {
                connection.logger.log("Unbind from service.");
            }
        }
    }
}
