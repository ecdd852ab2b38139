/*
 * Settles an ad loader's outcome in a price auction. setBidInfo stores the request id, price and
 * report URLs and starts the bid. Afterwards, onBiddingWin or onBiddingLoss records the rival
 * loader, derives a settlement price in cents and runs the matching subclass hook. Win prices come
 * from toCents and loss prices from calcSettlePriceCents, both shifted by margins read from
 * RemotePosConfig. The URLs stored at bid time decide whether a result goes to AdErrorReporter, so
 * setBidInfo must run before either outcome for any report to happen. notifyBidFinished resets the
 * bid state and then calls onBidFinished.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class AuctionAdLoader extends AdLoader {

    /**
     * Settlement price from calcSettlePriceCents, written only in onBiddingLoss while the loader
     * is active.
     */
    public int lossPriceCents;
    /**
     * Winner's price plus the configured maximum margin, in cents, written only in onBiddingWin
     * while active.
     */
    public int winPriceCents;
    /**
     * Set by setBidInfo; a non-empty value is what lets onBiddingLoss send the loss result.
     */
    public String lossReportUrl;
    /**
     * Set by setBidInfo; a non-empty value is what lets onBiddingWin send the win result.
     */
    public String winReportUrl;
    public Double price;
    public AdLoader winningLoader;
    /**
     * Rival recorded on loss; calcSettlePriceCents caps against its price and uses this loader's
     * own price while it is null.
     */
    public AdLoader competingLoader;
    public AdLoader fallbackLoader;
    public String requestId;
    @Deprecated
    public boolean lostFlag;

    public AuctionAdLoader(Context context, AdRequest request, PositionConfigBean.PositionConfigItem positionInfo, AdListener2 listener, ViewState state, String pid) {
        super(context, request, positionInfo, listener, state, pid);
    }

    @Override
    public boolean isBiddable() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827492L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    @Override
    public boolean supportsLossNotify() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827492L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    public void setBidInfo(String requestId, Double price, String lossReportUrl, String winReportUrl) {
        long start = System.currentTimeMillis();
        // The bid data is stored before applyPrice and prepareBid run, and before the bid-started
        // notification goes out.
        this.requestId = requestId;
        this.price = price;
        this.lossReportUrl = lossReportUrl;
        this.winReportUrl = winReportUrl;
        applyPrice(price);
        prepareBid();
        // Load time uses uptimeMillis, which does not jump when the wall clock is changed.
        snapshot.setLoadTime(SystemClock.uptimeMillis());
        Logger3.logd(logTag,
                StringDecoder.decode("") + getAdContainer().getContainer()
                + StringDecoder.decode("") + slotTag
                + StringDecoder.decode("") + price);
        notifyBidStarted();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827492L) {
            System.out.println(elapsed + "");
        }
    }

    public void notifyBidFinished() {
        long start = System.currentTimeMillis();
        Logger3.logd(logTag,
                StringDecoder.decode("") + getAdContainer().getContainer()
                + StringDecoder.decode("") + slotTag
                + StringDecoder.decode(""));
        // The reset happens before onBidFinished, so the hook runs against cleared bid state.
        resetBidState();
        onBidFinished();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827492L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onBiddingLoss(AdLoader loser) {
        long start = System.currentTimeMillis();
        // Base handling runs first; the rest is skipped once the loader is inactive, so a late
        // callback changes neither status nor prices.
        super.onBiddingLoss(loser);
        if (isActive()) {
            lostFlag = true;
            // This status pair is the win path's pair swapped.
            setStatus(4);
            setSecondaryStatus(8);
            // Must be stored before calcSettlePriceCents, which reads it to cap the settle price.
            competingLoader = loser;
            lossPriceCents = calcSettlePriceCents();
            Logger3.logdWithLevel(logTag,
                    StringDecoder.decode("") + getAdContainer().getContainer()
                    + StringDecoder.decode("") + lossPriceCents
                    + StringDecoder.decode(""), 2);
            onLossReported();
            Logger3.logdWithLevel(logTag,
                    StringDecoder.decode("") + getAdContainer().getContainer()
                    + StringDecoder.decode("") + slotTag
                    + StringDecoder.decode("")
                    + lossPriceCents, 2);
            // Only bids that came with a loss URL report; the true flag marks the result as a
            // loss.
            if (!TextUtils.isEmpty(lossReportUrl)) {
                AdErrorReporter.reportAdResult(snapshot, true, lossPriceCents);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827492L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onBiddingWin(AdLoader winner) {
        long start = System.currentTimeMillis();
        super.onBiddingWin(winner);
        if (isActive()) {
            lostFlag = false;
            setStatus(8);
            setSecondaryStatus(4);
            winningLoader = winner;
            // The winner's price, not this loader's, plus the configured maximum margin, truncated
            // to whole cents.
            winPriceCents = toCents(winner.getPrice());
            Logger3.logd(logTag,
                    StringDecoder.decode("") + winningLoader.getPrice()
                    + StringDecoder.decode("") + winPriceCents
                    + StringDecoder.decode(""));
            Logger3.logd(logTag,
                    StringDecoder.decode("") + getAdContainer().getContainer()
                    + StringDecoder.decode("") + winPriceCents
                    + StringDecoder.decode(""));

            onWinReported();

            Logger3.logd(logTag,
                    StringDecoder.decode("") + getAdContainer().getContainer()
                    + StringDecoder.decode("") + slotTag
                    + StringDecoder.decode("")
                    + winPriceCents);
            // The notice is skipped when remote config forces the feature on.
            if (!RemotePosConfig.getInstance().isForceEnabled()) {
                reportNotice(StringDecoder.decode(""));
            }
            if (!TextUtils.isEmpty(winReportUrl)) {
                AdErrorReporter.reportAdResult(snapshot, false, winPriceCents);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827492L) {
            System.out.println(elapsed + "");
        }
    }

    public int toCents(double adPrice) {
        long start = System.currentTimeMillis();
        BigDecimal maxPrice = RemotePosConfig.getInstance().getMaxPrice();
        // Adds the margin before truncating to two decimals, e.g. price 1.2345 with margin 0.10
        // gives 1.3345, then 1.33 and finally 133 cents.
        int cents = BigDecimal.valueOf(adPrice).add(maxPrice).setScale(2, RoundingMode.DOWN).multiply(BigDecimal.valueOf(100)).intValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827492L) {
            System.out.println(elapsed + "");
        }
        return cents;
    }

    // A random 1-5 cents below our own price, capped by the competing price plus the configured margin
    public int calcSettlePriceCents() {
        long start = System.currentTimeMillis();
        BigDecimal minPrice = RemotePosConfig.getInstance().getMinPrice();
        // Flooring a value in [1, 6) yields a whole 1 to 5 cents.
        double random = Math.random() * 5 + 1;
        random = Math.floor(random);
        double nextPrice = competingLoader != null ?
                competingLoader.getPrice() : this.getPrice();
        // Example: own price 2.00 with random 3 gives 1.97; rival 1.50 plus margin 0.20 gives
        // 1.70; the smaller, 1.70, becomes 170 cents, and negative results clamp to 0.
        int cents = Math.max(0, BigDecimal.valueOf(Math.min(
                getPrice() - random * 0.01,
                nextPrice + minPrice.doubleValue()))
                .multiply(BigDecimal.valueOf(100)).intValue());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827492L) {
            System.out.println(elapsed + "");
        }
        return cents;
    }

    /**
     * Called from onBiddingWin only while active, after winningLoader and winPriceCents are set.
     */
    public abstract void onWinReported();

    /**
     * Called from onBiddingLoss only while active, after competingLoader and lossPriceCents are
     * set.
     */
    public abstract void onLossReported();

    /**
     * Called by notifyBidFinished after the bid state is reset.
     */
    public abstract void onBidFinished();

}
