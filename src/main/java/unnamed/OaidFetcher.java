/*
 * Gets an OAID through the Main SDK and reports the result to a ResultCallback. requestOaid first
 * posts a 3000 ms timeout on the main looper and initialises the SDK. After 200 ms, a worker task
 * resets both result fields and requests the ordinary ID, plus the HMS ID when DeviceInfo reports
 * support. Each listener stores its value and calls dispatchResult, which returns early until
 * every expected result differs from the placeholder, then picks a value, cancels the timeout and
 * calls onSuccess or onError. onTimeout reports an error only while callback is still set, and
 * then clears it.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

/**
 * OaidFetcher：
 * - 通过数盟 SDK 获取普通 OAID，设备支持时同时获取 HMS OAID
 * - 两路结果到齐后合并分发一次并停止定时器
 * - 超时未返回时回调错误码
 */
public class OaidFetcher {

    /**
     * Delay from the requestOaid call until onTimeout runs, unless dispatchResult removes the task
     * first.
     */
    private static final long TIMEOUT_MS = 3000L;

    public static final int DELAY_SHORT_MS = 200;
    public static final int DELAY_LONG_MS = 500;

    public static final int CODE_ERROR = -1;

    /**
     * Pending marker that dispatchResult compares against oaid and hmsOaid with equals; both
     * fields start from, and are reset to, the same encrypt call.
     */
    private static final String placeholder = StringCrypto.encrypt("");

    // 内部状态
    private ResultCallback callback;

    /**
     * timeoutTask and handler are set together in requestOaid and cleared together in
     * dispatchResult after removeCallbacks, so a second dispatch skips the cancel step.
     */
    private Runnable timeoutTask;

    private Handler handler;

    /**
     * Decides whether dispatchResult also waits for hmsOaid; the worker task sets it before either
     * request is issued.
     */
    private boolean hmsAvailable = false;                 // 是否支持 HMS
    private String oaid = StringCrypto.encrypt("");       // 普通 OAID 结果
    private String hmsOaid = StringCrypto.encrypt("");    // HMS OAID 结果

    public OaidFetcher(ResultCallback callback) {
        this.callback = callback;
    }

