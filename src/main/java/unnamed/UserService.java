package unnamed;

import com.android.volley.VolleyError;
import com.yao.guang.base.beans.UserInfo;

/** The SDK's signed-in user service, found through ServiceLocator (none is registered until a user signs in). */
public interface UserService {
    UserInfo getUserInfo();

    boolean isLoggedIn();

    /** When the user was last active (ms). */
    long getLastTimestamp();

    /** Keeps the Alipay user id the signed-in user authorised. */
    default void saveAliUserId(String aliUserId) {
        UserInfo user = getUserInfo();
        if (user != null) {
            user.setAliUserId(aliUserId);
        }
    }

    /** Sends the device's id to the user service; the answer is the user's record (a service that can't: an error). */
    default void fetchUserInfo(String deviceId, VolleyResponse.SuccessListener<org.json.JSONObject> onSuccess,
                               VolleyResponse.ErrorListener onError) {
        onError.onError(new VolleyError(StringDecoder.encrypt("")));
    }

    /** Hands the signed-in user's record to the listener; with no user signed in, an error. */
    default void loadUserInfo(VolleyResponse.SuccessListener onSuccess, VolleyResponse.ErrorListener onError) {
        UserInfo user = getUserInfo();
        if (user != null) {
            onSuccess.onResponse(user);
        } else {
            onError.onError(new VolleyError());
        }
    }

    /** Takes the user's tier the SDK's user config reports; a service that keeps no tier leaves it. */
    default void setUserTier(int tier) {
    }
}
