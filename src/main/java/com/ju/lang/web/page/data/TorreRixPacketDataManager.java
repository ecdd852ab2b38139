/*
 * A single shared instance holds the red-packet page's counters, point balance, exchange rate and
 * the server responses as plain fields. Pages store what the server returns and read it back to
 * draw. pointFormatMoney turns points into a money string using the stored rate.
 */
package com.ju.lang.web.page.data;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 红包页共享数据：看视频次数、抽奖次数、用户积分与兑换比例、初始化数据、微信信息、提现列表
 */
public class TorreRixPacketDataManager {

    /**
     * The public field and getInstance return the same object, so Kotlin code using instance and
     * Java code using the getter share one state.
     */
    public static final TorreRixPacketDataManager instance = new TorreRixPacketDataManager();

    public static TorreRixPacketDataManager getInstance() {
        return instance;
    }

    private int currentVideoCount;
    private int nextTargetVideoCount;
    private int luckDrawCount;
    private int userTotalPoint;
    /**
     * Starts at 1 so pointFormatMoney can divide before any rate arrives. setExchangeRate must get
     * a nonzero value, because a 0 here makes BigDecimal.divide throw ArithmeticException.
     */
    private int exchangeRate = 1;
    private boolean requestIndex;
    private TorreRixPacketInitData initData;
    private TorreRixPacketWeChatData weChatData;
    private TorreRixPacketCashListData cashListData;

    public int getCurrentVideoCount() {
        return currentVideoCount;
    }

    public void setCurrentVideoCount(int currentVideoCount) {
        this.currentVideoCount = currentVideoCount;
    }

    public int getNextTargetVideoCount() {
        return nextTargetVideoCount;
    }

    public void setNextTargetVideoCount(int nextTargetVideoCount) {
        this.nextTargetVideoCount = nextTargetVideoCount;
    }

    public int getLuckDrawCount() {
        return luckDrawCount;
    }

    public void setLuckDrawCount(int luckDrawCount) {
        this.luckDrawCount = luckDrawCount;
    }

    public int getUserTotalPoint() {
        return userTotalPoint;
    }

    public void setUserTotalPoint(int userTotalPoint) {
        this.userTotalPoint = userTotalPoint;
    }

    public int getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(int exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    /** True while the init data is requested or held, so it is requested once per page. */
    public boolean getRequestIndex() {
        return requestIndex;
    }

    public void setRequestIndex(boolean requestIndex) {
        this.requestIndex = requestIndex;
    }

    public TorreRixPacketInitData getInitData() {
        return initData;
    }

    public void setInitData(TorreRixPacketInitData initData) {
        this.initData = initData;
    }

    public TorreRixPacketWeChatData getWeChatData() {
        return weChatData;
    }

    public void setWeChatData(TorreRixPacketWeChatData weChatData) {
        this.weChatData = weChatData;
    }

    public TorreRixPacketCashListData getCashListData() {
        return cashListData;
    }

    public void setCashListData(TorreRixPacketCashListData cashListData) {
        this.cashListData = cashListData;
    }

    /** Points as money at the exchange rate (points per unit), without trailing zeros. */
    public String pointFormatMoney(int point) {
        // Divides to two decimals, rounding toward zero, then strips trailing zeros. At rate 100,
        // 1234 points gives 12.34 and 500 gives 5, not 5.00; 1299 at rate 1000 gives 1.29, not
        // 1.30. At rate 1, 1000 points strips to 1E+3, and toPlainString prints it as 1000.
        return new BigDecimal(point).divide(new BigDecimal(exchangeRate), 2, RoundingMode.DOWN)
                .stripTrailingZeros().toPlainString();
    }
}
