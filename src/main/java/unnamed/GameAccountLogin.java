/*
 * Sends game account login requests through BaseRequest2. Each public method builds a JSON body
 * from the given credentials. It posts that body with the application context and
 * ConfigKeys3.keyB, and the GameAccountLoginResponse goes to the BidCallback.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.pack.bean.GameAccountLoginResponse;

import org.json.JSONObject;

public class GameAccountLogin extends BaseRequest2<GameAccountLoginResponse> {

    /**
     * Adds only non-empty values, so a null or empty argument leaves its key out. A JSON error is
     * printed, and the body built so far is still returned.
     */
    private String buildLoginParams(String account, String password, String loginToken) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(account)) {
                jsonObject.put(StringCrypto.encrypt(""), account);
            }
            if (!TextUtils.isEmpty(password)) {
                jsonObject.put(StringCrypto.encrypt(""), password);
            }
            if (!TextUtils.isEmpty(loginToken)) {
                jsonObject.put(StringCrypto.encrypt(""), loginToken);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
    
    public void loginByAccount(String account, String loginToken, BidCallback<GameAccountLoginResponse> bidCallback) {
        String params = buildLoginParams(account, null, loginToken);
        super.sendRequest(SdkManager.getApplication(), ConfigKeys3.keyB, params, bidCallback);
    }

    public void loginByPassword(String account, String password, BidCallback<GameAccountLoginResponse> bidCallback) {
        String params = buildLoginParams(account, password, null);
        super.sendRequest(SdkManager.getApplication(), ConfigKeys3.keyB, params, bidCallback);
    }
}
