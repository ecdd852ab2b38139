// Part of the Baidu ad SDK stand-in (not served): what every plain ad shares. A load is answered on the main thread:
// an error when the ad has no app id (setAppSid) or no position id, else the ad. Its price is the price level set for
// the stand-in's ads (setEcpmLevel, "0" unless set). The bid results the app reports are kept as the SDK would send
// them. It is shown once; while on screen a tap (click()) is reported as a user's would be.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.LinkedHashMap;

public abstract class StandinAd {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static final int ERROR_NO_APP_SID = 1040001;
    public static final int ERROR_NO_PLACE_ID = 1040003;
    private static String ecpmLevel = "0";

    protected final String placeId;
    protected String appSid;
    /**
     * Copies ecpmLevel when the ad is built, so a later setEcpmLevel changes only ads made after
     * it; the real SDK's price comes with the served ad.
     */
    private final String price = ecpmLevel;
    private LinkedHashMap<String, Object> biddingResult;
    private boolean biddingWon;
    private boolean shown;
    private boolean showing;

    protected StandinAd(String placeId) {
        this.placeId = placeId;
    }

    /** The price level the stand-in's next ads carry. */
    public static void setEcpmLevel(String level) {
        ecpmLevel = level;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    /** The load error now, or 0 when an ad can be delivered. */
    protected int loadError() {
        if (TextUtils.isEmpty(appSid)) {
            return ERROR_NO_APP_SID;
        }
        return TextUtils.isEmpty(placeId) ? ERROR_NO_PLACE_ID : 0;
    }

    protected static String message(int code) {
        return code == ERROR_NO_APP_SID ? "no app sid" : "no place id";
    }

    public String getECPMLevel() {
        return price;
    }

    /** The encrypted price; the stand-in gives its price in the clear only. */
    public String getPECPM() {
        return null;
    }

    /**
     * The params are only kept for getBiddingResult and nothing is sent, unlike the real SDK,
     * which reports the bid outcome to its servers.
     */
    public void biddingSuccess(LinkedHashMap<String, Object> params, BiddingListener listener) {
        biddingResult = params;
        biddingWon = true;
        if (listener != null) {
            listener.onBiddingResult(true, null, null);
        }
    }

    public void biddingFail(LinkedHashMap<String, Object> params, BiddingListener listener) {
        biddingResult = params;
        biddingWon = false;
        if (listener != null) {
            listener.onBiddingResult(true, null, null);
        }
    }

    public LinkedHashMap<String, Object> getBiddingResult() {
        return biddingResult;
    }

    public boolean isBiddingWon() {
        return biddingWon;
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean hasShown() {
        return shown;
    }

    protected boolean beginShow(boolean close) {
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
