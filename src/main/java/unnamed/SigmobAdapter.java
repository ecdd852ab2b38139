/*
 * Initializes the Sigmob WindAds SDK from an AdInitConfig. prepare reads the app id from
 * getResolvedClickUrl and the app key from getResolvedTitleText, falling back to the first two
 * entries of an extra list when either is empty. It stores both for the getters, and logs an error
 * and returns without initializing if either is still empty. Otherwise it starts the SDK with a
 * controller that denies phone-state and app-list use but supplies IMEI and OAID, then calls
 * markInitialized.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.WindCustomController;

import java.util.List;

public class SigmobAdapter extends AdRequest {

    private String appId;
    private String appKey;
    public static final String TAG = StringCrypto.encrypt("");

    /**
     * Null before prepare runs; after prepare it holds whatever was resolved, even an empty value
     * from a failed initialization.
     */
    public String getAppId(){
        String appId;
        long startTime = System.currentTimeMillis();
            appId = this.appId;
            long time = System.currentTimeMillis() - startTime;
            if (time>1755158839208L) System.out.println(time+"");
            return appId;
    }

    public String getAppKey(){
        String appKey;
        long startTime = System.currentTimeMillis();
            appKey = this.appKey;
            long time = System.currentTimeMillis() - startTime;
            if (time>1755158839208L) System.out.println(time+"");
            return appKey;
    }

    // 检查 SDK 是否支持指定的广告类型
    @Override
    public boolean isSupported(int adType) {
        // Reports false for every adType, whatever the value.
        boolean a;
            long start = System.currentTimeMillis();
            a=false;
            long time = System.currentTimeMillis() - start;
            if (time>1755158839208L) System.out.println(time+"");
            return a;
    }

    // 初始化 Sigmob SDK
    @Override
    public void prepare(final Context context, AdInitConfig adConfig) {
        long startTime = System.currentTimeMillis();
            String extraKey = StringCrypto.encrypt("");
            String appId = adConfig.getResolvedClickUrl();
            String appKey = adConfig.getResolvedTitleText();
            if(TextUtils.isEmpty(appId)||TextUtils.isEmpty(appKey)){
                List<String> gromoreExtra = adConfig.getExtraList(extraKey);
                // The fallback needs at least two entries and replaces both values, even if only
                // one was empty. For example, appId "x", appKey "" and list ["a","b"] gives appId
                // "a" and appKey "b". A one-entry or null list leaves both unchanged.
                if(gromoreExtra!=null&&gromoreExtra.size()>1){
                    appId=gromoreExtra.get(0);
                    appKey=gromoreExtra.get(1);
                }
            }
            // Stored before validation, so the getters reflect the attempted values even when the
            // check below rejects them.
            this.appId=appId;
            this.appKey=appKey;

            // Empty id or key ends here, so markInitialized is never called and the SDK is never
            // started.
            if(TextUtils.isEmpty(appId)||TextUtils.isEmpty(appKey)){
                Logger3.error(null,StringCrypto.encrypt(""));
                long time = System.currentTimeMillis() - startTime;
                if (time>1755158839208L) System.out.println(time+"");
                return;
            }
            WindAds ads = WindAds.sharedAds();
            WindAdOptions options = new WindAdOptions(appId, appKey);
            options.setCustomController(new WindCustomController() {
                @Override
                public boolean isCanUsePhoneState() {
                        long start = System.currentTimeMillis();
                        // The SDK is told it may not read phone state itself, so it relies on
                        // getDevImei for the IMEI.
                        boolean b=false;
                        long time = System.currentTimeMillis() - start;
                        if (time>1755158839208L) System.out.println(time+"");
                        return b;
                }
                @Override
                public String getDevImei() {
                        long start = System.currentTimeMillis();
                        String str=DeviceInfo.getImei(context);
                        long time = System.currentTimeMillis() - start;
                        if (time>1755158839208L) System.out.println(time+"");
                        return str;
                }
                @Override
                public boolean isCanUseAppList() {
                        long start = System.currentTimeMillis();
                        boolean b=false;
                        long time = System.currentTimeMillis() - start;
                        if (time>1755158839208L) System.out.println(time+"");
                        return b;
                }
                @Override
                public String getDevOaid() {
                        long start = System.currentTimeMillis();
                        // The OAID comes from the shared user holder at the moment the SDK asks,
                        // not when prepare runs.
                        String str=SdkManager.getUserHolder().getOaid();
                        long time = System.currentTimeMillis() - start;
                        if (time>1755158839208L) System.out.println(time+"");
                        return str;
                }
            });
            ads.startWithOptions(context, options);
            // Reached only after startWithOptions returns without throwing.
            markInitialized();
            Logger3.info(null,getSourceName()+StringCrypto.encrypt("")+appId+StringCrypto.encrypt("")+appKey);

            long time = System.currentTimeMillis() - startTime;
            if (time>1755158839208L) System.out.println(time+"");
            return ;
    }

    // 获取 SDK 名称
    @Override
    public String getSourceName() {
        String str;
        long startTime = System.currentTimeMillis();
            str=StringCrypto.encrypt("");
            long time = System.currentTimeMillis() - startTime;
            if (time>1755158839208L) System.out.println(time+"");
            return str;
    }

    // 检查给定的广告类型是否为视频类型
    @Override
    public boolean isVideoAdType(int adType) {
        boolean a;
            long start = System.currentTimeMillis();
            // True only for adType 2 or 3; every other value, including negatives, gives false.
            a=adType == 2 || adType ==3 ;
            long time = System.currentTimeMillis() - start;
            if (time>1755158839208L) System.out.println(time+"");
            return a;
    }
}
