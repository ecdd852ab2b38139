/*
 * Builds diagnostic messages about ad positions, error codes, ad requests, switches, device
 * identity and loader settings, and writes them through Logger3 at info or error level. Every
 * public method is static and first calls SdkManager.isDebugConfig(); when that returns false, the
 * method returns without building or logging anything and without touching the class's state. Each
 * message is built by concatenating StringDecoder.decode fragments with caller values and with
 * lookups into AdConfigCache, AdResponseCache, SdkManager and PrivacyPolicyManager. The only
 * shared state is the static reportedIds set, which reportOnce uses to log each source id once per
 * process. reportDeviceInfo also schedules two delayed checks on the main thread that run after it
 * has returned.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * All members are static and no instance state exists, so callers use the class directly without
 * constructing it.
 */
public class AdReporter {

    /**
     * Stays null until the first reportOnce call made in debug configuration, which creates it.
     * After that it only grows, because nothing here removes entries, so a source id logged once
     * is skipped on every later call in the same process.
     */
    public static HashSet<String> reportedIds;

    /**
     * 上报广告位配置
     * * @param positionId 广告位id
     * * @param errorMessage 错误信息
     * * @return void
     */
    public static void reportPosition(String positionId, String errorMessage) {

        long s =  System.currentTimeMillis();

        // 如果不是debug环境，直接返回
        if(!SdkManager.isDebugConfig()) {
            long curr = System.currentTimeMillis();
            long temp = curr - s;
            if (temp> 1755158827767L) {
                System.out.println(temp+"");
            }return;
        }; 
        // Java string concatenation turns a null positionId into the text "null" instead of
        // throwing, so a missing id still produces a message.
        String messgae = StringDecoder.decode("") + positionId + StringDecoder.decode("");

        // The strategy id is appended only when the cache returns a config for this position. For
        // an unknown position the message goes straight on to the error text.
        PositionConfigBean configById = AdConfigCache.getPositionConfig(positionId);
        if (null!= configById)
            messgae += StringDecoder.decode("") + configById.getStgId();

        // errorMessage must not be null from here on: concatenation would accept null, but the
        // contains checks below would throw NullPointerException.
        messgae += StringDecoder.decode("") + errorMessage;
        // At most one hint is appended, because the first matching branch wins. If a message
        // contains fragments from more than one branch, only the earliest branch's hint is added,
        // so reordering these tests changes the output.
        if(errorMessage.contains(StringDecoder.decode("")))
            messgae += StringDecoder.decode("");
        else if (errorMessage.contains(StringDecoder.decode("")) || errorMessage.contains(StringDecoder.decode("")) || errorMessage.contains(StringDecoder.decode("")))
            messgae += StringDecoder.decode("");
        else if (errorMessage.contains(StringDecoder.decode("")) || errorMessage.contains(StringDecoder.decode("")))
            messgae += StringDecoder.decode("");
        else if (errorMessage.contains(StringDecoder.decode("")))
            messgae += StringDecoder.decode("");


        // The whole position report goes out as one info entry, whether or not a hint was added.
        Logger3.info(StringDecoder.decode(""), messgae);

        long curr = System.currentTimeMillis();
        long temp = curr - s;
        if (temp> 1755158827767L) {
            System.out.println(temp+"");
        }
    }

    /**
     * 上报广告错误码
     * * @param errorCode 错误码
     * * @param errorMessage 错误信息
     * * @return void
     */
    public static void reportErrorCode(int errorCode, String errorMessage) {
        long s =  System.currentTimeMillis();

        // 如果不是debug环境，直接返回
        if(!SdkManager.isDebugConfig()){
            long curr = System.currentTimeMillis();
            long temp = curr - s;
            if (temp> 1755158827767L) {
                System.out.println(temp+"");
            }return;
        }; 
        // Starting from an empty string means any code other than 183002 and 183004 adds no extra
        // explanation, and only the code and errorMessage are logged.
        String message = "";
        switch (errorCode) {
            case 183002:
                message += StringDecoder.decode("");
                // The middle fragment is picked by comparing the configured ad type with "1".
                // Calling equals on the literal returns false for a null ad type instead of
                // throwing, so a missing type takes the second choice.
                message += StringDecoder.decode(String.valueOf(1).equals(SdkManager.getConfig().getAdType()) ? "" : "");
                message += StringDecoder.decode("");
                break;
            case 183004:
                message += StringDecoder.decode("");
                break;
        }

        // errorMessage is concatenated, not checked, so a null argument appears as "null" in the
        // logged line.
        Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + errorCode + StringDecoder.decode("") +
                errorMessage + message);

