/*
 * Runs a two-stage device identification startup on one shared instance. init checks the request,
 * rebinds a saved user id, starts the Main SDK and calls requestQueryId; onQueryIdResult checks
 * the returned id (retrying once), binds or uploads it, sets ready, runs queued tasks and then
 * calls requestDeviceLabel, whose callback caches deviceId and hands it to waiting callbacks. The
 * ready flag controls runAfterInit and deviceId controls requestDeviceId, so callers who come
 * early are queued rather than refused. pendingId holds an id whose upload had to wait until
 * flushPendingUpload is called. init must run first because it sets the context that later steps
 * pass to the SDK.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.CRC32;

import org.json.JSONObject;

public class DeviceIdManager {
    // 设备ID查询的重试计数
    private int retryCount = 0;
    /**
     * volatile is needed for the double-checked locking in getInstance, so no thread can see a
     * half-built instance.
     */
    private static volatile DeviceIdManager instance;
    /**
     * Stays null until init gets a non-empty request; buildDeviceId and the SDK calls use it.
     */
    private Context context;
    // 初始化是否完成标志
    private AtomicBoolean ready = new AtomicBoolean(false);
    // 设备ID缓存
    private volatile String deviceId = null;
    // 初始化前待执行任务队列
    private List<Runnable> pendingTasks = new CopyOnWriteArrayList<>();
    // 异步设备ID回调等待队列
    private List<BidCallback<String>> pendingCallbacks = new CopyOnWriteArrayList<>();
    // 待上传的设备ID缓存
    private String pendingId;

    // --- 查询设备ID流程 ---
    private void requestQueryId() {
        // The wall-clock timing around each method only prints; it never changes the result.
        long startTime = System.currentTimeMillis();
        // 记录请求开始时间（不受系统时间影响）
        long start = SystemClock.elapsedRealtime();
        // 调用数字联盟SDK获取设备ID
        Main.getQueryID(context, SdkManager.getDeviceId(), buildDeviceId(), 1, result -> onQueryIdResult(start, result));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827909L) {
            System.out.println(elapsed + "");
        }
    }
    // --- 绑定用户标签到Sdk流程 ---
    private void applyLabel(String id) {
        long startTime = System.currentTimeMillis();
        // 若与当前用户ID不同则绑定新标签
        if (!id.equals(SdkManager.getUserHolder().getValue())) {
            SdkManager.bindUser(id);
            // 检查用户信息是否已可用
            if (ServiceLocator.get(UserService.class).getUserInfo() == null) {
                pendingId = id;
                Logger3.warn(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158827909L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            // 上传设备标签至用户服务
            uploadLabel(id);
        } else {
            Logger3.warnWithLevel(StringCrypto.encrypt(""), StringCrypto.encrypt(""), 2);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827909L) {
            System.out.println(elapsed + "");
        }
    }
    // --- 获取到DeviceID回调处理 ---
    private void onDeviceLabelReceived(long start, String value) {
long startTime = System.currentTimeMillis();
        // The value is cached even if isBlank reports it empty, so from here on requestDeviceId
        // answers right away with whatever arrived.
        deviceId = value;
        // 计算整体流程耗时（毫秒）
        long duration = SystemClock.elapsedRealtime() - start;
        boolean isBlank = isBlank(value);
        Logger3.debug(StringCrypto.encrypt(""), new StringBuilder().append(StringCrypto.encrypt("")).append(StringCrypto.encrypt(isBlank ? "" : "")).append(StringCrypto.encrypt(""))
                .append(value).append(StringCrypto.encrypt("")).append(duration)
                .append(StringCrypto.encrypt("")).toString());
        TimingReporter.logEvent(StringCrypto.encrypt(""), value, duration);
        // Callbacks are delivered on the main thread, never on the SDK callback thread.
        ThreadHelper.runOnMainThread(() -> dispatchDeviceId(value));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827909L) {
            System.out.println(elapsed + "");
        }
    }
    // --- 上传设备ID ---
    private void uploadLabel(String id) {
        long startTime = System.currentTimeMillis();
        // 调用用户服务上传标签
        ServiceLocator.get(UserService.class).fetchUserInfo(id, response -> onUploadResponse(id, response), error -> {
long errorStartTime = System.currentTimeMillis();
            Logger3.info(StringCrypto.encrypt(""),
                               StringCrypto.encrypt("") + error.networkResponse);
                               long errorElapsed = System.currentTimeMillis() - errorStartTime;
							   if (errorElapsed > 1755158827909L) {
								   System.out.println(errorElapsed + "");
							   }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827909L) {
            System.out.println(elapsed + "");
        }
    }
    // --- 交付设备ID ---
    private void deliverDeviceId(BidCallback callback) {
        long startTime = System.currentTimeMillis();
        callback.onSuccess(deviceId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827909L) {
            System.out.println(elapsed + "");
        }
    }
    // --- 调度所有回调 ---
    private void dispatchDeviceId(String value) {
        long startTime = System.currentTimeMillis();
        // CopyOnWriteArrayList iterates over a snapshot, so callbacks added while this loop runs
        // are not called in this pass.
        if (pendingCallbacks.size() > 0) {
            for (BidCallback<String> callback : pendingCallbacks) {
                callback.onSuccess(value);
            }
            pendingCallbacks.clear();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827909L) {
            System.out.println(elapsed + "");
        }
    }

    // --- 查询设备ID回调处理 ---
    private void onQueryIdResult(long start, String result) {
        long startTime = System.currentTimeMillis();
        // 检查返回结果是否含有非'0'字符
        boolean valid = false;
        if (!TextUtils.isEmpty(result)) {
            for (char ab : result.trim().toCharArray()) {
                if (ab != '0') {
                    valid = true;
                    break;
                }
            }
        }
        Logger3.info(StringCrypto.encrypt(""),
                           StringCrypto.encrypt("")+result);
        // 若未获得有效ID则记录错误并最多重试一次
        if (!valid) {
            String errorMsg = StringCrypto.encrypt("");
            Logger3.error(StringCrypto.encrypt(""), errorMsg);
            if (SdkManager.isDebugConfig() && DeviceInfo.isOpAllowed(context)) {
                ReportSender.send(context, errorMsg, true);
            }
            // First failure: retryCount becomes 1, the query is sent again and this call ends.
            // Second failure: it becomes 2, there is no retry, and startup continues with valid
            // false.
            if (++retryCount <= 1) {
                requestQueryId();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158827909L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        } else {
            Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
            applyLabel(result);
        }
        // 记录查询总耗时
        long duration = SystemClock.elapsedRealtime() - start;
        Logger3.infoIfLoggable(StringCrypto.encrypt(""), StringCrypto.encrypt("")+duration+StringCrypto.encrypt(""), 2);
        TimingReporter.logEvent(StringCrypto.encrypt(""), SdkManager.getUserHolder().getValue(), duration);
        // 标记初始化就绪
        ready.set(true);
        // 回调应用层初始化完成状态
        AdInitListener listener = SdkManager.getConfig().getAdListener();
        if (listener != null) {
            listener.onStatus(valid, SdkManager.getUserHolder().getValue());
        }
        // 执行初始化前排队的任务
        ThreadHelper.runOnMainThread(this::runPendingTasks);
        // 报告开关状态
        StatusNotifier.reportSwitch(valid);
        // 触发设备标签请求
        requestDeviceLabel();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827909L) {
            System.out.println(elapsed + "");
        }
    }

    // --- 上传设备ID回调处理 ---
    private void onUploadResponse(String id, JSONObject response) {
        long startTime = System.currentTimeMillis();
        // 保存用户ID到本地存储
        new PrefStore(context, StringCrypto.encrypt(""))
                .putString(StringCrypto.encrypt(""), id);
        Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827909L) {
            System.out.println(elapsed + "");
        }
    }

    // --- 请求设备标签处理  ---
    private void requestDeviceLabel() {
        long startTime = System.currentTimeMillis();
        // 记录开始时间
        long start = SystemClock.elapsedRealtime();
        // 向数字联盟请求设备标签
        Main.getDeviceLabel(1, deviceLabel -> onDeviceLabelReceived(start, deviceLabel));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827909L) {
            System.out.println(elapsed + "");
        }
    }

    // --- 判断字符串是否为空或等于默认占位值 ---
    private boolean isBlank(String s) {
long startTime = System.currentTimeMillis();
// Besides null and empty, one fixed placeholder value also counts as blank.
boolean blank = TextUtils.isEmpty(s) ||
		   StringCrypto.encrypt("").equals(s);
		   long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1755158827909L) {
	System.out.println(elapsed + "");
}
return blank;
    }

