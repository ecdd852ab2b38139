/*
 * Ad source that, for loaders of one ad type, asks BidManager for a bid price on the loader's
 * position and passes that price, as a string, to the callback given to load. Null loaders and
 * loaders of other types get no callback from this class.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

public class DefaultPriceLoader implements AdSource {
    private static final String LOG_TAG = StringCrypto.encrypt("");

    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
       long endTime = System.currentTimeMillis();

        long elapsed=endTime-startTime;
        if(elapsed>1755158827708l){
            System.out.println(elapsed+"");
        }
        // Returns the fixed priority 6 on every call.
        return 6;}

    @Override
    public void load(AdLoader loader, final AdCallback callback) {
          long startTime = System.currentTimeMillis();
       // A null loader returns at once without touching the callback.
       if (loader == null)
           {
            long endTime = System.currentTimeMillis();

            long elapsed=endTime-startTime;
            if(elapsed>1755158827708l){
                System.out.println(elapsed+"");
            }
            return;
        }

        // only loaders of this type fetch a bid price
        if (loader.getAdType() == 5) {
            // Copied into a final local so the anonymous callback can log it when the price
            // arrives.
            final String name = loader.getSourceName();
            BidManager.getInstance().requestBid(loader.getPositionId(), new BidManager.BidCallback() {
                @Override
                public void onBid(BigDecimal price) {
                    long startTime = System.currentTimeMillis();
                   Logger3.debug(LOG_TAG, StringCrypto.encrypt("") + name);
                    Logger3.debug(LOG_TAG, StringCrypto.encrypt("") + price.toString());
                    // The price string is delivered through the callback's onError method, the
                    // only callback call in this class.
                    callback.onError(price.toString());
                    long endTime = System.currentTimeMillis();

                    long elapsed=endTime-startTime;
                    if(elapsed>1755158827708l){
                        System.out.println(elapsed+"");
                    }
                }
            });
        }
        long endTime = System.currentTimeMillis();

        long elapsed=endTime-startTime;
        if(elapsed>1755158827708l){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void setCallback(AdCallback callback) {
        // Keeps no reference to the given callback; load uses the callback passed with each call.
        long startTime = System.currentTimeMillis();
       long endTime = System.currentTimeMillis();

        long elapsed=endTime-startTime;
        if(elapsed>1755158827708l){
            System.out.println(elapsed+"");
        }
    }
}
