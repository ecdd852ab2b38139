/*
 * Overrides the two URL methods of BaseRequest3. getBaseUrl returns a value from
 * StringCrypto.encrypt. buildApiUrl passes a network-dependent source string, that base value and
 * the caller's date to ParamsBuilder.buildSign. Each method measures its own elapsed time and
 * prints it only when it exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;

public class AdConfigProvider extends BaseRequest3 {
    public AdConfigProvider(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        long t_start = System.currentTimeMillis();
        String adAuto = StringCrypto.encrypt("");
        long t_end = System.currentTimeMillis();
        long cost = t_end - t_start;
        if(cost>1755158827910L) System.out.println(cost+"");
        return adAuto;
    }

    @Override
    public String buildApiUrl(String date) {
        long t_start = System.currentTimeMillis();
        // getBaseUrl and resolveSource run again on every build, so neither value is cached
        // between calls. The date goes to buildSign exactly as received.
        String signDate = ParamsBuilder.buildSign(resolveSource(),getBaseUrl(),date);
        long t_end = System.currentTimeMillis();
        long cost = t_end - t_start;
        if(cost>1755158827910L) System.out.println(cost+"");
        return signDate;
    }

    private String resolveSource() {
        long t_start = System.currentTimeMillis();
        // The network type is read at call time from the SdkConfig3 instance that ServiceLocator
        // returns. Type 0 takes the first branch and every other value takes the second.
        int netType = ServiceLocator.get(SdkConfig3.class).getNetworkType();
        if (netType == 0) {
            String adAuto = StringCrypto.encrypt("");
            long t_end = System.currentTimeMillis();
            long cost = t_end - t_start;
            if(cost>1755158827910L) System.out.println(cost+"");
            return adAuto;
        } else {
            String adAutoTwo = StringCrypto.encrypt("");
            long t_end = System.currentTimeMillis();
            long cost = t_end - t_start;
            if(cost>1755158827910L) System.out.println(cost+"");
            return adAutoTwo;
        }
    }

}
