/*
 * Holds a numeric response code and a debug message, and renders both as text, naming the code
 * through ResponseCode.BY_CODE.
 */
package unnamed;

public final class ResponseStatus {
    public int responseCode;
    public String debugMessage;

    @Override
    public final String toString() {
        Integer code = this.responseCode;
        // Codes absent from BY_CODE print as RESPONSE_CODE_UNSPECIFIED instead of failing.
        ResponseCode responseCode = !ResponseCode.BY_CODE.containsKey(code)
                ? ResponseCode.RESPONSE_CODE_UNSPECIFIED
                : (ResponseCode) ResponseCode.BY_CODE.get(code);

        return "Response Code: " + responseCode.toString() + ", Debug Message: " + debugMessage;
    }

    /**
     * Returns a builder, not a status, preset with an empty debug message.
     */
    public static ResponseStatusBuilder empty() {
        ResponseStatusBuilder status = new ResponseStatusBuilder();
        status.debugMessage = "";
        return status;
    }
}