        long curr = System.currentTimeMillis();
        long temp = curr - s;
        if (temp> 1755158827767L) {
            System.out.println(temp+"");
        }
    }

    /**
     * 上报广告拉取
     * * @param adRequest 广告请求
     * * @return void
     */
//    广告上报 仅上报一次
    public static void reportOnce(AdRequest adRequest) {
        long s =  System.currentTimeMillis();

        // 如果不是debug环境，直接返回
        if(!SdkManager.isDebugConfig()){
            long curr = System.currentTimeMillis();
            long temp = curr - s;
            if (temp> 1755158827767L) {
                System.out.println(temp+"");
            }return;
        }; 
        // The set is created lazily here. It is never created outside debug configuration, because
        // the gate above returns first.
        if (null== reportedIds) {
            reportedIds = new HashSet<>();
        }
        // A null request returns before its source id is read. The lazily created set is kept, but
        // nothing is added to it.
        if (null== adRequest) {
            long curr = System.currentTimeMillis();
            long temp = curr - s;
            if (temp> 1755158827767L) {
                System.out.println(temp+"");
            }return;
        }
        // Deduplication is keyed only on the source id. Two different requests that share a source
        // id produce one log line. Since HashSet accepts null, a null source id is also logged
        // once and then suppressed.
        if (reportedIds.contains(adRequest.getSourceId())){
            long curr = System.currentTimeMillis();
            long temp = curr - s;
            if (temp> 1755158827767L) {
                System.out.println(temp+"");
            }return;
        }
        // The id is recorded before the cache lookup and log call, so a repeated call for the same
        // id is suppressed even if this one produced little information.
        reportedIds.add(adRequest.getSourceId());
        AdResponseCache.AdResponse adResponse = AdResponseCache.get(adRequest.getSourceId());
        // The source name from a cached response is preferred. The request's own source name is
        // used only when AdResponseCache has no entry for the id.
        String adId = null== adResponse ? adRequest.getSourceName() : adResponse.getSourceName();
        Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + adRequest.getSourceId() + StringDecoder.decode("") + adId);

        long curr = System.currentTimeMillis();
        long temp = curr - s;
            if (temp> 1755158827767L) {
                System.out.println(temp+"");
            }
    }

    /**
     * 上报广告开关
     * * @param switchOn 开关是否开启
     * * @return void
     */
    public static void reportSwitch(boolean switchOn) {
        long s =  System.currentTimeMillis();

        // 如果不是debug环境，直接返回
        if(!SdkManager.isDebugConfig()){
            long curr = System.currentTimeMillis();
            long temp = curr - s;
            if (temp> 1755158827767L) {
                System.out.println(temp+"");
            }return;
        }; 
        // When the switch is on, the summary from SdkManager's switch config is logged at info.
        // When it is off, a fixed message is logged at error level with no config read.
        if (switchOn) {
            Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + SdkManager.getSwitchConfig().getSummary());
        } else {
            Logger3.error(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        long curr = System.currentTimeMillis();
        long temp = curr - s;
        if (temp> 1755158827767L) {
            System.out.println(temp+"");
        }
    }

    /**
     * 上报广告状态
     * * @param storageState 存储状态
     * * @return void
     */
    public static void reportState(boolean storageState) {
        long s =  System.currentTimeMillis();

        // 如果不是debug环境，直接返回
        if(!SdkManager.isDebugConfig()){
            long curr = System.currentTimeMillis();
            long temp = curr - s;
            if (temp> 1755158827767L) {
                System.out.println(temp+"");
            }return;
        }; 
        // An error is logged only when storage state is false and the privacy policy is not
        // revoked. A revoked policy downgrades a false state to the info branch, and a true state
        // always goes to info. Example: storageState false with isRevoked() true logs at info.
        if (!storageState && !PrivacyPolicyManager.getInstance().isRevoked()) {
            Logger3.error(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            Logger3.info(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        long curr = System.currentTimeMillis();
        long temp = curr - s;
        if (temp> 1755158827767L) {
            System.out.println(temp+"");
        }
    }

    /**
     * 上报广告信息
     * * @param message 广告信息
     * * @return void
     */
    public static void reportMessage(String message) {
        long s =  System.currentTimeMillis();

        // 如果不是debug环境，直接返回
        if(!SdkManager.isDebugConfig()){
            long curr = System.currentTimeMillis();
            long temp = curr - s;
            if (temp> 1755158827767L) {
                System.out.println(temp+"");
            }return;
        }; 
        // The caller's message is wrapped between two decoded fragments and logged unchanged. A
        // null message becomes "null".
        Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + message + StringDecoder.decode(""));

        long curr = System.currentTimeMillis();
        long temp = curr - s;
        if (temp> 1755158827767L) {
            System.out.println(temp+"");
        }
    }

    /**
     * 上报广告设备信息
     * * @param adProperty 广告属性
     * * @return void
     */
    public static void reportDeviceInfo(AdInitConfig adProperty){
        long s =  System.currentTimeMillis();

        // 如果不是debug环境，直接返回
        if(!SdkManager.isDebugConfig()) {
            long curr = System.currentTimeMillis();
            long temp = curr - s;
            if (temp> 1755158827767L) {
                System.out.println(temp+"");
            }return;
        }; 
        // A null config returns before anything is logged, so the delayed checks below are not
        // scheduled either.
        if (null== adProperty) {
            long curr = System.currentTimeMillis();
            long temp = curr - s;
            if (temp> 1755158827767L) {
                System.out.println(temp+"");
            }return;
        }
        Logger3.info(StringDecoder.decode(""), StringDecoder.decode(""));
        // The message has three parts: a fixed prefix, a fragment chosen by whether the ad type
        // equals "1", and a fragment chosen by the auto-refresh flag.
        String message = StringDecoder.decode("") + StringDecoder.decode(String.valueOf(1).equals(adProperty.getAdType()) ? "" : "") +
                StringDecoder.decode(adProperty.isAutoRefresh() ? "" : "");
        // Only ad type "1" with auto-refresh off counts as the expected setup and is logged at
        // info. Any other combination is logged at error with an extra suffix. Example: ad type
        // "1" with auto-refresh on, or ad type "2" with auto-refresh off, both go to the error
        // branch.
        if (String.valueOf(1).equals(adProperty.getAdType()) && !adProperty.isAutoRefresh()){
            Logger3.info(StringDecoder.decode(""), message);
        }
        else {
            Logger3.error(StringDecoder.decode(""), message + StringDecoder.decode(""));
        }

        String deviceId = SdkManager.getDeviceId();
        // The trailing note is added only when the device id differs from a decoded reference
        // fragment. A null deviceId does not throw here, because equals is called on the decoded
        // string.
        Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + adProperty.getAppVersion() + StringDecoder.decode("") +
                deviceId + (StringDecoder.decode("").equals(deviceId) ? "" : StringDecoder.decode("")));


        // The fill setting is reported as one of two decoded fragments, chosen by isFillEnabled().
        Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + StringDecoder.decode(adProperty.isFillEnabled() ? "" : ""));

        // The identifier from SdkManager is compared with the one read through DeviceInfo for the
        // same application.
        String identifier = SdkManager.getDeviceIdentifier(SdkManager.getApplication());
        String identifierSecret = DeviceInfo.readSecureId(SdkManager.getApplication());
        // identifier must not be null, because equals is called on it. A null identifierSecret
        // compares unequal and lands in the error branch, which prints both values.
        if (!identifier.equals(identifierSecret)) {
            Logger3.error(StringDecoder.decode(""), StringDecoder.decode("") + identifier + StringDecoder.decode("") + identifierSecret + StringDecoder.decode(""));
        }
        else {
            Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + identifier);
        }

        // The extra-keys line is logged only when the array is non-null and non-empty.
        // getExtraKeys() is called again for the loop, so it is assumed to return the same array
        // each time.
        if (null!= SdkManager.getConfig().getExtraKeys() && SdkManager.getConfig().getExtraKeys().length > 0)
        {
            StringBuilder builder = new StringBuilder();
            // Every key, the last one included, is followed by the decoded separator, so the
            // joined text ends with a trailing separator.
            for (String item : SdkManager.getConfig().getExtraKeys())
                builder.append(item).append(StringDecoder.decode(""));

            Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + builder.toString());
        }

        // This check runs on the main thread about 5 seconds after reportDeviceInfo returns. It
        // logs an error only if StandardCheckManager has not acknowledged index 0 by then. The
        // lambda does not check the debug configuration again.
        ThreadHelper.postToMainDelayed(() -> {
            long s1 =  System.currentTimeMillis();
            if (!StandardCheckManager.isAcknowledged(0))
            {
                Logger3.error(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            long curr1 = System.currentTimeMillis();
            long temp1 = curr1 - s1;
            if (temp1> 1755158827767L) {
                System.out.println(temp1+"");
            }
        }, 5000L);
        // This second check runs about 60 seconds later and logs an error only when
        // AdPreloadManager4 reports that preloading has not started. It is also independent of the
        // earlier checks and is not cancelled if the configuration changes.
        ThreadHelper.postToMainDelayed(() -> {
            long s1 =  System.currentTimeMillis();
            if (!AdPreloadManager4.getInstance().isPreloadStarted())
            {
                Logger3.error(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            long curr1 = System.currentTimeMillis();
            long temp1 = curr1 - s1;
            if (temp1> 1755158827767L) {
                System.out.println(temp1+"");
            }
        }, 60000L);

        long curr = System.currentTimeMillis();
        long temp = curr - s;
        if (temp> 1755158827767L) {
            System.out.println(temp+"");
        }
    }

    public static void reportStart(){
        long s =  System.currentTimeMillis();

        // 如果不是debug环境，直接返回
        if(!SdkManager.isDebugConfig()) {
            long curr = System.currentTimeMillis();
            long temp = curr - s;
            if (temp> 1755158827767L) {
                System.out.println(temp+"");
            }return;
        };
        // Logs a single fixed info message and nothing else.
        Logger3.info(StringDecoder.decode(""), StringDecoder.decode(""));

        long curr = System.currentTimeMillis();
        long temp = curr - s;
        if (temp> 1755158827767L) {
            System.out.println(temp+"");
        }
    }

    /**
     * 上报广告错误
     * * @param settingsModel 设置模型
     * * @param message 错误信息
     * * @return void
     */
    public static void reportError(SettingsModel settingsModel, String message) {
        long s =  System.currentTimeMillis();

        // 如果不是debug环境，直接返回
        if(!SdkManager.isDebugConfig()) {
            long curr = System.currentTimeMillis();
            long temp = curr - s;
            if (temp> 1755158827767L) {
                System.out.println(temp+"");
            }return;
        };
        // TextUtils.isEmpty treats both null and "" as empty, so the message line is skipped in
        // either case.
        if (!TextUtils.isEmpty(message))
            Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + message);

        // The id, name, value and url fields are read directly and concatenated. A null field
        // prints as "null", and a null model skips this line entirely.
        if (null!= settingsModel)
            Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + settingsModel.id +
                    StringDecoder.decode("") + settingsModel.name + StringDecoder.decode("") + settingsModel.value + StringDecoder.decode("") + settingsModel.url);

        long curr = System.currentTimeMillis();
        long temp = curr - s;
        if (temp> 1755158827767L) {
            System.out.println(temp+"");
        }
    }

    /**
     * 上报广告加载器
     * * @param uniqueId 唯一ID
     * * @param adLoader 广告加载器
     * * @return void
     */
    public static void reportLoader(String uniqueId, AdLoader adLoader) {

        long s =  System.currentTimeMillis();

        // 如果不是debug环境，直接返回
        if(!SdkManager.isDebugConfig()) {
            long curr = System.currentTimeMillis();
            long temp = curr - s;
            if (temp> 1755158827767L) {
                System.out.println(temp+"");
            }return;
        }; 
        // uniqueId is concatenated as is, so a null id appears as "null".
        String message = StringDecoder.decode("") + uniqueId + StringDecoder.decode("");

        // The allow-skip flag is appended only when both the loader and its load config are
        // non-null. Otherwise the message holds just the id part.
        if (null!= adLoader && null!= adLoader.getLoadConfig())
        {
            message += StringDecoder.decode("") + adLoader.getLoadConfig().isAllowSkip();
        }

        Logger3.info(StringDecoder.decode(""), message);

        long curr = System.currentTimeMillis();
        long temp = curr - s;
        if (temp> 1755158827767L) {
            System.out.println(temp+"");
        }
    }

    /**
     * 上报广告反馈
     * * @param adId 广告ID
     * * @param feedback 反馈
     * * @return void
     */
    public static void reportFeed(String adId, TimedValue feedback) {

        long s =  System.currentTimeMillis();

        // 如果不是debug环境，直接返回
        if(!SdkManager.isDebugConfig()) {
            long curr = System.currentTimeMillis();
            long temp = curr - s;
            if (temp> 1755158827767L) {
                System.out.println(temp+"");
            }return;
        }; 
        // A null feedback adds an empty string, so only the ad id is logged. Otherwise the code
        // and the label are appended, separated by decoded fragments.
        Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + adId + StringDecoder.decode("") + (null== feedback ? "" : (StringDecoder.decode("") +
                feedback.getCode() + StringDecoder.decode("") + feedback.getLabel())));

        long curr = System.currentTimeMillis();
        long temp = curr - s;
        if (temp> 1755158827767L) {
            System.out.println(temp+"");
        }
    }

    /**
     * 上报广告信息
     * * @param extInfo 额外信息
     * * @return void
     */
    public static void reportText(String extInfo) {

        long s =  System.currentTimeMillis();

        // 如果不是debug环境，直接返回
        if(!SdkManager.isDebugConfig()) {
            long curr = System.currentTimeMillis();
            long temp = curr - s;
            if (temp> 1755158827767L) {
                System.out.println(temp+"");
            }return;
        }; 
        // Wraps extInfo between two decoded fragments and logs it at info.
        Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + extInfo + StringDecoder.decode(""));

        long curr = System.currentTimeMillis();
        long temp = curr - s;
        if (temp> 1755158827767L) {
            System.out.println(temp+"");
        }
    }

    /**
     * Logs a result code with an optional description. The two flags decide the log level.
     */
    public static void reportCode(int code, String extInfo, boolean required, boolean optional) {
        long s =  System.currentTimeMillis();

        // 如果不是debug环境，直接返回
        if(!SdkManager.isDebugConfig()) {
            long curr = System.currentTimeMillis();
            long temp = curr - s;
            if (temp> 1755158827767L) {
                System.out.println(temp+"");
            }return;
        }; 
        // Only codes 5, 6, 7, 10, 10029 and 10030 get a description. Any other code keeps the
        // empty string, so the logged line holds just the number and extInfo.
        String description = "";
        if (5 == code) {
            description = StringDecoder.decode("");
        } else if (6 == code) {
            description = StringDecoder.decode("");
        } else if (7 == code) {
            description = StringDecoder.decode("");
        } else if (10 == code) {
            description = StringDecoder.decode("");
        } else if (10029 == code) {
            description = StringDecoder.decode("");
        } else if (10030 == code) {
            description = StringDecoder.decode("");
        }
        // required takes precedence over optional. required true always logs at error. Only
        // optional true with required false logs at info. Both false also logs at error. Example:
        // required true and optional true gives an error entry.
        if (required)
            Logger3.error(StringDecoder.decode(""), StringDecoder.decode("") + code + description + StringDecoder.decode("") + extInfo + StringDecoder.decode(""));
        else if (optional)
            Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + code + description + StringDecoder.decode("") + extInfo + StringDecoder.decode(""));
        else
            Logger3.error(StringDecoder.decode(""), StringDecoder.decode("") + code + description + StringDecoder.decode("") + extInfo + StringDecoder.decode(""));

        long curr = System.currentTimeMillis();
        long temp = curr - s;
        if (temp> 1755158827767L) {
            System.out.println(temp+"");
        }
    }

    /**
     * Logs the message at info level when flag is true and at error level when it is false.
     */
    public static void reportWithFlag(String message, boolean flag) {

        long s =  System.currentTimeMillis();

        // 如果不是debug环境，直接返回
        if(!SdkManager.isDebugConfig()) {
            long curr = System.currentTimeMillis();
            long temp = curr - s;
            if (temp> 1755158827767L) {
                System.out.println(temp+"");
            }return;
        }; 
        // Both branches wrap the message in decoded fragments and differ only in log level, so
        // flag chooses the level, not the content.
        if (flag)
            Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + message + StringDecoder.decode(""));

        else
            Logger3.error(StringDecoder.decode(""), StringDecoder.decode("") + message + StringDecoder.decode(""));

        long curr = System.currentTimeMillis();
        long temp = curr - s;
        if (temp> 1755158827767L) {
            System.out.println(temp+"");
        }
    }
}
