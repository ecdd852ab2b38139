/*
 * Binds the KsAdSDK library into the ad-source framework. prepare resolves an app id from the init
 * config, falling back to the first entry of an extra list. It then builds an SdkConfig with a
 * custom controller that answers the SDK's device-data questions, and calls init, start and
 * markInitialized in that order. Without an app id it logs an error and returns early, so the SDK
 * stays uninitialized. The other overrides report capabilities: no type is supported, types 1 and
 * 2 count as video, and personalized recommendation is mirrored into both the base class and the
 * SDK.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class KsSdkInitializer extends AdRequest {
    @Override
    public boolean isSupported(int type) {
        long startTime = System.currentTimeMillis(); long endTime;
        long duration;

        endTime = System.currentTimeMillis();
        duration = endTime - startTime;
        if (duration > 1755158832029L) {
            System.out.println(duration + "");
        }
        return false;
    }

    @Override
    public void prepare(final Context context, AdInitConfig config) {
        long startTime = System.currentTimeMillis();
        String str = StringDecoder.encrypt("");
        // These three values become appId, appKey and appWebKey on the builder below.
        String partnerCode = config.getResolvedFallbackId();
        String partnerKey = config.getResolvedDownloadUrl();
        String token = config.getTrackingUrl();
        // Only the first entry of the extra list is used; a null or empty list leaves the id empty
        // and leads to the early return.
        if (TextUtils.isEmpty(partnerCode)) {
            List<String> extras = config.getExtraList(str);
            if (extras != null && extras.size() > 0) {
                partnerCode = extras.get(0);
            }
        }
        // Returning here skips init, start and markInitialized, so this source is never marked
        // ready.
        if (TextUtils.isEmpty(partnerCode)) {
            Logger3.error(null, StringDecoder.encrypt(""));
            {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1755158832028L) {
                    System.out.println(duration + "");
                }
            }
            return;
        }
        // A null key or web key is passed as an empty string; the app name comes from
        // getInterstitialCode and the debug flag from isAutoRefresh.
        SdkConfig sdkConfig = new SdkConfig.Builder().appId(partnerCode).appName(config.getInterstitialCode()).showNotification(true).debug(config.isAutoRefresh()).appKey(partnerKey == null ? "" : partnerKey).appWebKey(token == null ? "" : token).customController(new KsCustomController() {
            // Location and network state are permitted only while AppContext.isAdEnabled() is
            // false; phone state, OAID and installed packages are refused on every call.
            @Override
            public boolean canReadLocation() {
                long startTime = System.currentTimeMillis();
                boolean allowed = !AppContext.isAdEnabled();
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1755158832028L) {
                    System.out.println(duration + "");
                }
                return allowed;
            }

            @Override
            public boolean canUseNetworkState() {
                long startTime = System.currentTimeMillis();
                boolean allowed = !AppContext.isAdEnabled();
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1755158832028L) {
                    System.out.println(duration + "");
                }
                return allowed;
            }

            @Override
            public String getAndroidId() {
                long startTime = System.currentTimeMillis();
                String result = ChannelReader.readAndroidId(context);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1755158832028L) {
                    System.out.println(duration + "");
                }
                return result;
            }

            @Override
            public String getOaid() {
                long startTime = System.currentTimeMillis();
                // The OAID is taken from AppContext's user holder rather than read through the
                // context.
                String result = AppContext.getUserHolder().getOaid();
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1755158832028L) {
                    System.out.println(duration + "");
                }
                return result;
            }

            @Override
            public String getImei() {
                long startTime = System.currentTimeMillis();
                String result = ChannelReader.readImei(context);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1755158832028L) {
                    System.out.println(duration + "");
                }
                return result;
            }

            @Override
            public boolean canUsePhoneState() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1755158832028L) {
                    System.out.println(duration + "");
                }
                return false;
            }

            @Override
            public boolean canUseOaid() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1755158832028L) {
                    System.out.println(duration + "");
                }
                return false;
            }

            @Override
            public boolean canReadInstalledPackages() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1755158832028L) {
                    System.out.println(duration + "");
                }
                return false;
            }
        }).build();
        // init must come before start; markInitialized runs only after both return without
        // throwing.
        KsAdSDK.init(context, sdkConfig);
        KsAdSDK.start();
        markInitialized();
        long endTime = System.currentTimeMillis();
        long duration1 = endTime - startTime;
        if (duration1 > 1755158832029L) {
            System.out.println(duration1 + "");
        }
    }

    @Override
    public void setPersonalRecommend(boolean personalRecommend) {
        long startTime = System.currentTimeMillis();
        // The base state is updated before the SDK, so both hold the same preference.
        super.setPersonalRecommend(personalRecommend);
        KsAdSDK.setPersonalRecommend(personalRecommend);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158832029L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public boolean isVideoAdType(int adType) {
        long startTime = System.currentTimeMillis();
        // Types 1 and 2 match the reward-video and full-screen-video loaders that AdLoaderFactory2
        // builds for those codes.
        boolean result = adType == 1 || adType == 2;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158832029L) {
            System.out.println(duration + "");
        }
        return result;
    }

    @Override
    public String getSourceName() {
        // AdLoaderFactory2 compares a request's source name with its own decoded constant when
        // choosing these loaders.
        long startTime = System.currentTimeMillis();
        String str = StringDecoder.encrypt("");
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158832029L) {
            System.out.println(duration + "");
        }
        return str;
    }
}
