// Stand-in for com.qq.e.ads.LiteAbstractAD (GDT/Tencent ad SDK, not served): what every ad of the stand-in shares:
// the load checks (an error while the SDK is not started or there is no position id), the price, the bid
// notifications the app sends (kept, as the SDK would report them), the show-once state and taps on request.
package com.qq.e.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public abstract class LiteAbstractAD implements AdData {
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static final int ERROR_NOT_STARTED = 2003;
    public static final int ERROR_NO_POS_ID = 4001;

    protected final String posId;
    protected final String token;
    private final Map<String, Object> extraInfo = new HashMap<>();
    private Map<String, Object> winNotification;
    private Map<String, Object> lossNotification;
    private boolean shown;
    private boolean showing;

    protected LiteAbstractAD(String posId, String token) {
        this.posId = posId;
        this.token = token;
        extraInfo.put("request_id", posId + ":" + System.nanoTime());
    }

    /** The error a load meets now, or null when an ad can be delivered. */
    public AdError loadError() {
        if (!GDTAdSdk.isStarted()) {
            return new AdError(ERROR_NOT_STARTED, "sdk not started");
        }
        return TextUtils.isEmpty(posId) ? new AdError(ERROR_NO_POS_ID, "no position id") : null;
    }

    /** The price in cents: a plain ad carries none. */
    @Override
    public int getECPM() {
        return -1;
    }

    @Override
    public String getECPMLevel() {
        return null;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void sendWinNotification(int price) {
        Map<String, Object> map = new HashMap<>();
        map.put("expectCostPrice", price);
        sendWinNotification(map);
    }

    public void sendWinNotification(Map<String, Object> map) {
        winNotification = map;
    }

    public void sendLossNotification(int price, int reason, String adnId) {
        Map<String, Object> map = new HashMap<>();
        map.put("winPrice", price);
        map.put("lossReason", reason);
        map.put("adnId", adnId);
        sendLossNotification(map);
    }

    public void sendLossNotification(Map<String, Object> map) {
        lossNotification = map;
    }

    public Map<String, Object> getWinNotification() {
        return winNotification;
    }

    public Map<String, Object> getLossNotification() {
        return lossNotification;
    }

    public boolean hasShown() {
        return shown;
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean beginShow(boolean close) {
        if (shown) {
            return false;
        }
        shown = true;
        showing = true;
        onShown();
        if (close) {
            MAIN.post(this::close);
        }
        return true;
    }

    /** The ad leaves the screen. */
    public void close() {
        if (showing) {
            showing = false;
            onClosed();
        }
    }

    /** A tap on the ad while it is on screen. */
    public void click() {
        if (showing) {
            onClicked();
        }
    }

    protected abstract void onShown();

    protected abstract void onClicked();

    protected void onClosed() {
    }
}
