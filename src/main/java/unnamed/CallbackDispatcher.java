/*
 * Builds one fan-out callback per request origin. Each event goes first to a snapshot of the
 * waiting list that tempFrom picks, then to the relay. The lists belong to whoever constructed the
 * dispatcher and are changed here: an authorization result empties its list. Login and
 * raw-response events leave the list intact, so those callbacks also hear later events.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.base.beans.wx.IWxCallback;
import com.yao.guang.base.beans.wx.WxLoginResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands WeChat's answers to the sign-in callbacks waiting for a request's origin (tempFrom 1, or any other) and to
 * the relay set through setLoginCallback. A sign-in result answers the waiting callbacks once.
 */
public class CallbackDispatcher {

    private final List<IWxCallback> defaultCallbacks;
    private final List<IWxCallback> tempFromOneCallbacks;
    private final WxCallbackRelay relay;

    public CallbackDispatcher(List<IWxCallback> defaultCallbacks, List<IWxCallback> tempFromOneCallbacks, WxCallbackRelay relay) {
        this.defaultCallbacks = defaultCallbacks;
        this.tempFromOneCallbacks = tempFromOneCallbacks;
        this.relay = relay;
    }

    public IWxCallback forTempFrom(int tempFrom) {
        // Only tempFrom 1 picks its own list; any other value, such as 0 or 2, shares the default
        // list.
        List<IWxCallback> waiting = tempFrom == 1 ? tempFromOneCallbacks : defaultCallbacks;
        return new IWxCallback() {
            @Override
            public void loginCallback(UserInfo user) {
                // Iterating over a copy lets a callback add or remove listeners during the call
                // without a ConcurrentModificationException.
                for (IWxCallback callback : new ArrayList<>(waiting)) {
                    callback.loginCallback(user);
                }
                // The relay hears each event after all the waiting callbacks.
                relay.loginCallback(user);
            }

            @Override
            public void onWxLoginAuthorizeResult(WxLoginResult result) {
                List<IWxCallback> answered = new ArrayList<>(waiting);
                // The list is cleared before anyone is called, so a callback that registers again
                // while handling the result stays registered for the next request.
                waiting.clear();
                for (IWxCallback callback : answered) {
                    callback.onWxLoginAuthorizeResult(result);
                }
                relay.onWxLoginAuthorizeResult(result);
            }

            @Override
            public void onResp(BaseResp resp) {
                for (IWxCallback callback : new ArrayList<>(waiting)) {
                    callback.onResp(resp);
                }
                relay.onResp(resp);
            }
        };
    }
}
