package unnamed;

/**
 * Receives the result code of a profile install step, with the exception or detail that came
 * with it (null when there is none).
 */
public interface InitializerTask {
    void onInstallResult(int code, Object data);
}
