/*
 * Callbacks for a game-account login: start, completion, success with its response, failure, error
 * message and cancellation.
 */
package unnamed;

import com.yao.guang.pack.bean.GameAccountLoginResponse;

public interface LoginCallback {
    void onStart();
    void onComplete();
    
    // 游戏账号登录成功时的回调
    void onLoginSuccess(GameAccountLoginResponse response);
    
    void onLoginFailed();
    
    void onError(String errorMessage);
    void onCancel();
}