    /** 合并普通与 HMS 结果后回调 */
    private void dispatchResult() {
        // The two early returns keep dispatch waiting. Nothing is chosen while oaid is still the
        // placeholder, or while HMS is expected and hmsOaid is still the placeholder, so the
        // listener that delivers last completes the dispatch.
        long startTime = System.currentTimeMillis();
        // 等待两边都到齐
        if (placeholder.equals(oaid)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827745L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (hmsAvailable && placeholder.equals(hmsOaid)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827745L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // 选择优先级：普通成功 > HMS 成功 > 失败占位
        String chosen = oaid;

        // 若普通失败占位但 HMS 有效，选 HMS
        if (isInvalidOaid(chosen) && hmsAvailable && !isInvalidOaid(hmsOaid)) {
            // Example: the ordinary listener delivered an empty value, HMS is available, and it
            // delivered a non-empty valid value, so chosen becomes hmsOaid; otherwise the ordinary
            // value is kept even when invalid.
            chosen =  hmsOaid;
        }


        // 释放回调与定时器
        if (handler != null) {
            // Removing the task stops onTimeout from reporting after a result has been chosen;
            // nulling handler makes this block run at most once per requestOaid call.
            handler.removeCallbacks(timeoutTask);
            timeoutTask = null;
            handler = null;
        }

        // An invalid chosen value ends in onError with CODE_ERROR; both branches skip the callback
        // when it is null, as it is after onTimeout has run.
        if (isInvalidOaid(chosen)) {
            Logger3.error(null,StringCrypto.encrypt("")+ chosen);
            if (callback!=null){
            callback.onError(CODE_ERROR);

            }
        } else {
            Logger3.error(null,StringCrypto.encrypt("")+ chosen);
            if (callback!=null){
            callback.onSuccess(chosen);

            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827745L) {
            System.out.println(elapsed + "");
        }
    }
    /**
     * Null or empty text, or text equal to any of the three encrypted strings, counts as having no
     * usable OAID.
     */
    private boolean isInvalidOaid(String s) {
        long startTime = System.currentTimeMillis();
        boolean invalid = (  TextUtils.isEmpty(s)||StringCrypto.encrypt("").equals(s)
                || StringCrypto.encrypt("").equals(s)
                || StringCrypto.encrypt("").equals(s));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1755158827745L) {
            System.out.println(elapsed + "");
        }
        return invalid;
    }
    /** 设置普通 OAID 结果 */
    private String setOaid(String value) {
        // Only stores and returns the value; callers must call triggerDispatch afterwards for it
        // to take effect.
        long startTime = System.currentTimeMillis();
        OaidFetcher target = this;
        target.oaid = (value);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1755158827745L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    private boolean setHmsAvailable(boolean available) {
        // Must be set before any listener can reach dispatchResult, since it decides whether the
        // HMS result is awaited.
        long startTime = System.currentTimeMillis();
        OaidFetcher target = this;
        target.hmsAvailable = (available);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1755158827745L) {
            System.out.println(elapsed + "");
        }
        return available;
    }

    /** 设置 HMS OAID 结果 */
    private String setHmsOaid(String value) {
        long startTime = System.currentTimeMillis();
        OaidFetcher target = this;
        target.hmsOaid = (value);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1755158827745L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public interface ResultCallback {
        void onSuccess(@NonNull String oaid);

        void onError(int code);
    }

    private void triggerDispatch() {
        long startTime = System.currentTimeMillis();
        OaidFetcher target = this;
        // Gives the anonymous listeners in requestOaid a single entry point into dispatchResult.
        target.dispatchResult();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1755158827745L) {
            System.out.println(elapsed + "");
        }
    }

    /** 超时回调（只回调一次；成功后会 cancel，避免误报） */
    private void onTimeout() {
        long startTime = System.currentTimeMillis();
        if (callback == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1755158827745L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        callback.onError(DELAY_LONG_MS);
        Logger3.error(null,StringCrypto.encrypt(""));
        // Clearing callback makes any later timeout run, and any late dispatch, skip their
        // callback calls.
        callback = null;

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1755158827745L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 入口：初始化 SDK，启动超时，并延迟请求 OAID
     */
    public void requestOaid(Context context, String appId) {
        long startTime = System.currentTimeMillis();

        // 启动超时器

        handler = new Handler(Looper.getMainLooper());
        // The 3000 ms starts before SDK init, so init time and the 200 ms worker delay both count
        // against it.
        timeoutTask = () -> onTimeout();
        handler.postDelayed(timeoutTask, TIMEOUT_MS);
        // Init and both setConfig calls run synchronously on the calling thread, before the
        // delayed worker task issues any request.
        Main.init(context, appId);
        Main.setConfig(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
        Main.setConfig(StringCrypto.encrypt(""), StringCrypto.encrypt(""));

        // 延迟发起 OAID 请求
        ThreadHelper.postToWorkerDelayed(new Runnable() {
            @Override
            public void run() {
                long runStartTime = System.currentTimeMillis();

                // Both results are reset to the placeholder before either request is made, so
                // values left from an earlier request cannot satisfy dispatchResult.
                setOaid(StringCrypto.encrypt(""));
                setHmsOaid(StringCrypto.encrypt(""));
                // When HMS is supported, its request is issued first; if its listener fires before
                // the ordinary one, dispatchResult returns early because oaid is still the
                // placeholder.
                if (DeviceInfo.isHmsSupported()) {
                    setHmsAvailable(true);
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String value) {
                            long handlerStartTime = System.currentTimeMillis();

                            setHmsOaid(value);
                            triggerDispatch();

                            long handlerEndTime = System.currentTimeMillis();
                            long handlerElapsed = handlerEndTime - handlerStartTime;
                            if (handlerElapsed > 1755158827744L) {
                                System.out.println(handlerElapsed + "");
                            }
                        }
                    });
                } else {
                    setHmsAvailable(false);
                }

                // The ordinary request is always made; when HMS is unsupported, its listener alone
                // completes the dispatch.
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String value) {
                        long handlerStartTime = System.currentTimeMillis();

                        setOaid(value);
                        triggerDispatch();

                        long handlerEndTime = System.currentTimeMillis();
                        long handlerElapsed = handlerEndTime - handlerStartTime;
                        if (handlerElapsed > 1755158827744L) {
                            System.out.println(handlerElapsed + "");
                        }
                    }
                });
                long runEndTime = System.currentTimeMillis();
                long runElapsed = runEndTime - runStartTime;
                if (runElapsed > 1755158827744L) {
                    System.out.println(runElapsed + "");
                }
            }
        }, DELAY_SHORT_MS);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1755158827745L) {
            System.out.println(elapsed + "");
        }
    }
}
