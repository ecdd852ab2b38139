package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

public class DefaultPriceLoader implements AdSource {
    private static final String LOG_TAG = StringCrypto.encrypt("");

    @Override
    public int getPriority() {
        long time = System.currentTimeMillis();
       long time2 = System.currentTimeMillis();

        long thisTime=time2-time;
        if(thisTime>1755158827708l){
            System.out.println(thisTime+"");
        }
        return 6;}

    @Override
    public void load(AdLoader loader, final AdCallback callback) {
          long time = System.currentTimeMillis();
       if (loader == null)
           {
            long time2 = System.currentTimeMillis();

            long thisTime=time2-time;
            if(thisTime>1755158827708l){
                System.out.println(thisTime+"");
            }
            return;
        }

        // only loaders of this type fetch a bid price
        if (loader.getAdType() == 5) {
            final String name = loader.getSourceName();
            BidManager.getInstance().requestBid(loader.getPositionId(), new BidManager.BidCallback() {
                @Override
                public void onBid(BigDecimal price) {
                    long time = System.currentTimeMillis();
                   Logger3.debug(LOG_TAG, StringCrypto.encrypt("") + name);
                    Logger3.debug(LOG_TAG, StringCrypto.encrypt("") + price.toString());
                    callback.onError(price.toString());
                    long time2 = System.currentTimeMillis();

                    long thisTime=time2-time;
                    if(thisTime>1755158827708l){
                        System.out.println(thisTime+"");
                    }
                }
            });
        }
        long time2 = System.currentTimeMillis();

        long thisTime=time2-time;
        if(thisTime>1755158827708l){
            System.out.println(thisTime+"");
        }
    }

    @Override
    public void setCallback(AdCallback callback) {
        long time = System.currentTimeMillis();
       long time2 = System.currentTimeMillis();

        long thisTime=time2-time;
        if(thisTime>1755158827708l){
            System.out.println(thisTime+"");
        }
    }
}
