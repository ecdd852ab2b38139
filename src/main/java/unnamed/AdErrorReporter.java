/*
 * Builds telemetry events about ad positions, ad lifecycle steps, network requests and error
 * codes, and hands each finished event to EventUploader. The public static report methods fill a
 * JSONObject from an AdPositionSnapshot, a NetworkResult or plain arguments, using shared helpers
 * for the common field groups. They then pass it to the singleton's postEvent or enqueueEvent.
 * Both of those go through runOnBackground, and buildEventJson prefixes every body with device
 * parameters captured once when the singleton was created, plus network type, city and a
 * timestamp. postEvent also schedules a main-thread callback to AdServiceLocator for two event
 * names. The static codeMessages table is read only by the known-error filter in
 * reportAdWithCheck.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.blankj.utilcode.util.JsonUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.base.beans.UserInfo;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 负责处理SDK事件上报和数据采集的中心模块。
 */
public class AdErrorReporter {

    /** 日志Tag */
    public static String logTag = StringDecoder.encrypt("");

    // 已知错误码与其对应的错误信息
    private static final Map<Integer, String> codeMessages = new HashMap<>();
    static {
        // 初始化错误码与消息的映射
        codeMessages.put(310001, StringDecoder.encrypt(""));
        // Each entry maps an error code to the message text that counts as known for it.
        // isKnownErrorMessage treats an empty message as matching any message for that code. It
        // treats a message containing the separator as a list of alternatives, so the table can
        // hold several accepted texts per code. Codes absent from the map are never known.
        codeMessages.put(40021, StringDecoder.encrypt(""));
        codeMessages.put(40006, StringDecoder.encrypt(""));
        codeMessages.put(40004, StringDecoder.encrypt(""));
        codeMessages.put(40003, StringDecoder.encrypt(""));
        codeMessages.put(20001, StringDecoder.encrypt(""));
        codeMessages.put(6000, StringDecoder.encrypt(""));
        codeMessages.put(5004, StringDecoder.encrypt(""));
        codeMessages.put(200, "");
    }

    /**
     * Built once by the private constructor and wrapped as unmodifiable. Every event root in
     * buildEventJson starts as a copy of this map, so screen size, app version and the other
     * device fields reflect the moment the singleton was created, not the moment an event is sent.
     */
    private final Map<String, Object> commonParams; // 通用参数

    /**
     * 构造函数
     */
    private AdErrorReporter() {
        // Runs on whichever thread first triggers InstanceHolder initialization.
        // SdkManager.getApplication() must already return the application context at that point,
        // because buildCommonParams calls methods on it directly for the package manager,
        // resources and system services.
        commonParams = buildCommonParams();
    }

    /**
     * 构建通用参数
     */
    private Map<String, Object> buildCommonParams() {
        long startTime = System.currentTimeMillis();
        // Plain HashMap filled on a single thread, then frozen at the end. Several values are
        // deliberately stored under two different keys, so later consumers can read either name.
        Map<String, Object> paramsMap = new HashMap<>();

        paramsMap.put(StringDecoder.encrypt(""), StringDecoder.encrypt(""));
        paramsMap.put(StringDecoder.encrypt(""), StringDecoder.encrypt(""));

        // A null release string is replaced by a constant so the key is always present. The same
        // value goes under two keys.
        paramsMap.put(StringDecoder.encrypt(""), Build.VERSION.RELEASE == null ? StringDecoder.encrypt("") : Build.VERSION.RELEASE);
        paramsMap.put(StringDecoder.encrypt(""), Build.VERSION.RELEASE == null ? StringDecoder.encrypt("") : Build.VERSION.RELEASE);

        // Manufacturer/brand resolution is delegated to DeviceReportUtils and stored under two
        // keys. Build.BRAND is then stored raw under a third key, so the resolved and raw values
        // can differ.
        paramsMap.put(StringDecoder.encrypt(""), DeviceReportUtils.resolveManufacturerBrand());
        paramsMap.put(StringDecoder.encrypt(""), DeviceReportUtils.resolveManufacturerBrand());
        paramsMap.put(StringDecoder.encrypt(""), Build.BRAND);

        // An empty or null model gets constant placeholders. Otherwise the model is trimmed before
        // storing, so a model reported as " ABC-1 " is sent as "ABC-1" under both keys.
        String deviceModel = Build.MODEL;
        if (TextUtils.isEmpty(deviceModel)) {
            paramsMap.put(StringDecoder.encrypt(""), StringDecoder.encrypt(""));
            paramsMap.put(StringDecoder.encrypt(""), StringDecoder.encrypt(""));
        } else {
            paramsMap.put(StringDecoder.encrypt(""), deviceModel.trim());
            paramsMap.put(StringDecoder.encrypt(""), deviceModel.trim());
        }

        // Looks up the host app's own package. Any failure, including NameNotFoundException, is
        // swallowed and leaves all three version keys absent rather than aborting singleton
        // construction.
        try {
            PackageInfo pkgInfo = SdkManager.getApplication().getPackageManager()
                    .getPackageInfo(SdkManager.getApplication().getPackageName(), 0);
            paramsMap.put(StringDecoder.encrypt(""), pkgInfo.versionName);
            // versionCode is stored as an int while versionName is stored as a String, so the two
            // version keys carry different JSON types.
            paramsMap.put(StringDecoder.encrypt(""), pkgInfo.versionCode);
            paramsMap.put(StringDecoder.encrypt(""), pkgInfo.versionName);
        } catch (Exception ignored) {
            // 忽略异常
        }

        // DisplayMetrics size is the starting value. It stays in place when the API level is below
        // 17, and it is what the catch block stores if the WindowManager path throws.
        DisplayMetrics dm = SdkManager.getApplication().getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        try {
            // The service name comes from StringDecoder. If the lookup yields null,
            // getDefaultDisplay throws a NullPointerException, and the catch stores the unrotated
            // DisplayMetrics size instead.
            Display display = ((WindowManager) SdkManager.getApplication()
                    .getSystemService(StringDecoder.encrypt(""))).getDefaultDisplay();

            // Rotation is read before the size so that both selections below use the same
            // orientation value.
            int rotation = display.getRotation();
            // getRealSize exists only from API 17 on. It reports the full physical display,
            // including areas that DisplayMetrics can leave out, so on newer devices it replaces
            // the DisplayMetrics numbers.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point realSize = new Point();
                display.getRealSize(realSize);
                screenWidth = realSize.x;
                screenHeight = realSize.y;
            }

            // Both DeviceReportUtils helpers receive the rotation together with width and height
            // and pick one of the two sizes, split on whether the rotation is 0 or 2. Each result
            // goes under two keys, giving orientation-aware dimensions rather than the raw pair.
            paramsMap.put(StringDecoder.encrypt(""), DeviceReportUtils.selectIfModeNotZeroOrTwo(rotation, screenWidth, screenHeight));
            paramsMap.put(StringDecoder.encrypt(""), DeviceReportUtils.selectIfModeZeroOrTwo(rotation, screenWidth, screenHeight));
            paramsMap.put(StringDecoder.encrypt(""), DeviceReportUtils.selectIfModeNotZeroOrTwo(rotation, screenWidth, screenHeight));
            paramsMap.put(StringDecoder.encrypt(""), DeviceReportUtils.selectIfModeZeroOrTwo(rotation, screenWidth, screenHeight));
        } catch (Exception ignored) {
            // 异常时回退
            paramsMap.put(StringDecoder.encrypt(""), screenWidth);
            paramsMap.put(StringDecoder.encrypt(""), screenHeight);
            paramsMap.put(StringDecoder.encrypt(""), screenWidth);
            paramsMap.put(StringDecoder.encrypt(""), screenHeight);
        }

        // Channel is read once here, so a channel set on SdkManager after the singleton exists is
        // not reflected in later events.
        paramsMap.put(StringDecoder.encrypt(""), SdkManager.getChannel());
        paramsMap.put(StringDecoder.encrypt(""), 31002);
        paramsMap.put(StringDecoder.encrypt(""), StringDecoder.encrypt(""));
        paramsMap.put(StringDecoder.encrypt(""), StringDecoder.encrypt(""));
        paramsMap.put(StringDecoder.encrypt(""), StringDecoder.encrypt(""));

