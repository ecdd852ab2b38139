/*
 * Obtains the device OAID, caches it in memory and in a PrefStore, and hands it to SdkManager and
 * to a caller's Runnable. requestOaid picks one path. A cached value is handed over at once and
 * then refreshed in the background. The fallback flag skips the caller and only refreshes. A
 * pending request (static requestStart not -1) makes the call return at once. Otherwise fetchOaid
 * starts a reported request. fetchOaid uses OaidFetcher when the SDK config has a resolved request
 * and MiitHelper otherwise. Background fetches only update the cache, while caller fetches go
 * through reportResult and then onOaidReady.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yao.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OAID 获取与持久化管理类
 *
 * 获取到的 OAID 会持久化到本地，请求结果只上报一次。
 */
public class OaidProvider {
    /** OAID 请求开始时间，-1 表示当前没有进行中的请求 */
    public static long requestStart = -1L;
    /** 内存缓存的 OAID */
    private String oaid;
    /** 本地持久化存储 */
    private PrefStore store;
    /** 是否已启动后台刷新 */
    private boolean started = false;
    /** 是否已上报过请求结果 */
    private boolean reported = false;
    /** 是否跳过 OAID 请求 */
    private boolean useFallback;

    /**
     * Restores the cached OAID, the reported flag and the fallback flag from the store, so the
     * one-time report and the fallback decision carry over to a new instance.
     */
    public OaidProvider(Context context) {
        store = new PrefStore(context, StringCrypto.encrypt(""));
        oaid = store.getString(StringCrypto.encrypt(""));
        reported = store.getBoolean(StringCrypto.encrypt(""), false);
        useFallback = store.getBoolean(StringCrypto.encrypt(""), false);
    }

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a reference to a
     * half-built provider.
     */
    private static volatile OaidProvider instance;

    /**
     * 获取 OAID 单例
     */
    public static OaidProvider getInstance(Context context) {
        long onEnterTime = System.currentTimeMillis();
        // Only the first call builds the provider, so its context is the one the store is created
        // with; contexts passed later are ignored here.
        if (instance == null) {
            synchronized (OaidProvider.class) {
                if (instance == null) {
                    instance = new OaidProvider(context);
                }
            }
        }
        long onExitTime = System.currentTimeMillis();
        if (onExitTime - onEnterTime > 1755158827743L) {
            System.out.println((onExitTime - onEnterTime) + "");
        }
        return instance;
    }

    /**
     * 是否跳过 OaidFetcher 请求方式，当前恒为 false
     */
    private boolean isSkipped() {
        long onEnterTime = System.currentTimeMillis();
        long onExitTime = System.currentTimeMillis();
        if (onExitTime - onEnterTime > 1755158827743L) {
            System.out.println((onExitTime - onEnterTime) + "");
        }
        return false;
    }

    /**
     * 确保后台刷新流程已启动
     * 仅执行一次，后续直接返回
     */
    private void ensureOaid(final Context context) {
        long onEnterTime = System.currentTimeMillis();
        // The started flag limits the background refresh to one per instance; later cached or
        // fallback requests reuse whatever that first fetch stored.
        if (started) {
            long onExitTime = System.currentTimeMillis();
            if (onExitTime - onEnterTime > 1755158827743L) {
                System.out.println((onExitTime - onEnterTime) + "");
            }
            return;
        }
        // Set before fetching so that a repeat call made while the fetch is still running does not
        // start a second one.
        started = true;
        // 只刷新缓存的 OAID，不上报也不回调业务
        fetchOaid(context, true, null);
        long onExitTime = System.currentTimeMillis();
        if (onExitTime - onEnterTime > 1755158827743L) {
            System.out.println((onExitTime - onEnterTime) + "");
        }
    }

