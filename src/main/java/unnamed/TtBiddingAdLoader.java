/*
 * Supplies a bidding token for an ad request by building an ad slot and asking the ad SDK's
 * manager for a token, on top of the behaviour inherited from CsjBiddingAd. getBidPayload drives
 * the slot build, onBidFinished reports the result and ends bidding, and onActivityResume does
 * nothing beyond timing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

@Deprecated
public class TtBiddingAdLoader extends CsjBiddingAd {

    public TtBiddingAdLoader(Context context, AdRequest request, PositionConfigBean.PositionConfigItem item, AdListener2 listener, ViewState state, String posId) {
        super(context, request, item, listener, state, posId);
    }

    /**
     * Always returns 0 whatever width it is given, so the slot asks for an express view 350 wide
     * and 0 high.
     */
    private int logTiming(int expressWidth) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1755158847813L) {
            System.out.println(end - start + "");
        }
        return 0;
    }

    private AdSlot buildAdSlot3() {
        long start = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, logTiming(350))
                .setImageAcceptedSize(640, 320);
        // Bid markup is attached only when bidAdm is non-empty; otherwise the slot is a plain
        // request for one ad.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }

        applyBuilderParams(builder);

        AdSlot result = builder.build();
        long end = System.currentTimeMillis();
        if (end - start > 1755158847813L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    @Override
    public String getBidPayload() {
        long start = System.currentTimeMillis();

        // A fresh slot is built on each call, so the codeId and bidAdm values current at that
        // moment go into the token request.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(
                buildAdSlot3(),
                true,
                2
        );

        long end = System.currentTimeMillis();
        if (end - start > 1755158847813L) {
            System.out.println(end - start + "");
        }
        return biddingToken;
    }

    @Override
    public void onBidFinished() {
        long start = System.currentTimeMillis();
        handleBidResult(StringCrypto.encrypt(""));
        finishBidding();
        long end = System.currentTimeMillis();
        if (end - start > 1755158847813L) {
            System.out.println(end - start + "");
        }
    }

    @Override
    public void onActivityResume(Activity activity) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1755158847813L) {
            System.out.println(end - start + "");
        }
    }
}