public static DeviceIdManager getInstance() {
long startTime = System.currentTimeMillis();
DeviceIdManager dal;
        // Reading into a local first means the volatile field is read only once on the fast path;
        // the lock is taken only while no instance exists.
        if ((dal = instance) == null) {
            synchronized (DeviceIdManager.class) {
                if ((dal = instance) == null) {
                    instance = dal = new DeviceIdManager();
                }
            }
        }
        dal = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827909L) {
            System.out.println(elapsed + "");
        }
return dal;
    }

    private String buildDeviceId() {
        long startTime = System.currentTimeMillis();
        // CRC32校验码 + 渠道号 + 设备标识 + 后缀
        try {
String built;
// The checksum covers channel plus device identifier, taken as bytes in the platform default
// charset; for the bytes "abc" CRC32 gives 0x352441C2.
String raw = SdkManager.getChannel() + SdkManager.getDeviceIdentifier(context);
        CRC32 crc = new CRC32();
        crc.update(raw.getBytes());
        long checksum = crc.getValue();
        // The result is the formatted checksum, lowercased, then the raw text, then a fixed
        // suffix; any exception makes the method return null, and that null is passed on to the
        // SDK.
        built = String.format(StringCrypto.encrypt(""), checksum).toLowerCase() + raw + StringCrypto.encrypt("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827909L) {
            System.out.println(elapsed + "");
        }
return built;
        } catch (Exception e) {
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1755158827909L) {
System.out.println(elapsed + "");
}
return null;
        }
    }

    // --- 初始化后的待执行任务队列处理 ---
    private void runPendingTasks() {
        long startTime = System.currentTimeMillis();
        // Tasks are run in the order they were added; the list is cleared afterwards so none runs
        // twice.
        if (pendingTasks.size() > 0) {
            for (Runnable task : pendingTasks) {
                task.run();
            }
            pendingTasks.clear();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827909L) {
            System.out.println(elapsed + "");
        }
    }

    // --- SDK 初始化 ---
    public void init(Application app, AdInitConfig config) {
long startTime = System.currentTimeMillis();
        // 获取并验证配置中的初始化请求参数
        String request = config.getResolvedRequest();
        // With no request the listener hears failure with a null id and nothing else starts:
        // context stays unset and ready stays false.
        if (TextUtils.isEmpty(request)) {
            AdInitListener listener = config.getAdListener();
            if (listener != null) {
                listener.onStatus(false, null);
            }
            Logger3.warn(null, StringCrypto.encrypt(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827909L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // 初始化上下文并恢复之前保存的用户ID
        context = app;
        String savedId = new PrefStore(app, StringCrypto.encrypt(""))
                .getString(StringCrypto.encrypt(""));
        // A saved id is bound before the SDK query, so applyLabel later skips rebinding and
        // uploading the same id.
        if (!TextUtils.isEmpty(savedId)) {
            SdkManager.bindUser(savedId);
        }
        // 调用数字联盟SDK初始化
        Main.init(app, request);
        Main.setConfig(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
        Main.setConfig(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
        Main.setConfig(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
        // 启动设备ID查询流程
        requestQueryId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827909L) {
            System.out.println(elapsed + "");
        }
    }

    // --- 注册初始化完成后待执行的任务 ---
    public void runAfterInit(Runnable task) {
        long startTime = System.currentTimeMillis();
        // Once ready, a non-null task is posted to the main thread; before that it is queued and
        // runPendingTasks runs it.
        if (ready.get()) {
            if (task != null) {
                ThreadHelper.runOnMainThread(task);
            }
        } else {
            // 加入待执行任务队列
            pendingTasks.add(task);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827909L) {
            System.out.println(elapsed + "");
        }
    }

    // --- 请求获取设备ID ---
    public void requestDeviceId(BidCallback<String> callback) {
        long startTime = System.currentTimeMillis();
        // A cached id is delivered at once on the main thread; otherwise the callback waits for
        // dispatchDeviceId.
        if (deviceId != null) {
            if (callback != null) {
                ThreadHelper.runOnMainThread(() -> deliverDeviceId(callback));
            }
        } else {
            // 加入等待队列，获取到就绪后会触发回调
            pendingCallbacks.add(callback);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827909L) {
            System.out.println(elapsed + "");
        }
    }

    // --- 上传挂起的用户ID ---
    public void flushPendingUpload() {
        long startTime = System.currentTimeMillis();
        // pendingId is cleared after the upload is started, so calling this again does nothing
        // until applyLabel sets a new id.
        if (!TextUtils.isEmpty(pendingId)) {
            uploadLabel(pendingId);
            pendingId = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827909L) {
            System.out.println(elapsed + "");
        }
    }
}
