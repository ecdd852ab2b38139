/*
 * Implements the BuyService purchase operations by forwarding each call to an InnerBuyImpl
 * delegate and timing that call with System.currentTimeMillis. The delegate is created in
 * setApplication, so that method must run before any other; until then every forwarding method
 * would throw NullPointerException on the null field. Results and errors reach the caller only
 * through the ResultCallback6 and ResultCallback5 objects it passes. The one exception is
 * getUserId, which returns its value directly. Each method prints the elapsed milliseconds only
 * when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.yao.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

/**
 * 内购代理类
 * 每个方法都会统计调用耗时。
 */
public final class BuyProxy extends BaseAdController2 implements BuyService {

    /**
     * Null until setApplication runs. Each later setApplication call replaces it with a new
     * instance built from the given Application.
     */
    private InnerBuyImpl delegate;

    @Override
    public void consumePurchase(String orderId) {
        // Wall-clock time, so a system clock adjustment during the call can make cost inaccurate
        // or negative.
        long startTime = System.currentTimeMillis();
        delegate.setUserId(orderId);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158832506L) {
            // The printed text is the millisecond count followed by "ms)"; for example, a cost of
            // 12 prints "12ms)".
            System.out.println(cost + "ms)");
        }
    }

    @Override
    public void queryPurchases(@FunctionInnerBuy.CommodityType String type, ResultCallback6<JSONArray> callback, ResultCallback5 errorCallback) {
        long startTime = System.currentTimeMillis();
        // Only the time until queryOrders returns is measured. If the delegate invokes callback or
        // errorCallback later, that work falls outside cost.
        delegate.queryOrders(type, callback, errorCallback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158832506L) {
            System.out.println(cost + "ms)");
        }
    }

    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        // The result is held in a local so the timing can finish before it is returned.
        String userId = delegate.getUserId();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158832506L) {
            System.out.println(cost + "ms)");
        }
        return userId;
    }

    @Override
    public void queryOrderToken(String productId, ResultCallback6<String> callback, ResultCallback5 errorCallback) {
        long startTime = System.currentTimeMillis();
        // The product id is handed to the delegate's verifyBindCode, and the token string arrives
        // through callback.
        delegate.verifyBindCode(productId, callback, errorCallback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158832506L) {
            System.out.println(cost + "ms)");
        }
    }

    @Override
    public void queryHistory(ResultCallback6<JSONArray> callback, ResultCallback5 errorCallback) {
        long startTime = System.currentTimeMillis();
        delegate.fetchOrders(callback, errorCallback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158832506L) {
            System.out.println(cost + "ms)");
        }
    }

    @Override
    public void purchaseItem(FunctionInnerBuy.PurchaseParams purchaseParams,
                             ResultCallback6<FunctionInnerBuy.PurchaseResult> callback,
                             ResultCallback5 errorCallback) {
        long startTime = System.currentTimeMillis();
        delegate.buyProduct(purchaseParams, callback, errorCallback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158832506L) {
            System.out.println(cost + "ms)");
        }
    }
    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        // The base class receives the application before the delegate is constructed, and the
        // measured cost covers both steps.
        super.setApplication(application);
        this.delegate = new InnerBuyImpl(application);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158832506L) {
            System.out.println(cost + "ms)");
        }
    }

    @Override
    public void queryProducts(ResultCallback6<JSONArray> callback, ResultCallback5 errorCallback) {
        long startTime = System.currentTimeMillis();
        delegate.queryAllOrders(callback, errorCallback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158832506L) {
            System.out.println(cost + "ms)");
        }
    }

    @Override
    public void subscribe(FunctionInnerBuy.PurchaseParams purchaseParams,
                          ResultCallback6<FunctionInnerBuy.PurchaseResult> callback,
                          ResultCallback5 errorCallback) {
        long startTime = System.currentTimeMillis();
        // subscribe takes the same parameters as purchaseItem but goes to a different delegate
        // method, payCurrentActivity instead of buyProduct.
        delegate.payCurrentActivity(purchaseParams, callback, errorCallback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158832506L) {
            System.out.println(cost + "ms)");
        }
    }

    @Override
    public void queryOrderStatus(String orderId,
                                 ResultCallback6<FunctionInnerBuy.OrderStatus> callback,
                                 ResultCallback5 errorCallback) {
        long startTime = System.currentTimeMillis();
        delegate.queryOrderStatus(orderId, callback, errorCallback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158832506L) {
            System.out.println(cost + "ms)");
        }
    }

    @Override
    public void queryBalance(ResultCallback6<FunctionInnerBuy.VipStatus> callback) {
        long startTime = System.currentTimeMillis();
        // Only a success callback is passed; this path has no error callback.
        delegate.queryVipStatus(callback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158832506L) {
            System.out.println(cost + "ms)");
        }
    }

    @Override
    public void launchPurchase(Activity activity,
                               int requestCode,
                               FunctionInnerBuy.PurchaseParams purchaseParams,
                               ResultCallback6<FunctionInnerBuy.PurchaseResult> callback,
                               ResultCallback5 errorCallback) {
        long startTime = System.currentTimeMillis();
        // The Activity and requestCode pass through unchanged together with the purchase
        // parameters.
        delegate.payWithType(activity, requestCode, purchaseParams, callback, errorCallback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158832506L) {
            System.out.println(cost + "ms)");
        }
    }
}
