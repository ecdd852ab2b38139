/*
 * Contract for the signed-in user store: synchronous reads of the cached user and login state, and
 * Volley-style loads that report through a success and an error listener. Two methods have
 * defaults, so an implementation may leave them out. By default fetchUserInfo fails at once
 * through onError, and setUserTier ignores the tier.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.yao.guang.base.beans.UserInfo;

/** The SDK's signed-in user service, found through ServiceLocator: the app's UserInfoManager, registered at the start. */
public interface UserService {
    UserInfo getUserInfo();

    boolean isLoggedIn();

    /** The user's time (ms) the revenue rules count a day from: the record's ctime, or the one set in its place. */
    long getLastTimestamp();

    /** Keeps the Alipay user id the signed-in user authorised. */
    void saveAliUserId(String aliUserId);

    /** Sends the device's id to the user service; the answer is the user's record (a service that can't: an error). */
    default void fetchUserInfo(String deviceId, Response.Listener<org.json.JSONObject> onSuccess,
                               Response.ErrorListener onError) {
        // The error is delivered on the calling thread before fetchUserInfo returns, and onSuccess
        // is never called.
        onError.onErrorResponse(new VolleyError(StringDecoder.encrypt("")));
    }

    /** Hands the user's record to the listener, loading it where none is held yet; failing that, an error. */
    void loadUserInfo(Response.Listener<UserInfo> onSuccess, Response.ErrorListener onError);

    /** Takes the user's tier the SDK's user config reports; a service that keeps no tier leaves it. */
    default void setUserTier(int tier) {
    }
}
