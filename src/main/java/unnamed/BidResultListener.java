/*
 * Failures carry a code and a message; success carries only the price.
 */
package unnamed;

/**
 * 竞价结果的回调：竞价失败（错误码与信息）或成功（出价）。
 */
public interface BidResultListener {
    void onBidFailed(int code, String message);

    void onBidSuccess(double price);
}