    /**
     * 上报请求结果
     */
    private void reportResult(final Context context, final int errorCode, String oaid) {
        long onEnterTime = System.currentTimeMillis();
        // requestStart was set in requestOaid, because reportResult is only reached from non-init
        // fetches. For example, a start of 10000 and a current elapsedRealtime of 10350 give 350
        // ms.
        long elapsedTime = SystemClock.elapsedRealtime() - requestStart;
        Logger3.warn(StringCrypto.encrypt(""), StringCrypto.encrypt("")
                + elapsedTime + StringCrypto.encrypt("")
                + errorCode + StringCrypto.encrypt("")
                + oaid);
        // Cleared even when the event was already sent, because requestOaid treats any other value
        // as a request in progress and would otherwise return early forever.
        requestStart = -1L;

        if (reported) {// 仅上报一次
            long onExitTime = System.currentTimeMillis();
            if (onExitTime - onEnterTime > 1755158827743L) {
                System.out.println((onExitTime - onEnterTime) + "");
            }
            return;
        }
        // The event carries the elapsed time and a success flag that is true only for code 200,
        // plus either the OAID or an error label.
        JSONObject params = new JSONObject();
        try {
            params.put(StringCrypto.encrypt(""), elapsedTime);
            params.put(StringCrypto.encrypt(""), errorCode == 200);
            if (errorCode == 200) {
                params.put(StringCrypto.encrypt(""), oaid);
            } else {
                // Codes not matched below keep this default label; 500 and the four large codes
                // each get their own label.
                String error = StringCrypto.encrypt("");
                switch (errorCode) {
                    case 500: {
                        error = StringCrypto.encrypt("");
                        break;
                    }
                    case 1008615: {
                        error = StringCrypto.encrypt("");
                        break;
                    }
                    case 1008611: {
                        error = StringCrypto.encrypt("");
                        break;
                    }
                    case 1008612: {
                        error = StringCrypto.encrypt("");
                        break;
                    }
                    case 1008613: {
                        error = StringCrypto.encrypt("");
                        break;
                    }
                }
                params.put(StringCrypto.encrypt(""), error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter3.getInstance().onEventWithParams(StringCrypto.encrypt(""), params);
        // Persisted before the field is set, so the one-time report also holds after the provider
        // is rebuilt from the store.
        store.putBoolean(StringCrypto.encrypt(""), true);
        reported = true;

        // Only a 500 error on a device where DeviceInfo.isSystemAgent is true turns on fallback.
        // From then on requestOaid skips the caller's fetch and only runs the background refresh.
        if (errorCode == 500 && DeviceInfo.isSystemAgent(context)) {
            // 之后不再发起 OAID 请求
            this.useFallback = true;
            store.putBoolean(StringCrypto.encrypt(""), true);
        }
        long onExitTime = System.currentTimeMillis();
        if (onExitTime - onEnterTime > 1755158827743L) {
            System.out.println((onExitTime - onEnterTime) + "");
        }
    }

    /**
     * 请求 OAID 主入口
     *
     * 判断逻辑：
     * 1. 有缓存: 用缓存的 OAID 回调业务，并启动后台刷新
     * 2. 已标记跳过请求: 不回调业务，启动后台刷新
     * 3. 正在请求中: 直接返回
     * 4. 其他情况: 启动 OAID 请求
     */
    public void requestOaid(final Context context, Runnable callback) {
        long onEnterTime = System.currentTimeMillis();
        // A non-empty cached OAID wins over every other branch, even when fallback is set. The
        // callback runs synchronously before the background refresh begins.
        if (!TextUtils.isEmpty(oaid)) {
            Logger3.warn(StringCrypto.encrypt(""), StringCrypto.encrypt("") + oaid);
            onOaidReady(oaid, callback);
            ensureOaid(context);
            long onExitTime = System.currentTimeMillis();
            if (onExitTime - onEnterTime > 1755158827743L) {
                System.out.println((onExitTime - onEnterTime) + "");
            }
            return;
        }
        // In fallback the callback is never run. The lifecycle is moved to stage 4, the same stage
        // the error paths use.
        if (useFallback) {
            Logger3.warn(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
            ConfigManager2.getInstance().scheduleLifecycle(4);
            ensureOaid(context);
            long onExitTime = System.currentTimeMillis();
            if (onExitTime - onEnterTime > 1755158827743L) {
                System.out.println((onExitTime - onEnterTime) + "");
            }
            return;
        }
        // requestStart is static, so a request started by any instance blocks new ones until
        // reportResult resets it. The callback of a blocked call is dropped, not queued.
        if (requestStart != -1) {
            long onExitTime = System.currentTimeMillis();
            if (onExitTime - onEnterTime > 1755158827743L) {
                System.out.println((onExitTime - onEnterTime) + "");
            }
            return;
        }
        // Records the start on the monotonic elapsedRealtime clock so that the elapsed time in
        // reportResult is not changed by wall-clock adjustments.
        requestStart = SystemClock.elapsedRealtime();
        fetchOaid(context, false, callback);
        long onExitTime = System.currentTimeMillis();
        if (onExitTime - onEnterTime > 1755158827743L) {
            System.out.println((onExitTime - onEnterTime) + "");
        }
    }

    /**
     * 执行实际的 OAID 请求
     *
     * 有可用配置时使用 OaidFetcher，否则使用 MiitHelper；指定厂商直接按失败处理
     * 请求结果回调中处理上报和业务通知
     */
    private void fetchOaid(final Context context, final boolean isInit, final Runnable callback) {
        long onEnterTime = System.currentTimeMillis();
        AdInitConfig config = SdkManager.getConfig();
        // The MiitHelper path is taken when there is no config or its resolved request is empty.
        // isSkipped returns false, so it does not affect the choice.
        if (isSkipped() || config == null || TextUtils.isEmpty(config.getResolvedRequest())) {
            // A null manufacturer is replaced so that the comparisons below cannot throw. Non-null
            // values are trimmed before the case-insensitive match.
            String manufacturer = Build.MANUFACTURER == null ? StringCrypto.encrypt("") : Build.MANUFACTURER.trim();
            if (StringCrypto.encrypt("").equalsIgnoreCase(manufacturer)
                    || StringCrypto.encrypt("").equalsIgnoreCase(manufacturer)) {
                // For the two matched manufacturers no request is made. A caller fetch is reported
                // as code 1008611 and moves the lifecycle to stage 4. A background fetch just
                // ends.
                if (!isInit) {
                    reportResult(context, 1008611, "");
                    ConfigManager2.getInstance().scheduleLifecycle(4);
                }
                long onExitTime = System.currentTimeMillis();
                if (onExitTime - onEnterTime > 1755158827743L) {
                    System.out.println((onExitTime - onEnterTime) + "");
                }
                return;
            }
            // Both helpers report through the same two callbacks. isInit decides whether a result
            // only refreshes the cache or is reported and passed on to the caller.
            new MiitHelper(new MiitHelper.OaidCallback() {
                @Override
                public void onError(int code) {
                    long onEnterTime = System.currentTimeMillis();
                    if (!isInit) {
                        reportResult(context, code, "");
                        ConfigManager2.getInstance().scheduleLifecycle(4);
                    }

                    long onExitTime = System.currentTimeMillis();
                    if (onExitTime - onEnterTime > 1755158827742L) {
                        System.out.println((onExitTime - onEnterTime) + "");
                    }
                }

                @Override
                public void onSuccess(@NonNull String oaid) {
                    long onEnterTime = System.currentTimeMillis();
                    // Background refresh: the in-memory field and the store are updated without
                    // reporting and without running any callback.
                    if (isInit) {
                        SdkManager.updateUser(oaid);
                        OaidProvider.setOaid(OaidProvider.this, oaid);
                        OaidProvider.getStore(OaidProvider.this).putString(StringCrypto.encrypt(""), oaid);
                    } else {
                        // Caller fetch: reporting first also resets requestStart before the
                        // caller's callback runs.
                        OaidProvider.reportResultFor(OaidProvider.this, context, 200, oaid);
                        OaidProvider.notifyOaidReady(OaidProvider.this, oaid, callback);
                    }
                    long onExitTime = System.currentTimeMillis();
                    if (onExitTime - onEnterTime > 1755158827742L) {
                        System.out.println((onExitTime - onEnterTime) + "");
                    }
                }
            }).requestOaid(context);
        } else {
            // Same branching as the MiitHelper callback, but the request is built from the
            // config's resolved request.
            new OaidFetcher(new OaidFetcher.ResultCallback() {
                @Override
                public void onError(int code) {
                    long onEnterTime = System.currentTimeMillis();
                    if (!isInit) {
                        reportResultFor(OaidProvider.this, context, code, "");
                        ConfigManager2.getInstance().scheduleLifecycle(4);
                    }

                    long onExitTime = System.currentTimeMillis();
                    if (onExitTime - onEnterTime > 1755158827742L) {
                        System.out.println((onExitTime - onEnterTime) + "");
                    }
                }

                @Override
                public void onSuccess(@NonNull String oaid) {
                    long onEnterTime = System.currentTimeMillis();
                    if (isInit) {
                        SdkManager.updateUser(oaid);
                        OaidProvider.setOaid(OaidProvider.this, oaid);
                        getStore(OaidProvider.this).putString(StringCrypto.encrypt(""), oaid);
                    } else {
                        reportResultFor(OaidProvider.this, context, 200, oaid);
                        notifyOaidReady(OaidProvider.this, oaid, callback);
                    }
                    long onExitTime = System.currentTimeMillis();
                    if (onExitTime - onEnterTime > 1755158827742L) {
                        System.out.println((onExitTime - onEnterTime) + "");
                    }
                }
            }).requestOaid(context, config.getResolvedRequest());
        }
        long onExitTime = System.currentTimeMillis();
        if (onExitTime - onEnterTime > 1755158827743L) {
            System.out.println((onExitTime - onEnterTime) + "");
        }
    }

    /**
     * Updates SdkManager, runs the callback, stores the OAID and moves the lifecycle to stage 3.
     * The in-memory field is not changed here; only the store gets the value.
     */
    private void onOaidReady(String oaid, Runnable callback) {
        long onEnterTime = System.currentTimeMillis();
        SdkManager.updateUser(oaid);
        // 执行业务代码
        if (callback != null) {
            callback.run();
        }
        // Stored after the callback has run, so a callback that throws leaves the stored OAID
        // unchanged.
        store.putString(StringCrypto.encrypt(""), oaid);
        ConfigManager2.getInstance().scheduleLifecycle(3);
        long onExitTime = System.currentTimeMillis();
        if (onExitTime - onEnterTime > 1755158827743L) {
            System.out.println((onExitTime - onEnterTime) + "");
        }
    }

    /**
     * Static setter that the anonymous callbacks use to write the instance field; it returns the
     * value it was given.
     */
    public static String setOaid(OaidProvider provider, String oaid) {
        long onEnterTime = System.currentTimeMillis();
        provider.oaid = oaid;
        long onExitTime = System.currentTimeMillis();
        if (onExitTime - onEnterTime > 1755158827743L) {
            System.out.println((onExitTime - onEnterTime) + "");
        }
        return oaid;
    }

    /**
     * Forwards to reportResult on the given provider.
     */
    public static void reportResultFor(OaidProvider provider, Context context, int errorCode, String oaid) {
        long onEnterTime = System.currentTimeMillis();
        provider.reportResult(context, errorCode, oaid);
        long onExitTime = System.currentTimeMillis();
        if (onExitTime - onEnterTime > 1755158827743L) {
            System.out.println((onExitTime - onEnterTime) + "");
        }
    }

    /**
     * Gives the anonymous callbacks the provider's store so they can persist a refreshed OAID.
     */
    public static PrefStore getStore(OaidProvider provider) {
        long onEnterTime = System.currentTimeMillis();
        PrefStore prefStore = provider.store;
        long onExitTime = System.currentTimeMillis();
        if (onExitTime - onEnterTime > 1755158827743L) {
            System.out.println((onExitTime - onEnterTime) + "");
        }
        return prefStore;
    }

    /**
     * Forwards to onOaidReady on the given provider, so the caller's callback runs on whichever
     * thread delivered the fetch result.
     */
    public static void notifyOaidReady(OaidProvider provider, String oaid, Runnable callback) {
        long onEnterTime = System.currentTimeMillis();
        provider.onOaidReady(oaid, callback);
        long onExitTime = System.currentTimeMillis();
        if (onExitTime - onEnterTime > 1755158827743L) {
            System.out.println((onExitTime - onEnterTime) + "");
        }
    }
}
