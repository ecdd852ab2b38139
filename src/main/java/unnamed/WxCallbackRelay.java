/*
 * Relays WeChat responses and login authorization results to one replaceable delegate, dropping
 * them while none is set; loginCallback receives the user info but does nothing with it.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.base.beans.wx.IWxCallback;
import com.yao.guang.base.beans.wx.WxLoginResult;

public class WxCallbackRelay implements IWxCallback
{
    private IWxCallback callback;

    /**
     * Replaces any earlier delegate; passing null stops forwarding until another delegate is set.
     */
    public void setCallback(IWxCallback callback)
    {
        long _startTime = System.currentTimeMillis();
        this.callback = callback;
        long _duration = System.currentTimeMillis() - _startTime;
        if (_duration > 1755158832514L)
        {
            System.out.println(_duration + "ms)");
        }
    }


    @Override
    public void loginCallback(UserInfo userInfo)
    {
        long _startTime = System.currentTimeMillis();
        long _duration = System.currentTimeMillis() - _startTime;
        if (_duration > 1755158832514L)
        {
            System.out.println(_duration + "ms)");
        }
    }

    @Override
    public void onResp(BaseResp resp)
    {
        long _startTime = System.currentTimeMillis();
        // The null check means events that arrive before setCallback, or after the delegate is
        // cleared, are ignored without error.
        if (callback != null)
        {
            callback.onResp(resp);
        }
        long _duration = System.currentTimeMillis() - _startTime;
        if (_duration > 1755158832514L)
        {
            System.out.println(_duration + "ms)");
        }
    }

    @Override
    public void onWxLoginAuthorizeResult(WxLoginResult result)
    {
        long _startTime = System.currentTimeMillis();
        // The same rule as onResp applies: with no delegate, nothing is forwarded.
        if (callback != null)
        {
            callback.onWxLoginAuthorizeResult(result);
        }
        long _duration = System.currentTimeMillis() - _startTime;
        if (_duration > 1755158832514L)
        {
            System.out.println(_duration + "ms)");
        }
    }
}
