// Stand-in for com.sigmob.windad.WindAdError (Sigmob ad SDK, not served): an error code with its message.
package com.sigmob.windad;

public class WindAdError {
    /** The SDK was not started (no app id/key) when an ad was asked for. */
    public static final WindAdError NOT_STARTED = new WindAdError(600100, "sdk not started");
    /** An ad was shown that had not loaded (or was shown already). */
    public static final WindAdError NOT_READY = new WindAdError(600101, "ad not ready");

    private final int errorCode;
    private final String message;

    public WindAdError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