        // Frozen so the shared map can't be changed after construction. buildEventJson copies it
        // into a fresh JSONObject for each event instead of writing into it.
        Map<String, Object> result = Collections.unmodifiableMap(paramsMap);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827631L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    /**
     * 在主线程调用时交给后台执行，否则直接执行
     */
    private static void runOnBackground(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        // Only the main thread is detected: myLooper must be non-null and equal to the main
        // looper. Calls from any other thread, including threads without a Looper, run
        // synchronously on the caller. When a report lambda is already running off the main
        // thread, the nested runOnBackground inside postEvent or enqueueEvent executes inline.
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            // Main-thread callers hand the work to MainThreadExecutor instead of running JSON
            // building and recording on the UI thread.
            MainThreadExecutor.execute(runnable);
        } else {
            runnable.run();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827631L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 构建完整事件并交给上传器记录
     */
    private void sendEvent(String eventName, JSONObject body) {
        long startTime = System.currentTimeMillis();
        JSONObject fullEvent;
        try {
            // Building and recording share one try block. A JSONException from buildEventJson
            // drops the event entirely, which differs from handleEvent; handleEvent falls back to
            // recording the raw body.
            fullEvent = buildEventJson(eventName, body);
            // The uploader instance is fetched with the application context on every event, not
            // cached in this class.
            EventUploader.getInstance(SdkManager.getApplication()).recordEvent(eventName, fullEvent);
        } catch (JSONException ignored) {
            // ignore JSON exceptions
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827632L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 公开接口：异步上报事件。
     */
    public void enqueueEvent(String eventName, JSONObject body) {
        long startTime = System.currentTimeMillis();
        // The lambda captures the caller's body instance rather than a copy. Any change the caller
        // makes to it before the work runs is visible to buildEventJson. This path never triggers
        // the AdServiceLocator callback.
        runOnBackground(() -> sendEvent(eventName, body));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827631L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 公开接口：发送事件，并对特定事件额外通知。
     */
    public void postEvent(String eventName, JSONObject body) {
        long startTime = System.currentTimeMillis();
        // Same threading as enqueueEvent, but routed to handleEvent. handleEvent still records the
        // event when merging fails and may notify AdServiceLocator on the main thread.
        runOnBackground(() -> handleEvent(body, eventName));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827631L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 事件的核心处理逻辑
     */
    private void handleEvent(JSONObject body, String eventName) {
        long startTime = System.currentTimeMillis();
        JSONObject fullBody;
        try {
            // If merging throws, the unmerged body is recorded on its own, without the common
            // device parameters, network type, city or timestamp.
            fullBody = buildEventJson(eventName, body);
        } catch (JSONException e) {
            fullBody = body;
        }

        // Recording happens on the current thread before the main-thread callback is scheduled.
        // The uploader therefore always receives the event first, whatever the callback does.
        EventUploader.getInstance(SdkManager.getApplication()).recordEvent(eventName, fullBody);
        // A separate local is needed because fullBody is assigned in two branches, and a lambda
        // may capture only effectively final locals.
        JSONObject finalFullBody = fullBody;

        // The event-name check and any AdServiceLocator call run on the main thread. Only two
        // event names trigger onResult; every other event just completes here.
        ThreadHelper.runOnMainThread(() -> {
            long startTime1 = System.currentTimeMillis();
            // eventName must be non-null, or this equals call throws on the main thread after the
            // event has already been recorded.
            if(eventName.equals(StringDecoder.encrypt(""))||eventName.equals(StringDecoder.encrypt("")))
                AdServiceLocator.getInstance().onResult(SdkManager.getApplication(), eventName, finalFullBody);
            long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1755158827632L) {
                System.out.println((endTime1 - startTime1) + "");
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827632L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 构建完整的事件 JSON 对象
     */
    private JSONObject buildEventJson(String eventName, JSONObject body) throws JSONException {
        long startTime = System.currentTimeMillis();
        // The JSONObject(Map) constructor copies commonParams, so the puts below never touch the
        // shared frozen map.
        JSONObject root = new JSONObject(commonParams);

        // The network type name is fetched once and reused for three separate keys, so they can't
        // disagree within one event.
        String netType = NetworkTypeHelper.getNetworkName(SdkManager.getApplication());
        root.put(StringDecoder.encrypt(""), netType);
        // A null UserInfo gives a null city. JSONObject.put with a null value removes the key, so
        // the city is simply absent rather than stored as null. getService itself is assumed to
        // return a service here.
        UserInfo userInfo = ServiceLocator.getService(UserService.class).getUserInfo();
        String currentCity = userInfo != null ? userInfo.getCurrentCity() : null;
        root.put(StringDecoder.encrypt(""), currentCity);
        // Timestamp.toString yields the local-time form yyyy-mm-dd hh:mm:ss.fffffffff for the
        // moment the event is built, not the moment it was first reported.
        root.put(StringDecoder.encrypt(""), new Timestamp(System.currentTimeMillis()).toString());

        // Body fields are merged after the common ones and before the three puts below. Those
        // three keys therefore always end with the values written here, whatever the body
        // contains.
        DeviceReportUtils.copyJson(body, root);

        // Stores whether the network type equals one specific name. This call requires
        // getNetworkName to return non-null.
        root.put(StringDecoder.encrypt(""), netType.equals(StringDecoder.encrypt("")));
        root.put(StringDecoder.encrypt(""), netType);
        root.put(StringDecoder.encrypt(""), true);

        // Debug logging only. Event names with a certain prefix log just the caller's raw body,
        // and all others log the fully merged root. Neither choice changes what is returned.
        if (SdkManager.isDebugConfig()) {
            JSONObject logContainer = new JSONObject();
            if (eventName.startsWith(StringDecoder.encrypt(""))) {
                logContainer.put(eventName, body);
            } else {
                logContainer.put(eventName, root);
            }
            Logger3.debug(logTag, JsonUtils.formatJson(logContainer.toString()));
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827631L) {
            System.out.println((endTime - startTime) + "");
        }
        return root;
    }

    /**
     * 获取会话ID
     */
    public static String getSessionId() {
        long startTime = System.currentTimeMillis();
        // Each call asks IdGenerator for a value; nothing is cached or stored in this class.
        String result = IdGenerator.newId();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827630L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    /**
     * 上报自定义JSON事件
     */
    public static void reportJson(String eventName, JSONObject data) {
        long startTime = System.currentTimeMillis();
        // Static shortcut to enqueueEvent. It therefore never notifies AdServiceLocator, and a
        // merge failure drops the event.
        getInstance().enqueueEvent(eventName, data);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827631L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 上报错误码与错误信息
     */
    public static void reportCodeMessage(int code, String message) {
        long startTime = System.currentTimeMillis();
        // The two-field body is built off the main thread. reportJson then goes through
        // enqueueEvent, whose own runOnBackground runs inline because this lambda is already off
        // the main thread.
        runOnBackground(() -> {
            long startTime1 = System.currentTimeMillis();
            JSONObject json = new JSONObject();
            try {
                // Code is stored as an int. A null message removes its key rather than storing
                // null.
                json.put(StringDecoder.encrypt(""), code);
                json.put(StringDecoder.encrypt(""), message);
                reportJson(StringDecoder.encrypt(""), json);
            } catch (JSONException ignored) {
                // 忽略异常
            }
            long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1755158827632L) {
                System.out.println((endTime1 - startTime1) + "");
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827631L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 实例持有者，实现单例模式
     */
    public static class InstanceHolder {
        /**
         * Initialization-on-demand holder. The JVM initializes InstanceHolder once, on first
         * access and under class-initialization locking, so buildCommonParams runs exactly once
         * even if several threads request the instance at the same time.
         */
        private static final AdErrorReporter INSTANCE = new AdErrorReporter();

        /**
         * Private constructor so the holder can't be instantiated; it exists only to hold
         * INSTANCE.
         */
        private InstanceHolder() {}

        /**
         * 获取单例实例
         */
        public static AdErrorReporter getInstance() {
            long startTime = System.currentTimeMillis();
            AdErrorReporter result = INSTANCE;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1755158827629L) {
                System.out.println((endTime - startTime) + "");
            }
            return result;
        }
    }

    /**
     * 获取全局唯一实例
     */
    public static AdErrorReporter getInstance() {
        long startTime = System.currentTimeMillis();
        // All static report methods reach the singleton through this call, which forces holder
        // initialization on first use.
        AdErrorReporter result = AdErrorReporter.InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827630L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    /**
     * 上报广告失败事件
     */
    public static void reportWithCode(AdPositionSnapshot fullFeedAd, int errorCode) {
        long startTime = System.currentTimeMillis();
        // Passes a null message, which the isEmpty check in reportWithMessage turns into an absent
        // message key.
        reportWithMessage(fullFeedAd, errorCode, null);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827630L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 上报广告失败事件（带自定义错误信息）
     */
    public static void reportWithMessage(AdPositionSnapshot fullFeedAd, int errorCode, String errorMessage) {
        long startTime = System.currentTimeMillis();
        // The null check runs on the caller's thread before anything is scheduled. A missing
        // snapshot only produces a warning log and no event.
        if (fullFeedAd == null) {
            Logger3.warn(StringDecoder.encrypt(""), StringDecoder.encrypt(""));
            long endTime0 = System.currentTimeMillis();
            if (endTime0 - startTime > 1755158827630L) {
                System.out.println((endTime0 - startTime) + "");
            }
            return;
        }

        runOnBackground(() -> {
            long startTime1 = System.currentTimeMillis();
            // Debug log of the snapshot description, written before the body is built, so it
            // appears even if building later fails.
            Logger3.debug(StringDecoder.encrypt(""), StringDecoder.encrypt("") + fullFeedAd.getDescription2() + StringDecoder.encrypt(""));
            JSONObject logInfo = new JSONObject();
            try {
                // Common ad fields go in first. The event-specific puts that follow overwrite any
                // equal key, and putExtraData runs last so the snapshot's own extra JSON is merged
                // after everything else.
                putAdFields(fullFeedAd, logInfo);
                logInfo.put(StringDecoder.encrypt(""), fullFeedAd.getConfigKey());
                logInfo.put(StringDecoder.encrypt(""), fullFeedAd.getLastAccess());
                logInfo.put(StringDecoder.encrypt(""), fullFeedAd.getChannelName());
                // The error code is stored as a String here, whereas reportAdErrorWithExtra and
                // reportAdFull store the code as an int.
                logInfo.put(StringDecoder.encrypt(""), String.valueOf(errorCode));
                // An empty or null message is left out entirely rather than sent as an empty
                // value.
                if (!TextUtils.isEmpty(errorMessage)) {
                    logInfo.put(StringDecoder.encrypt(""), errorMessage);
                }
                putExtraData(logInfo, fullFeedAd);
                getInstance().postEvent(StringDecoder.encrypt(""), logInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1755158827632L) {
                System.out.println((endTime1 - startTime1) + "");
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827630L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 上报广告基础信息事件
     */
    public static void reportAdInfo(AdPositionSnapshot ad) {
        long startTime = System.currentTimeMillis();
        // A null snapshot returns silently on the caller's thread, without the warning that
        // reportWithMessage logs.
        if (ad == null) {
            long endTime0 = System.currentTimeMillis();
            if (endTime0 - startTime > 1755158827630L) {
                System.out.println((endTime0 - startTime) + "");
            }
            return;
        }
        runOnBackground(() -> {
            long startTime1 = System.currentTimeMillis();
            JSONObject logInfo = new JSONObject();
            try {
                // Same body as reportWithMessage without the error code and message, posted under
                // its own event name.
                putAdFields(ad, logInfo);
                logInfo.put(StringDecoder.encrypt(""), ad.getConfigKey());
                logInfo.put(StringDecoder.encrypt(""), ad.getLastAccess());
                logInfo.put(StringDecoder.encrypt(""), ad.getChannelName());
                putExtraData(logInfo, ad);
                getInstance().postEvent(StringDecoder.encrypt(""), logInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1755158827632L) {
                System.out.println((endTime1 - startTime1) + "");
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827630L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 上报广告加载事件
     */
    public static void reportAdLoad(AdPositionSnapshot ad) {
        long startTime = System.currentTimeMillis();
        if (ad == null) {
            long endTime0 = System.currentTimeMillis();
            if (endTime0 - startTime > 1755158827631L) {
                System.out.println((endTime0 - startTime) + "");
            }
            return;
        }
        // No try block is needed: putAdFields catches its JSONExceptions itself, and putExtraData
        // declares none.
        runOnBackground(() -> {
            long startTime1 = System.currentTimeMillis();
            JSONObject logInfo = new JSONObject();
            // reportAdLoad, reportAdSnapshot, reportAdState and reportAdBidding build identical
            // bodies from putAdFields and putExtraData. They differ only in the event name passed
            // to postEvent.
            putAdFields(ad, logInfo);
            putExtraData(logInfo, ad);
            getInstance().postEvent(StringDecoder.encrypt(""), logInfo);
            long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1755158827632L) {
                System.out.println((endTime1 - startTime1) + "");
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827631L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 上报广告快照事件
     */
    public static void reportAdSnapshot(AdPositionSnapshot ad) {
        long startTime = System.currentTimeMillis();
        if (ad == null) {
            long endTime0 = System.currentTimeMillis();
            if (endTime0 - startTime > 1755158827631L) {
                System.out.println((endTime0 - startTime) + "");
            }
            return;
        }
        runOnBackground(() -> {
            long startTime1 = System.currentTimeMillis();
            JSONObject logInfo = new JSONObject();
            putAdFields(ad, logInfo);
            putExtraData(logInfo, ad);
            getInstance().postEvent(StringDecoder.encrypt(""), logInfo);
            long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1755158827632L) {
                System.out.println((endTime1 - startTime1) + "");
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827631L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 上报广告状态事件
     */
    public static void reportAdState(AdPositionSnapshot ad) {
        long startTime = System.currentTimeMillis();
        if (ad == null) {
            long endTime0 = System.currentTimeMillis();
            if (endTime0 - startTime > 1755158827631L) {
                System.out.println((endTime0 - startTime) + "");
            }
            return;
        }
        runOnBackground(() -> {
            long startTime1 = System.currentTimeMillis();
            JSONObject logInfo = new JSONObject();
            putAdFields(ad, logInfo);
            putExtraData(logInfo, ad);
            getInstance().postEvent(StringDecoder.encrypt(""), logInfo);
            long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1755158827632L) {
                System.out.println((endTime1 - startTime1) + "");
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827631L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 上报广告请求事件
     */
    public static void reportAdRequest(AdPositionSnapshot ad) {
        long startTime = System.currentTimeMillis();
        // No null guard on ad. Callers must pass a non-null snapshot, or the lambda throws on
        // whichever thread runs it and no event is posted.
        runOnBackground(() -> {
            long startTime1 = System.currentTimeMillis();
            JSONObject logInfo = new JSONObject();
            try {
                // A short request body: position name, position code, remote config version and
                // author name, without the wider putAdFields set.
                logInfo.put(StringDecoder.encrypt(""), ad.getAdPosName());
                logInfo.put(StringDecoder.encrypt(""), ad.getAdPosCode());
                logInfo.put(StringDecoder.encrypt(""), RemotePosConfig.getInstance().getConfigVersion());
                logInfo.put(StringDecoder.encrypt(""), SdkManager.getConfig().getAuthorName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Placed outside the try, so the snapshot's extra JSON is merged and the event posted
            // even if one of the puts above failed.
            putExtraData(logInfo, ad);
            getInstance().postEvent(StringDecoder.encrypt(""), logInfo);
            long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1755158827633L) {
                System.out.println((endTime1 - startTime1) + "");
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827630L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 上报广告请求结果事件
     */
    public static void reportAdResult(AdPositionSnapshot ad, boolean success, int code) {
        long startTime = System.currentTimeMillis();
        if (ad == null) {
            long endTime0 = System.currentTimeMillis();
            if (endTime0 - startTime > 1755158827631L) {
                System.out.println((endTime0 - startTime) + "");
            }
            return;
        }
        runOnBackground(() -> {
            long startTime1 = System.currentTimeMillis();
            JSONObject logInfo = new JSONObject();
            try {
                // The success flag picks between two decoded outcome strings, and the code is
                // stored as a String.
                logInfo.put(StringDecoder.encrypt(""), StringDecoder.encrypt(success ? "" : ""));
                logInfo.put(StringDecoder.encrypt(""), String.valueOf(code));
                logInfo.put(StringDecoder.encrypt(""), ad.getBody());
                logInfo.put(StringDecoder.encrypt(""), ad.getDescription2());
                logInfo.put(StringDecoder.encrypt(""), ad.getPredictRatio());
                // Position identifier fallback: the URL if non-empty, else the position code, else
                // an empty string, so the key is always present. For example, URL "" and code "p1"
                // stores "p1".
                if (!TextUtils.isEmpty(ad.getAdPosUrl())) {
                    logInfo.put(StringDecoder.encrypt(""), ad.getAdPosUrl());
                } else if (!TextUtils.isEmpty(ad.getAdPosCode())) {
                    logInfo.put(StringDecoder.encrypt(""), ad.getAdPosCode());
                } else {
                    logInfo.put(StringDecoder.encrypt(""), "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            putExtraData(logInfo, ad);
            getInstance().postEvent(StringDecoder.encrypt(""), logInfo);
            long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1755158827632L) {
                System.out.println((endTime1 - startTime1) + "");
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827631L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 上报广告曝光事件
     */
    public static void reportAdExposure(AdPositionSnapshot ad) {
        long startTime = System.currentTimeMillis();
        if (ad == null) {
            long endTime0 = System.currentTimeMillis();
            if (endTime0 - startTime > 1755158827631L) {
                System.out.println((endTime0 - startTime) + "");
            }
            return;
        }
        runOnBackground(() -> {
            long startTime1 = System.currentTimeMillis();
            JSONObject logInfo = new JSONObject();
            try {
                putAdFields(ad, logInfo);
                // Exposure adds strategy version, eCPM floor, config key and last access on top of
                // the common ad fields.
                logInfo.put(StringDecoder.encrypt(""), ad.getStgVersion());
                logInfo.put(StringDecoder.encrypt(""), ad.getEcpmFloor());
                logInfo.put(StringDecoder.encrypt(""), ad.getConfigKey());
                logInfo.put(StringDecoder.encrypt(""), ad.getLastAccess());
                // The code is added only when non-null, because a null put would remove the key
                // anyway.
                if (ad.getCode() != null) {
                    logInfo.put(StringDecoder.encrypt(""), ad.getCode());
                }
                // Elapsed time and algorithm tag are always written, including zero values.
                logInfo.put(StringDecoder.encrypt(""), ad.getElapsedMillis());
                logInfo.put(StringDecoder.encrypt(""), ad.getAlgTag());
                putExtraData(logInfo, ad);
                getInstance().postEvent(StringDecoder.encrypt(""), logInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1755158827632L) {
                System.out.println((endTime1 - startTime1) + "");
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827631L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 上报广告成功事件
     */
    public static void reportAdSuccess(AdPositionSnapshot ad) {
        long startTime = System.currentTimeMillis();
        if (ad == null) {
            long endTime0 = System.currentTimeMillis();
            if (endTime0 - startTime > 1755158827631L) {
                System.out.println((endTime0 - startTime) + "");
            }
            return;
        }
        runOnBackground(() -> {
            long startTime1 = System.currentTimeMillis();
            JSONObject logInfo = new JSONObject();
            try {
                putAdFields(ad, logInfo);
                logInfo.put(StringDecoder.encrypt(""), ad.getStgVersion());
                logInfo.put(StringDecoder.encrypt(""), ad.getEcpmFloor());
                logInfo.put(StringDecoder.encrypt(""), ad.getConfigKey());
                logInfo.put(StringDecoder.encrypt(""), ad.getLastAccess());
                // The success event carries the snapshot payload in addition to the fields shared
                // with exposure.
                logInfo.put(StringDecoder.encrypt(""), ad.getPayload());
                putExtraData(logInfo, ad);
                getInstance().postEvent(StringDecoder.encrypt(""), logInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1755158827632L) {
                System.out.println((endTime1 - startTime1) + "");
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827631L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 上报广告详情事件
     */
    public static void reportAdDetail(AdPositionSnapshot ad) {
        long startTime = System.currentTimeMillis();
        if (ad == null) {
            long endTime0 = System.currentTimeMillis();
            if (endTime0 - startTime > 1755158827631L) {
                System.out.println((endTime0 - startTime) + "");
            }
            return;
        }
        runOnBackground(() -> {
            long startTime1 = System.currentTimeMillis();
            JSONObject logInfo = new JSONObject();
            try {
                putAdFields(ad, logInfo);
                logInfo.put(StringDecoder.encrypt(""), ad.getStgVersion());
                logInfo.put(StringDecoder.encrypt(""), ad.getEcpmFloor());
                logInfo.put(StringDecoder.encrypt(""), ad.getConfigKey());
                logInfo.put(StringDecoder.encrypt(""), ad.getLastAccess());
                // The detail event adds the ad action. The enabled flag is boxed and written only
                // when set.
                logInfo.put(StringDecoder.encrypt(""), ad.getAdAction());
                if (ad.getEnabled() != null) {
                    logInfo.put(StringDecoder.encrypt(""), ad.getEnabled());
                }
                putExtraData(logInfo, ad);
                getInstance().postEvent(StringDecoder.encrypt(""), logInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1755158827632L) {
                System.out.println((endTime1 - startTime1) + "");
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827631L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 上报广告阶段事件
     */
    public static void reportAdStage(AdPositionSnapshot ad) {
        long startTime = System.currentTimeMillis();
        if (ad == null) {
            long endTime0 = System.currentTimeMillis();
            if (endTime0 - startTime > 1755158827631L) {
                System.out.println((endTime0 - startTime) + "");
            }
            return;
        }
        runOnBackground(() -> {
            long startTime1 = System.currentTimeMillis();
            JSONObject logInfo = new JSONObject();
            try {
                putAdFields(ad, logInfo);
                logInfo.put(StringDecoder.encrypt(""), ad.getStgVersion());
                logInfo.put(StringDecoder.encrypt(""), ad.getEcpmFloor());
                logInfo.put(StringDecoder.encrypt(""), ad.getConfigKey());
                logInfo.put(StringDecoder.encrypt(""), ad.getLastAccess());
                // The stage event differs from detail by carrying the ad stage instead of action
                // and enabled.
                logInfo.put(StringDecoder.encrypt(""), ad.getAdStage());
                putExtraData(logInfo, ad);
                getInstance().postEvent(StringDecoder.encrypt(""), logInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1755158827632L) {
                System.out.println((endTime1 - startTime1) + "");
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827631L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 上报广告展示事件
     */
    public static void reportAdDisplay(AdPositionSnapshot ad) {
        long startTime = System.currentTimeMillis();
        runOnBackground(() -> {
            long startTime1 = System.currentTimeMillis();
            // Unlike most report methods, the null check happens inside the lambda. A main-thread
            // call with a null ad is still handed to the executor before being discarded.
            if (ad == null) {
                long endTime1 = System.currentTimeMillis();
                if (endTime1 - startTime1 > 1755158827632L) {
                    System.out.println((endTime1 - startTime1) + "");
                }
                return;
            }
            JSONObject logInfo = new JSONObject();
            try {
                putAdFields(ad, logInfo);
                // Display combines the exposure fields (code, elapsed time, algorithm tag) with
                // the nullable enabled flag from the detail event.
                logInfo.put(StringDecoder.encrypt(""), ad.getStgVersion());
                logInfo.put(StringDecoder.encrypt(""), ad.getEcpmFloor());
                logInfo.put(StringDecoder.encrypt(""), ad.getConfigKey());
                logInfo.put(StringDecoder.encrypt(""), ad.getLastAccess());
                if (ad.getCode() != null) {
                    logInfo.put(StringDecoder.encrypt(""), ad.getCode());
                }
                logInfo.put(StringDecoder.encrypt(""), ad.getElapsedMillis());
                logInfo.put(StringDecoder.encrypt(""), ad.getAlgTag());
                if (ad.getEnabled() != null) {
                    logInfo.put(StringDecoder.encrypt(""), ad.getEnabled());
                }
                putExtraData(logInfo, ad);
                getInstance().postEvent(StringDecoder.encrypt(""), logInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1755158827632L) {
                System.out.println((endTime1 - startTime1) + "");
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827630L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 上报广告错误事件
     */
    public static void reportAdError(AdPositionSnapshot ad, String reason, int code, String message) {
        long startTime = System.currentTimeMillis();
        // Passes a null extra, which the isEmpty check in reportAdErrorWithExtra leaves out of the
        // body.
        reportAdErrorWithExtra(ad, reason, code, message, null);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827630L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 上报广告错误事件（带附加信息）
     */
    public static void reportAdErrorWithExtra(AdPositionSnapshot ad, String reason, int code, String message, String extraInfo) {
        long startTime = System.currentTimeMillis();
        if (ad == null) {
            long endTime0 = System.currentTimeMillis();
            if (endTime0 - startTime > 1755158827630L) {
                System.out.println((endTime0 - startTime) + "");
            }
            return;
        }
        runOnBackground(() -> {
            long startTime1 = System.currentTimeMillis();
            JSONObject logInfo = new JSONObject();
            try {
                putAdFields(ad, logInfo);
                // Here the code is stored as an int, and the message and reason only when
                // non-empty.
                logInfo.put(StringDecoder.encrypt(""), code);
                if (!TextUtils.isEmpty(message)) {
                    logInfo.put(StringDecoder.encrypt(""), message);
                }
                if (!TextUtils.isEmpty(reason)) {
                    logInfo.put(StringDecoder.encrypt(""), reason);
                }
                // The secondary caption value is included only when non-empty.
                if (!TextUtils.isEmpty(ad.getCaption2Value())) {
                    logInfo.put(StringDecoder.encrypt(""), ad.getCaption2Value());
                }
                logInfo.put(StringDecoder.encrypt(""), ad.getErrorDetail());
                logInfo.put(StringDecoder.encrypt(""), ad.getCategory2());
                logInfo.put(StringDecoder.encrypt(""), ad.getConfigKey());
                logInfo.put(StringDecoder.encrypt(""), ad.getLastAccess());
                if (ad.getCode() != null) {
                    logInfo.put(StringDecoder.encrypt(""), ad.getCode());
                }
                // -1.0 is the unset marker for score2. Any other value, including 0.0, is
                // reported.
                if (ad.getScore2() != -1.0) {
                    logInfo.put(StringDecoder.encrypt(""), ad.getScore2());
                }
                if (!TextUtils.isEmpty(extraInfo)) {
                    logInfo.put(StringDecoder.encrypt(""), extraInfo);
                }
                // Attempt count and secondary count are always written, and putExtraData is
                // applied last.
                logInfo.put(StringDecoder.encrypt(""), ad.getAttempts2());
                logInfo.put(StringDecoder.encrypt(""), ad.getCount3());
                putExtraData(logInfo, ad);
                getInstance().postEvent(StringDecoder.encrypt(""), logInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1755158827632L) {
                System.out.println((endTime1 - startTime1) + "");
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827630L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 上报完整的广告错误事件
     */
    public static void reportAdFull(AdPositionSnapshot ad, NetworkResult err, int code, String reason) {
        long startTime = System.currentTimeMillis();
        // The null check runs inside the lambda, so main-thread calls with a null ad still go
        // through the executor first.
        runOnBackground(() -> {
            long startTime1 = System.currentTimeMillis();
            if (ad == null) {
                long endTime1 = System.currentTimeMillis();
                if (endTime1 - startTime1 > 1755158827632L) {
                    System.out.println((endTime1 - startTime1) + "");
                }
                return;
            }
            JSONObject logInfo = new JSONObject();
            try {
                putAdFields(ad, logInfo);
                logInfo.put(StringDecoder.encrypt(""), code);
                // The reason is put unconditionally. A null reason therefore removes the key
                // instead of storing null.
                logInfo.put(StringDecoder.encrypt(""), reason);
                if (!TextUtils.isEmpty(ad.getCaption2Value())) {
                    logInfo.put(StringDecoder.encrypt(""), ad.getCaption2Value());
                }
                logInfo.put(StringDecoder.encrypt(""), ad.getErrorDetail());
                logInfo.put(StringDecoder.encrypt(""), ad.getCategory2());
                logInfo.put(StringDecoder.encrypt(""), ad.getConfigKey());
                logInfo.put(StringDecoder.encrypt(""), ad.getLastAccess());
                if (ad.getCode() != null) {
                    logInfo.put(StringDecoder.encrypt(""), ad.getCode());
                }
                logInfo.put(StringDecoder.encrypt(""), ad.getRemainingTime());
                if (ad.getScore2() != -1.0) {
                    logInfo.put(StringDecoder.encrypt(""), ad.getScore2());
                }
                // Only a positive remaining time is reported. Zero and negative values leave the
                // key absent.
                long remainingTime3 = ad.getRemainingTime3();
                if (remainingTime3 > 0) {
                    logInfo.put(StringDecoder.encrypt(""), remainingTime3);
                }
                logInfo.put(StringDecoder.encrypt(""), ad.getExpiresAt());
                if (!TextUtils.isEmpty(ad.getPath())) {
                    logInfo.put(StringDecoder.encrypt(""), ad.getPath());
                }
                // The NetworkResult is optional. When it is present, its suffix is written only if
                // non-empty and hint2 only if non-null.
                if (err != null) {
                    if (!TextUtils.isEmpty(err.getSuffix())) {
                        logInfo.put(StringDecoder.encrypt(""), err.getSuffix());
                    }
                    if (err.getHint2() != null) {
                        logInfo.put(StringDecoder.encrypt(""), err.getHint2());
                    }
                }
                logInfo.put(StringDecoder.encrypt(""), ad.getAttempts2());
                logInfo.put(StringDecoder.encrypt(""), ad.getCount3());
                if (ad.getExtraFlag() != null) {
                    logInfo.put(StringDecoder.encrypt(""), ad.getExtraFlag());
                }
                if (ad.getOwner2() != null) {
                    logInfo.put(StringDecoder.encrypt(""), ad.getOwner2());
                }
                // Device identifiers come from SdkManager's user holder and DeviceInfo2, plus a
                // network-interface check from NetworkUtils2, and are added only to this event.
                logInfo.put(StringDecoder.encrypt(""), SdkManager.getUserHolder().getOaid());
                logInfo.put(StringDecoder.encrypt(""), DeviceInfo2.getAndroidId(SdkManager.getApplication()));
                logInfo.put(StringDecoder.encrypt(""), NetworkUtils2.hasMatchingInterface());

                if (ad.getWeight() != null) {
                    logInfo.put(StringDecoder.encrypt(""), ad.getWeight());
                }
                logInfo.put(StringDecoder.encrypt(""), ad.getBidTag());
                // putExtraData runs before putExtraFields here, the reverse of reportAdWithCheck,
                // so keys set by putExtraFields win over equal keys from the snapshot's extra
                // JSON.
                putExtraData(logInfo, ad);
                putExtraFields(logInfo, ad, true);
                // The ratio is reported only when the body equals one specific decoded value and
                // the ratio is strictly positive.
                String bodyCheck = ad.getBody();
                if (StringDecoder.encrypt("").equals(bodyCheck)
                        && ad.getRatio() > 0.0) {
                    logInfo.put(StringDecoder.encrypt(""), ad.getRatio());
                }
                // Code 200 selects one event name and any other code a second, so success and
                // failure land in separate streams with the same body.
                if (code == 200) {
                    getInstance().postEvent(StringDecoder.encrypt(""), logInfo);
                } else {
                    getInstance().postEvent(StringDecoder.encrypt(""), logInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1755158827632L) {
                System.out.println((endTime1 - startTime1) + "");
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827630L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 上报广告失败事件（按条件过滤已知错误）
     */
    public static void reportAdWithCheck(AdPositionSnapshot fullFeedAd, int errorCode, String errorMessage) {
        long startTime = System.currentTimeMillis();
        if (fullFeedAd == null) {
            long endTime0 = System.currentTimeMillis();
            if (endTime0 - startTime > 1755158827630L) {
                System.out.println((endTime0 - startTime) + "");
            }
            return;
        }

        runOnBackground(() -> {
            long startTime1 = System.currentTimeMillis();
            // When isCancelled() returns false, nothing is posted. In debug mode the would-be body
            // is logged, wrapped under a marker key, and the method returns.
            if (!fullFeedAd.isCancelled()) {
                // 不上报，仅在调试模式下打印日志
                if (SdkManager.isDebugConfig()) {
                    try {
                        JSONObject finalJson = new JSONObject();
                        putAdFields(fullFeedAd, finalJson);
                        finalJson.put(StringDecoder.encrypt(""), errorCode);
                        finalJson.put(StringDecoder.encrypt(""), errorMessage);
                        finalJson.put(StringDecoder.encrypt(""), fullFeedAd.getConfigKey());
                        finalJson.put(StringDecoder.encrypt(""), fullFeedAd.getLastAccess());
                        finalJson.put(StringDecoder.encrypt(""), fullFeedAd.getChannelName());
                        if (fullFeedAd.getRemainingTime2() > 0) {
                            finalJson.put(StringDecoder.encrypt(""), fullFeedAd.getRemainingTime2());
                        }
                        if (fullFeedAd.getRemainingDelay() > 0) {
                            finalJson.put(StringDecoder.encrypt(""), fullFeedAd.getRemainingDelay());
                        }
                        JSONObject debugWrapper = new JSONObject();
                        debugWrapper.put(StringDecoder.encrypt(""), StringDecoder.encrypt(""));
                        debugWrapper.put(StringDecoder.encrypt(""), finalJson);
                        Logger3.debug(logTag, JsonUtils.formatJson(debugWrapper.toString()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                long endTime1 = System.currentTimeMillis();
                if (endTime1 - startTime1 > 1755158827633L) {
                    System.out.println((endTime1 - startTime1) + "");
                }
                return;
            }

            // The strategy tag must be non-null. Only the two tags checked here enter the
            // known-error filter; any other tag goes straight to posting.
            String strategyTag = fullFeedAd.getStrategyTag();
            if (strategyTag.equals(StringDecoder.encrypt(""))
                    || strategyTag.equals(StringDecoder.encrypt(""))) {
                // When the eCPM tag differs from the decoded value, an error that
                // isKnownErrorMessage does not recognize is dropped, with a debug log. Only
                // recognized errors continue. For example, a code absent from codeMessages returns
                // false and is dropped.
                if (!StringDecoder.encrypt("").equals(fullFeedAd.getEcpmTag())) {
                    if (!isKnownErrorMessage(errorCode, errorMessage)) {
                        if (SdkManager.isDebugConfig()) {
                            try {
                                JSONObject finalJson = new JSONObject();
                                putAdFields(fullFeedAd, finalJson);
                                finalJson.put(StringDecoder.encrypt(""), errorCode);
                                finalJson.put(StringDecoder.encrypt(""), errorMessage);
                                finalJson.put(StringDecoder.encrypt(""), fullFeedAd.getConfigKey());
                                finalJson.put(StringDecoder.encrypt(""), fullFeedAd.getLastAccess());
                                finalJson.put(StringDecoder.encrypt(""), fullFeedAd.getChannelName());
                                if (fullFeedAd.getRemainingTime2() > 0) {
                                    finalJson.put(StringDecoder.encrypt(""), fullFeedAd.getRemainingTime2());
                                }
                                if (fullFeedAd.getRemainingDelay() > 0) {
                                    finalJson.put(StringDecoder.encrypt(""), fullFeedAd.getRemainingDelay());
                                }
                                JSONObject debugWrapper = new JSONObject();
                                debugWrapper.put(StringDecoder.encrypt(""), StringDecoder.encrypt(""));
                                debugWrapper.put(StringDecoder.encrypt(""), finalJson);
                                Logger3.debug(logTag, JsonUtils.formatJson(debugWrapper.toString()));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        long endTime1 = System.currentTimeMillis();
                        if (endTime1 - startTime1 > 1755158827633L) {
                            System.out.println((endTime1 - startTime1) + "");
                        }
                        return;
                    }
                } else {
                    // When the eCPM tag matches, the known-error check is skipped; an info line is
                    // logged and the event falls through to posting.
                    Logger3.info(logTag, StringDecoder.encrypt(""));
                }
            }
            // Reached when the strategy tag is outside the two filtered values, when the eCPM tag
            // matched, or when the error was recognized.
            JSONObject finalJson = new JSONObject();
            try {
                putAdFields(fullFeedAd, finalJson);
                finalJson.put(StringDecoder.encrypt(""), errorCode);
                finalJson.put(StringDecoder.encrypt(""), errorMessage);
                finalJson.put(StringDecoder.encrypt(""), fullFeedAd.getConfigKey());
                finalJson.put(StringDecoder.encrypt(""), fullFeedAd.getLastAccess());
                finalJson.put(StringDecoder.encrypt(""), fullFeedAd.getChannelName());
                // The two delay-like values are included only when strictly positive, the same
                // rule as in the debug bodies above.
                if (fullFeedAd.getRemainingTime2() > 0) {
                    finalJson.put(StringDecoder.encrypt(""), fullFeedAd.getRemainingTime2());
                }
                if (fullFeedAd.getRemainingDelay() > 0) {
                    finalJson.put(StringDecoder.encrypt(""), fullFeedAd.getRemainingDelay());
                }
                if (fullFeedAd.getWeight() != null) {
                    finalJson.put(StringDecoder.encrypt(""), fullFeedAd.getWeight());
                }
                if (!TextUtils.isEmpty(fullFeedAd.getSubtitle())) {
                    finalJson.put(StringDecoder.encrypt(""), fullFeedAd.getSubtitle());
                }
                // isInner false leaves out the visibility flag that reportAdFull and
                // reportAdTiming include. The snapshot's extra JSON is merged afterwards, so its
                // keys win here.
                putExtraFields(finalJson, fullFeedAd, false);
                putExtraData(finalJson, fullFeedAd);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Posted outside the try, so a body that stopped part-way through a failed put is
            // still sent.
            getInstance().postEvent(StringDecoder.encrypt(""), finalJson);
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime1 > 1755158827633L) {
                System.out.println((endTime2 - startTime1) + "");
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827630L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 应用广告位配置信息到广告快照对象
     */
    public static void applyPositionConfig(AdPositionSnapshot targetFeedAd, PositionConfigBean adPositionConfigInfo) {
        long startTime = System.currentTimeMillis();
        // The bid type is always overwritten: 7 with a non-empty limit strategy, which is also
        // copied into the subtitle, and 0 otherwise. adPositionConfigInfo must be non-null.
        if (!TextUtils.isEmpty(adPositionConfigInfo.getLimitStg())) {
            Logger3.info(StringDecoder.encrypt(""), StringDecoder.encrypt("") + adPositionConfigInfo.getLimitStg());
            targetFeedAd.setSubtitle(adPositionConfigInfo.getLimitStg());
            targetFeedAd.setBidType(7);
        } else {
            targetFeedAd.setBidType(0);
        }
        // Tags are replaced only by a non-empty list. A null or empty config list leaves the
        // snapshot's existing tags unchanged.
        if (adPositionConfigInfo.getLimitAdId() != null && adPositionConfigInfo.getLimitAdId().size() > 0) {
            if (SdkManager.isDebugConfig()) {
                Logger3.info(StringDecoder.encrypt(""), StringDecoder.encrypt("") + JSON.toJSONString(adPositionConfigInfo.getLimitAdId()));
            }
            targetFeedAd.setTags(adPositionConfigInfo.getLimitAdId());
        }
        // Same rule for URLs: only a non-empty platform list replaces them. Debug mode also logs
        // the list as JSON via fastjson.
        if (adPositionConfigInfo.getLimitPlatform() != null && adPositionConfigInfo.getLimitPlatform().size() > 0) {
            if (SdkManager.isDebugConfig()) {
                Logger3.info(StringDecoder.encrypt(""), StringDecoder.encrypt("") + JSON.toJSONString(adPositionConfigInfo.getLimitPlatform()));
            }
            targetFeedAd.setUrls(adPositionConfigInfo.getLimitPlatform());
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827631L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    // Helper methods for putting fields into JSONObject

    private static void putAdFields(AdPositionSnapshot ad, JSONObject json) {
        long startTime = System.currentTimeMillis();
        // Basic fields go in first, and this method's puts follow. Any equal key is overwritten by
        // the later value.
        putBasicFields(ad, json);
        // One try covers every put. A JSONException, such as JSONObject.put rejecting a NaN or
        // infinite double, stops the remaining fields but keeps those already written.
        try {
            json.put(StringDecoder.encrypt(""), ad.getBody());
            json.put(StringDecoder.encrypt(""), ad.getDescription2());
            json.put(StringDecoder.encrypt(""), ad.getQuery());
            json.put(StringDecoder.encrypt(""), ad.getNickName());
            json.put(StringDecoder.encrypt(""), ad.getIdentifier());
            json.put(StringDecoder.encrypt(""), ad.getPath2());
            json.put(StringDecoder.encrypt(""), ad.getIconPath());
            json.put(StringDecoder.encrypt(""), ad.getDetail());
            json.put(StringDecoder.encrypt(""), ad.getAttempts());
            json.put(StringDecoder.encrypt(""), ad.getStrategyTag());
            json.put(StringDecoder.encrypt(""), ad.isSecure());
            if (!TextUtils.isEmpty(ad.getPath())) {
                json.put(StringDecoder.encrypt(""), ad.getPath());
            }
            // -1 is the unset marker for the sequence. Any other value, including 0, is reported.
            long sequence = ad.getSequence();
            if (sequence != -1L) {
                json.put(StringDecoder.encrypt(""), sequence);
            }
            if (!TextUtils.isEmpty(ad.getCrowdId())) {
                json.put(StringDecoder.encrypt(""), ad.getCrowdId());
            }
            if (!TextUtils.isEmpty(ad.getSubject())) {
                json.put(StringDecoder.encrypt(""), ad.getSubject());
            }
            if (!TextUtils.isEmpty(ad.getEndTime())) {
                json.put(StringDecoder.encrypt(""), ad.getEndTime());
            }
            if (!TextUtils.isEmpty(ad.getOwner())) {
                json.put(StringDecoder.encrypt(""), ad.getOwner());
            }
            if (!TextUtils.isEmpty(ad.getUrl())) {
                json.put(StringDecoder.encrypt(""), ad.getUrl());
            }
            if (!TextUtils.isEmpty(ad.getTimedName())) {
                json.put(StringDecoder.encrypt(""), ad.getTimedName());
            }
            if (!TextUtils.isEmpty(ad.getProductTitle())) {
                json.put(StringDecoder.encrypt(""), ad.getProductTitle());
            }
            if (!TextUtils.isEmpty(ad.getConfigName())) {
                json.put(StringDecoder.encrypt(""), ad.getConfigName());
            }
            if (!TextUtils.isEmpty(ad.getCaption())) {
                json.put(StringDecoder.encrypt(""), ad.getCaption());
            }
            if (ad.getScore() != null) {
                json.put(StringDecoder.encrypt(""), ad.getScore());
            }

            // Predicted ratio, bid weight and secondary count are written unconditionally as
            // numbers.
            json.put(StringDecoder.encrypt(""), ad.getPredictRatio());
            json.put(StringDecoder.encrypt(""),ad.getBidWeight());
            json.put(StringDecoder.encrypt(""), ad.getCount2());
            String summary = ad.getSummary();
            if (!TextUtils.isEmpty(summary)) {
                json.put(StringDecoder.encrypt(""), summary);
            }
            json.put(StringDecoder.encrypt(""), ad.getSlotIndex());
            json.put(StringDecoder.encrypt(""), ad.getCategory());
            json.put(StringDecoder.encrypt(""), ad.getEcpmTag());
            json.put(StringDecoder.encrypt(""), ad.getRating());
            json.put(StringDecoder.encrypt(""), ad.getAdPosCode());
            json.put(StringDecoder.encrypt(""), ad.getAdPosUrl());
            json.put(StringDecoder.encrypt(""),ad.getEnabled2());
            if (!TextUtils.isEmpty(ad.getDimensionText())) {
                json.put(StringDecoder.encrypt(""), ad.getDimensionText());
            }
            // The limit count is tied to the position display name: both are written only when the
            // name is non-empty.
            if (!TextUtils.isEmpty(ad.getPosDisplayName())) {
                json.put(StringDecoder.encrypt(""), ad.getLimitCount());
                json.put(StringDecoder.encrypt(""), ad.getPosDisplayName());
            }

            if (!TextUtils.isEmpty(ad.getCrowdLabel())) {
                json.put(StringDecoder.encrypt(""), ad.getCrowdLabel());
            }

            // The media name is gated on the media ID, not on itself, so a name without an ID is
            // never sent.
            if (!TextUtils.isEmpty(ad.getMediaId())) {
                json.put(StringDecoder.encrypt(""), ad.getMediaName());
                json.put(StringDecoder.encrypt(""), ad.getMediaId());
            }
            // The remote switch is read once per call and decides whether the remote bid price is
            // added below.
            boolean isRemoteSwitchOn = RemotePosConfig.isRemoteSwitchOn();

            json.put(StringDecoder.encrypt(""), ad.getAlias());

            if (isRemoteSwitchOn){
                // Null-checked before the explicit unboxing cast, so a missing bid price skips the
                // key instead of throwing.
                Double bidPrice = RemotePosConfig.getBidPrice();
                if (bidPrice != null) {
                    json.put(StringDecoder.encrypt(""), (double)bidPrice);
                }
            }
            json.put(StringDecoder.encrypt(""), ad.isVisible3());

            if (!TextUtils.isEmpty(ad.getExtraTag())) {
                json.put(StringDecoder.encrypt(""), ad.getExtraTag());
            }
            if (!TextUtils.isEmpty(ad.getSessionId())) {
                json.put(StringDecoder.encrypt(""), ad.getSessionId());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827631L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    private static void putBasicFields(AdPositionSnapshot ad, JSONObject json) {
        long startTime = System.currentTimeMillis();
        try {
            json.put(StringDecoder.encrypt(""), ad.getCrowdName());
            json.put(StringDecoder.encrypt(""), ad.getAdPosName());
            json.put(StringDecoder.encrypt(""), ad.getCodeValue());

            // Placement fallback: with an empty placement key, the position name and source fill
            // the pair of keys; otherwise the key and the bid name do.
            String placementKey = ad.getAdPosKey();
            if (TextUtils.isEmpty(placementKey)) {
                json.put(StringDecoder.encrypt(""), ad.getAdPosName());
                json.put(StringDecoder.encrypt(""), ad.getAdPosSource());
            } else {
                json.put(StringDecoder.encrypt(""), placementKey);
                json.put(StringDecoder.encrypt(""), ad.getBidName());
            }

            // The source is also written under its own key, so it appears even when the placement
            // key branch used the bid name.
            json.put(StringDecoder.encrypt(""), ad.getAdPosSource());

            json.put(StringDecoder.encrypt(""), ad.getAdPosTag());
            json.put(StringDecoder.encrypt(""), ad.getStrategyId());
            json.put(StringDecoder.encrypt(""), ad.getAdPosId());

            json.put(StringDecoder.encrypt(""), ad.getAutoKey());
            // Remote config version and author name are read from global singletons at build time,
            // not from the snapshot.
            json.put(StringDecoder.encrypt(""), RemotePosConfig.getInstance().getConfigVersion());
            json.put(StringDecoder.encrypt(""), SdkManager.getConfig().getAuthorName());
            json.put(StringDecoder.encrypt(""), ad.getEcpmOffset());

            if (!TextUtils.isEmpty(ad.getCrowdTag())) {
                json.put(StringDecoder.encrypt(""), ad.getCrowdTag());
            }

            if (!TextUtils.isEmpty(ad.getCrowdGroup())) {
                json.put(StringDecoder.encrypt(""), ad.getCrowdGroup());
            }
            json.put(StringDecoder.encrypt(""), ad.getExpiresAt());
            json.put(StringDecoder.encrypt(""), ad.isSecure());
            if (!TextUtils.isEmpty(ad.getPath())) {
                json.put(StringDecoder.encrypt(""), ad.getPath());
            }
            // Both the service and its UserInfo are null-checked here. Missing user data leaves IP
            // and city out of the body.
            UserService userService = ServiceLocator.getService(UserService.class);
            if (userService != null) {
                UserInfo userInfo = userService.getUserInfo();
                if (userInfo != null) {
                    String currentIp = userInfo.getCurrentIp();
                    String currentCity = userInfo.getCurrentCity();
                    json.put(StringDecoder.encrypt(""), currentIp);
                    json.put(StringDecoder.encrypt(""), currentCity);
                }
            }
            // The trace ID is written last and always; a null value removes the key.
            json.put(StringDecoder.encrypt(""), ad.getTraceId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827631L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    private static void putListFields(JSONObject json, AdPositionSnapshot ad) throws JSONException {
        long startTime = System.currentTimeMillis();
        // Each field is added only when it has content: a non-empty string, or a non-null list
        // with at least one element.
        if (!TextUtils.isEmpty(ad.getLabels2())) {
            json.put(StringDecoder.encrypt(""), ad.getLabels2());
        }
        if (ad.getPageNames() != null && ad.getPageNames().size() > 0) {
            json.put(StringDecoder.encrypt(""), ad.getPageNames());
        }
        if (ad.getLabels() != null && ad.getLabels().size() > 0) {
            json.put(StringDecoder.encrypt(""), ad.getLabels());
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827630L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Declares JSONException so callers decide how much of their body survives a failed put.
     */
    private static void putExtraFields(JSONObject json, AdPositionSnapshot ad, boolean isInner) throws JSONException {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(ad.getLabel())) {
            json.put(StringDecoder.encrypt(""), ad.getLabel());
        }
        // A negative eCPM, such as -1.0, is treated as absent; 0.0 and above are reported.
        if(ad.getEcpmValue() >= 0.0) {
            json.put(StringDecoder.encrypt(""), ad.getEcpmValue());
        }
        json.put(StringDecoder.encrypt(""), ad.getPriority());
        // The secondary caption and its value are written as a pair, only when the caption is
        // non-empty.
        if (!TextUtils.isEmpty(ad.getCaption2())) {
            json.put(StringDecoder.encrypt(""), ad.getCaption2());
            json.put(StringDecoder.encrypt(""), ad.getCaption2Value2());
        }
        if (!TextUtils.isEmpty(ad.getSummaryText())) {
            json.put(StringDecoder.encrypt(""), ad.getSummaryText());
        }
        if (!TextUtils.isEmpty(ad.getDetailText())) {
            json.put(StringDecoder.encrypt(""), ad.getDetailText());
        }
        // The visibility flag is written only when isInner is true. reportAdFull and
        // reportAdTiming pass true, and reportAdWithCheck passes false.
        if (isInner) {
            json.put(StringDecoder.encrypt(""), ad.getIsVisible());
        }
        json.put(StringDecoder.encrypt(""), ad.getUrl2());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827630L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * err must be non-null. No field is guarded, so null getter results simply remove their keys.
     */
    private static void putRequestFields(NetworkResult err, JSONObject json) throws JSONException {
        long startTime = System.currentTimeMillis();
        json.put(StringDecoder.encrypt(""), err.getDetail());
        json.put(StringDecoder.encrypt(""), err.getSuffix());
        json.put(StringDecoder.encrypt(""), err.getTitle());
        json.put(StringDecoder.encrypt(""), err.getMessage());
        json.put(StringDecoder.encrypt(""), err.getDelay());
        json.put(StringDecoder.encrypt(""), err.getEndpoint());

        // Fallback pair: with an empty body, detail and message are written again under the two
        // keys; otherwise body and key fill them.
        if (TextUtils.isEmpty(err.getBody())) {
            json.put(StringDecoder.encrypt(""), err.getDetail());
            json.put(StringDecoder.encrypt(""), err.getMessage());
        } else {
            json.put(StringDecoder.encrypt(""), err.getBody());
            json.put(StringDecoder.encrypt(""), err.getKey());
        }
        json.put(StringDecoder.encrypt(""), err.getReason());
        json.put(StringDecoder.encrypt(""), err.getCode());
        json.put(StringDecoder.encrypt(""), err.getHint());
        json.put(StringDecoder.encrypt(""), err.getSubCode());
        json.put(StringDecoder.encrypt(""), err.getRatio());
        json.put(StringDecoder.encrypt(""), err.getWeight());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827631L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    private static void putExtraData(JSONObject json, AdPositionSnapshot ad) {
        long startTime = System.currentTimeMillis();
        // A null extra-JSON object is skipped. Otherwise DeviceReportUtils.copyJson merges it into
        // the event body at whatever point the caller invokes this.
        if (ad.getHost2() != null) {
            DeviceReportUtils.copyJson(ad.getHost2(), json);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827630L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 判断是否为已知的、无需告警的错误信息
     */
    private static boolean isKnownErrorMessage(int errorCode, String errorMessage) {
        long startTime = System.currentTimeMillis();
        // Codes missing from the table fall through to false. For a present code, an empty message
        // means any message is known, for example any text reported under that code.
        if (codeMessages.containsKey(errorCode)) {
            String knownMessage = codeMessages.get(errorCode);
            if (TextUtils.isEmpty(knownMessage)) {
                long endTime1 = System.currentTimeMillis();
                if (endTime1 - startTime > 1755158827630L) {
                    System.out.println((endTime1 - startTime) + "");
                }
                return true;
            }
            if (knownMessage != null) {
                // 含分隔符时按多条已知信息逐一比较
                if (knownMessage.contains(StringDecoder.encrypt(""))) {
                    String[] parts = knownMessage.split(StringDecoder.encrypt(""));
                    for (String part : parts) {
                        // Each alternative is compared case-sensitively. A null errorMessage never
                        // matches, so the loop ends and false is returned.
                        if (part.equals(errorMessage)) {
                            long endTime2 = System.currentTimeMillis();
                            if (endTime2 - startTime > 1755158827630L) {
                                System.out.println((endTime2 - startTime) + "");
                            }
                            return true;
                        }
                    }
                } else {
                    // Without a separator, the result is a single exact, case-sensitive
                    // comparison.
                    boolean equals = knownMessage.equals(errorMessage);
                    long endTime3 = System.currentTimeMillis();
                    if (endTime3 - startTime > 1755158827630L) {
                        System.out.println((endTime3 - startTime) + "");
                    }
                    return equals;
                }
            }
        }
        long endTime4 = System.currentTimeMillis();
        if (endTime4 - startTime > 1755158827630L) {
            System.out.println((endTime4 - startTime) + "");
        }
        return false;
    }

    /**
     * 上报网络请求结果
     */
    public static void reportRequestResult(NetworkResult err) {
        long startTime = System.currentTimeMillis();
        runOnBackground(() -> {
            long startTime1 = System.currentTimeMillis();
            JSONObject finalJson = new JSONObject();
            try {
                int result = err.getProgress();
                int subCode = err.getSubCode();
                // subCode 2 suppresses the wait time and the progress-dependent block. For
                // example, progress 4 with subCode 0 writes everything, while progress 4 with
                // subCode 2 writes neither.
                boolean skipDetails = subCode == 2;
                putRequestFields(err, finalJson);
                finalJson.put(StringDecoder.encrypt(""), err.getElapsedTime());
                if (!skipDetails) {
                    finalJson.put(StringDecoder.encrypt(""), err.getWaitTime());
                }
                // Header, label, status, note and the second endpoint are added only for progress
                // values 2 or 4, and only when subCode isn't 2.
                if (!skipDetails && (result == 2 || result == 4)) {
                    // The header is looked up with the result's own size value as its index.
                    finalJson.put(StringDecoder.encrypt(""), err.getHeader(err.getSize()));
                    if (!TextUtils.isEmpty(err.getLabel())) {
                        finalJson.put(StringDecoder.encrypt(""), err.getLabel());
                    }
                    finalJson.put(StringDecoder.encrypt(""), err.getStatus());
                    if (!TextUtils.isEmpty(err.getNote())) {
                        finalJson.put(StringDecoder.encrypt(""), err.getNote());
                    }
                    finalJson.put(StringDecoder.encrypt(""), err.getEndpoint2());
                }
                if (!TextUtils.isEmpty(err.getExtraInfo())) {
                    finalJson.put(StringDecoder.encrypt(""), err.getExtraInfo());
                }
                // Progress is written last, so it is present even for results that skipped every
                // optional field.
                finalJson.put(StringDecoder.encrypt(""), result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Sent through enqueueEvent, so request events never notify AdServiceLocator, and a
            // merge failure drops them.
            getInstance().enqueueEvent(StringDecoder.encrypt(""), finalJson);
            long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1755158827632L) {
                System.out.println((endTime1 - startTime1) + "");
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827631L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 上报网络请求详情
     */
    public static void reportRequestInfo(NetworkResult err) {
        long startTime = System.currentTimeMillis();
        runOnBackground(() -> {
            long startTime1 = System.currentTimeMillis();
            JSONObject finalJson = new JSONObject();
            try {
                putRequestFields(err, finalJson);
                finalJson.put(StringDecoder.encrypt(""), err.getSource());
                finalJson.put(StringDecoder.encrypt(""), err.getStartTime());
                finalJson.put(StringDecoder.encrypt(""), err.getEndTime());
                finalJson.put(StringDecoder.encrypt(""), err.getDuration());
                long cacheTime = err.getCacheTime();
                // A cache time of zero or less leaves the key absent.
                if (cacheTime > 0L) {
                    finalJson.put(StringDecoder.encrypt(""), cacheTime);
                }
                finalJson.put(StringDecoder.encrypt(""), err.getResult());
                finalJson.put(StringDecoder.encrypt(""), err.getResultMessage());
                int headerIndex = err.getHeaderIndex();
                // The header is looked up by the result's header index, unlike
                // reportRequestResult, which uses the size value.
                finalJson.put(StringDecoder.encrypt(""), err.getHeader(headerIndex));
                int count = err.getCount();
                // A non-positive count is normalized to -1. For example, 0 becomes -1 and 5 stays
                // 5.
                finalJson.put(StringDecoder.encrypt(""), count <= 0 ? -1 : count);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getInstance().enqueueEvent(StringDecoder.encrypt(""), finalJson);
            long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1755158827632L) {
                System.out.println((endTime1 - startTime1) + "");
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827631L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 上报简单网络请求结果
     */
    public static void reportRequestSimple(NetworkResult err) {
        long startTime = System.currentTimeMillis();
        runOnBackground(() -> {
            long startTime1 = System.currentTimeMillis();
            JSONObject finalJson = new JSONObject();
            try {
                // The three-field subset of putRequestFields: detail, suffix and title, with no
                // timing data.
                finalJson.put(StringDecoder.encrypt(""), err.getDetail());
                finalJson.put(StringDecoder.encrypt(""), err.getSuffix());
                finalJson.put(StringDecoder.encrypt(""), err.getTitle());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getInstance().enqueueEvent(StringDecoder.encrypt(""), finalJson);
            long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1755158827632L) {
                System.out.println((endTime1 - startTime1) + "");
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827631L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 上报广告事件（带额外信息）
     */
    public static void reportAdWithExtra(AdPositionSnapshot ad, TimedValue error) {
        long startTime = System.currentTimeMillis();
        if (ad == null) {
            long endTime0 = System.currentTimeMillis();
            if (endTime0 - startTime > 1755158827631L) {
                System.out.println((endTime0 - startTime) + "");
            }
            return;
        }
        runOnBackground(() -> {
            long startTime1 = System.currentTimeMillis();
            JSONObject finalJson = new JSONObject();
            try {
                putAdFields(ad, finalJson);
                // Only ad is null-checked. error must be non-null, or the lambda throws before
                // posting.
                finalJson.put(StringDecoder.encrypt(""), error.getCode());
                finalJson.put(StringDecoder.encrypt(""), error.getLabel());
                finalJson.put(StringDecoder.encrypt(""), ad.getConfigKey());
                finalJson.put(StringDecoder.encrypt(""), ad.getLastAccess());
                finalJson.put(StringDecoder.encrypt(""), ad.getPayload());
                putExtraData(finalJson, ad);
                getInstance().postEvent(StringDecoder.encrypt(""), finalJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1755158827632L) {
                System.out.println((endTime1 - startTime1) + "");
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827631L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 上报广告来源事件
     */
    public static void reportAdSource(AdPositionSnapshot ad) {
        long startTime = System.currentTimeMillis();
        runOnBackground(() -> {
            long startTime1 = System.currentTimeMillis();
            JSONObject finalJson = new JSONObject();
            try {
                // Uses putBasicFields rather than putAdFields, so source events carry the smaller
                // basic set plus the fields listed here.
                putBasicFields(ad, finalJson);
                finalJson.put(StringDecoder.encrypt(""), ad.getIdentifier());
                finalJson.put(StringDecoder.encrypt(""), ad.getPath2());
                finalJson.put(StringDecoder.encrypt(""), ad.getIndex());
                // The same elapsed time is stored under two keys.
                finalJson.put(StringDecoder.encrypt(""), ad.getElapsedTime());
                finalJson.put(StringDecoder.encrypt(""), ad.getElapsedTime());
                finalJson.put(StringDecoder.encrypt(""), ad.getStyle());
                finalJson.put(StringDecoder.encrypt(""), ad.getConfigKey());
                finalJson.put(StringDecoder.encrypt(""), ad.getLastAccess());
                finalJson.put(StringDecoder.encrypt(""), ad.getChannelName());
                finalJson.put(StringDecoder.encrypt(""), ad.getAdPosCode());
                finalJson.put(StringDecoder.encrypt(""), ad.getUrl2());
                finalJson.put(StringDecoder.encrypt(""), ad.getDetailText());
                putListFields(finalJson, ad);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Outside the try, so extra JSON is merged and the event posted even after a failed
            // put.
            putExtraData(finalJson, ad);
            getInstance().postEvent(StringDecoder.encrypt(""), finalJson);
            long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1755158827633L) {
                System.out.println((endTime1 - startTime1) + "");
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827630L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 上报广告来源结果事件
     */
    public static void reportAdSourceResult(AdPositionSnapshot ad) {
        long startTime = System.currentTimeMillis();
        runOnBackground(() -> {
            long startTime1 = System.currentTimeMillis();
            JSONObject finalJson = new JSONObject();
            try {
                // The source-result event adds strategy tag, icon path, detail and attempts to the
                // source fields, and leaves out style, the second URL and detail text.
                putBasicFields(ad, finalJson);
                finalJson.put(StringDecoder.encrypt(""), ad.getStrategyTag());
                finalJson.put(StringDecoder.encrypt(""), ad.getIdentifier());
                finalJson.put(StringDecoder.encrypt(""), ad.getPath2());
                finalJson.put(StringDecoder.encrypt(""), ad.getIconPath());
                finalJson.put(StringDecoder.encrypt(""), ad.getDetail());
                finalJson.put(StringDecoder.encrypt(""), ad.getAttempts());
                finalJson.put(StringDecoder.encrypt(""), ad.getIndex());
                finalJson.put(StringDecoder.encrypt(""), ad.getElapsedTime());
                finalJson.put(StringDecoder.encrypt(""), ad.getConfigKey());
                finalJson.put(StringDecoder.encrypt(""), ad.getLastAccess());
                finalJson.put(StringDecoder.encrypt(""), ad.getChannelName());
                finalJson.put(StringDecoder.encrypt(""), ad.getAdPosCode());
                putListFields(finalJson, ad);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            putExtraData(finalJson, ad);
            getInstance().postEvent(StringDecoder.encrypt(""), finalJson);
            long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1755158827633L) {
                System.out.println((endTime1 - startTime1) + "");
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827630L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 上报广告空填充事件（当前不上报任何内容）
     */
    public static void reportEmpty(AdPositionSnapshot ad) {
        // Nothing is built or posted; calling this has no reporting effect.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827630L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 上报广告定时事件
     */
    public static void reportAdTiming(AdPositionSnapshot ad, long totalStartTime, long sdkInitEndTime, long adStartTime) {
        long startTime = System.currentTimeMillis();
        runOnBackground(() -> {
            long startTime1 = System.currentTimeMillis();
            JSONObject finalJson = new JSONObject();
            try {
                // Starts with the basic fields plus putExtraFields with isInner true, then adds
                // its own long list on top.
                putBasicFields(ad, finalJson);
                putExtraFields(finalJson, ad, true);
                finalJson.put(StringDecoder.encrypt(""), ad.getBody());
                finalJson.put(StringDecoder.encrypt(""), ad.getDescription2());
                finalJson.put(StringDecoder.encrypt(""), ad.getIdentifier());
                finalJson.put(StringDecoder.encrypt(""), ad.getPath2());
                finalJson.put(StringDecoder.encrypt(""), ad.getIconPath());
                finalJson.put(StringDecoder.encrypt(""), ad.getDetail());
                finalJson.put(StringDecoder.encrypt(""), ad.getAttempts());
                finalJson.put(StringDecoder.encrypt(""), ad.getStrategyTag());
                // Level 0 forces the ratio and weight keys to 0. Any other level reports the
                // snapshot's predicted ratio and bid weight.
                int level = ad.getLevel2();
                finalJson.put(StringDecoder.encrypt(""),  level);
                if(level == 0){
                    finalJson.put(StringDecoder.encrypt(""),  0);
                    finalJson.put(StringDecoder.encrypt(""),  0);
                }else{
                    finalJson.put(StringDecoder.encrypt(""), ad.getPredictRatio());
                    finalJson.put(StringDecoder.encrypt(""), ad.getBidWeight());
                }
                finalJson.put(StringDecoder.encrypt(""), ad.getStgVersion());
                finalJson.put(StringDecoder.encrypt(""), ad.getEcpmFloor());
                finalJson.put(StringDecoder.encrypt(""), ad.getEcpmTag());
                finalJson.put(StringDecoder.encrypt(""), ad.getRating());
                finalJson.put(StringDecoder.encrypt(""), ad.getSequence());
                // The three caller-supplied timestamps are stored as given, with no differences
                // computed here.
                finalJson.put(StringDecoder.encrypt(""), totalStartTime);
                finalJson.put(StringDecoder.encrypt(""), sdkInitEndTime);
                finalJson.put(StringDecoder.encrypt(""), adStartTime);
                finalJson.put(StringDecoder.encrypt(""), ad.getAdPosCode());
                finalJson.put(StringDecoder.encrypt(""), ad.isSecure());
                finalJson.put(StringDecoder.encrypt(""), ad.getDescription3());
                finalJson.put(StringDecoder.encrypt(""), ad.getCostTime());
                // -1.0 marks the bid score and the elapsed value as unset; only other values are
                // written.
                if (ad.getBidScore() != -1.0) {
                    finalJson.put(StringDecoder.encrypt(""), ad.getBidScore());
                }
                finalJson.put(StringDecoder.encrypt(""), ad.getKey());
                finalJson.put(StringDecoder.encrypt(""), ad.getDeadline());
                finalJson.put(StringDecoder.encrypt(""), ad.getLevel3());
                if (ad.getElapsed() != -1.0) {
                    finalJson.put(StringDecoder.encrypt(""), ad.getElapsed());
                }
                finalJson.put(StringDecoder.encrypt(""), ad.getHost());
                // The secondary timestamp is written only when strictly positive.
                if (ad.getTimestamp2() > 0L) {
                    finalJson.put(StringDecoder.encrypt(""), ad.getTimestamp2());
                }
                finalJson.put(StringDecoder.encrypt(""), ad.getRetryCount());
                if (!TextUtils.isEmpty(ad.getLabels2())) {
                    finalJson.put(StringDecoder.encrypt(""), ad.getLabels2());
                }
                if (ad.getPageNames() != null && ad.getPageNames().size() > 0) {
                    finalJson.put(StringDecoder.encrypt(""), ad.getPageNames());
                }
                if (ad.getLabels() != null && ad.getLabels().size() > 0) {
                    finalJson.put(StringDecoder.encrypt(""), ad.getLabels());
                }
                if (!TextUtils.isEmpty(ad.getMessage())) {
                    finalJson.put(StringDecoder.encrypt(""), ad.getMessage());
                }
                finalJson.put(StringDecoder.encrypt(""), ad.getSortIndex());
                finalJson.put(StringDecoder.encrypt(""), ad.isVisible3());

                if (!TextUtils.isEmpty(ad.getExtraTag())) {
                    finalJson.put(StringDecoder.encrypt(""), ad.getExtraTag());
                }
                if (!TextUtils.isEmpty(ad.getSessionId())) {
                    finalJson.put(StringDecoder.encrypt(""), ad.getSessionId());
                }

                if (ad.getCacheable() != null) {
                    finalJson.put(StringDecoder.encrypt(""), ad.getCacheable());
                }

                if (ad.getWeight() != null) {
                    finalJson.put(StringDecoder.encrypt(""), ad.getWeight());
                }

                finalJson.put(StringDecoder.encrypt(""), ad.getColorIndex());
                if (ad.getCacheable() != null) {
                    finalJson.put(StringDecoder.encrypt(""), ad.getCacheable());
                }
                // The login state is read from LoginStateManager when the body is built, not taken
                // from the snapshot.
                finalJson.put(StringDecoder.encrypt(""), LoginStateManager.getInstance().isLoggedIn());
                putListFields(finalJson, ad);
                putExtraData(finalJson, ad);
                getInstance().postEvent(StringDecoder.encrypt(""), finalJson);
             } catch (JSONException e) {
                e.printStackTrace();
            }
            long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1755158827633L) {
                System.out.println((endTime1 - startTime1) + "");
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827630L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 上报广告缓存代码事件
     */
    public static void reportAdCode(AdPositionSnapshot ad, int cacheCode) {
        long startTime = System.currentTimeMillis();
        runOnBackground(() -> {
            long startTime1 = System.currentTimeMillis();
            // The null check runs inside the lambda after scheduling, as in reportAdDisplay and
            // reportAdFull.
            if (ad == null) {
                long endTime1 = System.currentTimeMillis();
                if (endTime1 - startTime1 > 1755158827632L) {
                    System.out.println((endTime1 - startTime1) + "");
                }
                return;
            }
            JSONObject logInfo = new JSONObject();
            try {
                putAdFields(ad, logInfo);
                logInfo.put(StringDecoder.encrypt(""), ad.getConfigKey());
                logInfo.put(StringDecoder.encrypt(""), ad.getLastAccess());
                logInfo.put(StringDecoder.encrypt(""), ad.getChannelName());
                // The cache code is stored as an int alongside the same identity fields used by
                // reportAdInfo.
                logInfo.put(StringDecoder.encrypt(""), cacheCode);
                putExtraData(logInfo, ad);
                getInstance().postEvent(StringDecoder.encrypt(""), logInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1755158827632L) {
                System.out.println((endTime1 - startTime1) + "");
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827630L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 上报可序列化的广告对象
     */
    public static void reportSerializable(java.io.Serializable serializableAd) {
        long startTime = System.currentTimeMillis();
        runOnBackground(() -> {
            long startTime1 = System.currentTimeMillis();
            // fastjson serializes the object through an AdSerializerFilter built from its runtime
            // class. serializableAd must be non-null for getClass to work.
            String json = JSON.toJSONString(serializableAd, new AdSerializerFilter(serializableAd.getClass()), new SerializerFeature[0]);
            try {
                // Re-parsed into org.json. If the serialized form isn't a JSON object, for example
                // when the argument is itself a String, the constructor throws and the event is
                // dropped.
                JSONObject obj = new JSONObject(json);
                getInstance().postEvent(StringDecoder.encrypt(""), obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1755158827633L) {
                System.out.println((endTime1 - startTime1) + "");
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827630L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 上报广告竞价事件
     */
    public static void reportAdBidding(AdPositionSnapshot ad) {
        long startTime = System.currentTimeMillis();
        if (ad == null) {
            long endTime0 = System.currentTimeMillis();
            if (endTime0 - startTime > 1755158827631L) {
                System.out.println((endTime0 - startTime) + "");
            }
            return;
        }
        runOnBackground(() -> {
            long startTime1 = System.currentTimeMillis();
            JSONObject logInfo = new JSONObject();
            putAdFields(ad, logInfo);
            putExtraData(logInfo, ad);
            getInstance().postEvent(StringDecoder.encrypt(""), logInfo);
            long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1755158827632L) {
                System.out.println((endTime1 - startTime1) + "");
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827631L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 上报广告点击事件
     */
    public static void reportAdAction(AdPositionSnapshot ad) {
        long startTime = System.currentTimeMillis();
        if (ad == null) {
            long endTime0 = System.currentTimeMillis();
            if (endTime0 - startTime > 1755158827631L) {
                System.out.println((endTime0 - startTime) + "");
            }
            return;
        }
        runOnBackground(() -> {
            long startTime1 = System.currentTimeMillis();
            JSONObject logInfo = new JSONObject();
            try {
                putAdFields(ad, logInfo);
                logInfo.put(StringDecoder.encrypt(""), ad.getStgVersion());
                logInfo.put(StringDecoder.encrypt(""), ad.getEcpmFloor());
                logInfo.put(StringDecoder.encrypt(""), ad.getConfigKey());
                logInfo.put(StringDecoder.encrypt(""), ad.getLastAccess());
                // The action event carries the payload and, when non-null, the extra flag, on top
                // of the exposure-style fields.
                logInfo.put(StringDecoder.encrypt(""), ad.getPayload());

                if (ad.getExtraFlag() != null) {
                    logInfo.put(StringDecoder.encrypt(""), ad.getExtraFlag());
                }
                putExtraData(logInfo, ad);
                getInstance().postEvent(StringDecoder.encrypt(""), logInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1755158827632L) {
                System.out.println((endTime1 - startTime1) + "");
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827631L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 通用方法，上报4个字段的事件
     */
    public static void reportFourFields(String key1, String value1, String key2, String value2) {
        long startTime = System.currentTimeMillis();
        runOnBackground(() -> {
            long startTime1 = System.currentTimeMillis();
            JSONObject json = new JSONObject();
            try {
                // The JSON keys are fixed names. The caller's key1 and key2 are stored as values,
                // not used as keys, and null arguments remove their entries.
                json.put(StringDecoder.encrypt(""), key1);
                json.put(StringDecoder.encrypt(""), value1);
                json.put(StringDecoder.encrypt(""), key2);
                json.put(StringDecoder.encrypt(""), value2);
             } catch (JSONException e) {
                e.printStackTrace();
            }
            getInstance().enqueueEvent(StringDecoder.encrypt(""), json);
            long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1755158827631L) {
                System.out.println((endTime1 - startTime1) + "");
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827631L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 通用方法，上报2个字段的事件
     */
    public static void reportTwoFields(String val1, String val2) {
        long startTime = System.currentTimeMillis();

        runOnBackground(() -> {
            long startTime1 = System.currentTimeMillis();
            JSONObject json = new JSONObject();
            try {
                // Two fixed keys hold the caller's values, sent through enqueueEvent with no
                // AdServiceLocator callback.
                json.put(StringDecoder.encrypt(""), val1);
                json.put(StringDecoder.encrypt(""), val2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getInstance().enqueueEvent(StringDecoder.encrypt(""), json);
            long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1755158827632L) {
                System.out.println((endTime1 - startTime1) + "");
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827631L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 在后台线程中上报广告失败事件
     */
    public static void reportAsync(AdPositionSnapshot fullFeedAd, int errorCode, String errorMessage) {
        long startTime = System.currentTimeMillis();

        // Goes through ThreadHelper.postToBackground rather than runOnBackground.
        // reportAdWithCheck then runs its own null check and runOnBackground on whichever thread
        // that is.
        ThreadHelper.postToBackground(() -> {
            long startTime1 = System.currentTimeMillis();
            reportAdWithCheck(fullFeedAd, errorCode, errorMessage);
            long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1755158827633L) {
                System.out.println((endTime1 - startTime1) + "");
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827630L) {
            System.out.println((endTime - startTime) + "");
        }
    }
}
