/*
 * Checks a request before it is sent and returns 0 or an error code.
 */
package unnamed;

import android.text.TextUtils;

/**
 * Checks an app's request before it goes to the push service: 0 when it may be sent, else the error code.
 */
public final class RequestValidator {
    private RequestValidator() {
    }

    public static int validate(RequestCommand request) {
        // The app id is checked before the request id, so a request missing both gets 1001.
        if (TextUtils.isEmpty(NoteManager.getInstance().getAppId())) {
            return 1001;
        }
        if (TextUtils.isEmpty(request.getRequestId())) {
            // A null or empty request id gives 1002, as with RequestCommand().
            return 1002;
        }
        return 0;
    }
}
