/*
 * Keeps the signed-in user's profile in memory and in an MMKV store, loading it from a remote call
 * or from a recent stored copy and passing the result to waiting callers. loadUserInfo is the main
 * entry. It answers at once from currentUser, queues callers while a request is running, or uses a
 * copy saved less than 30 minutes ago, which marks a background refresh for
 * refreshPendingUserInfo. Otherwise it calls fetchList. Results go through applyUserInfo, which
 * updates the bind flags, persists server data and notifies both callback lists and the registered
 * listeners. Failures go to handleFetchError, which falls back to the stored copy before reporting
 * errors. Weixin login and binding replace currentUser directly and persist it without notifying
 * the queues.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.base.beans.wx.WxLoginResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 用户信息管理器模块
 * 复用点：管理用户登录态、用户信息缓存与刷新、绑定信息管理
 *
 * @example
 * UserInfoManager manager = new UserInfoManager(context);
 * manager.loadUserInfo(successListener, errorListener);
 * UserInfo user = manager.getUserInfo();
 */
public class UserInfoManager implements UserService {
    /**
     * Client for every remote call; each call takes a success callback and an error callback.
     */
    private final ApiClient5 api;
    /**
     * Non-null means logged in, and loadUserInfo then answers from it without a request.
     */
    private UserInfo currentUser;
    private boolean weixinBound;
    /**
     * A non-empty success or error list marks a load in flight. Copy-on-write lists let callers be
     * added while the lists are being iterated.
     */
    private final List<Response.Listener<UserInfo>> successCallbacks;
    private final List<Response.ErrorListener> errorCallbacks;
    /**
     * Set when a fetch fails with no stored copy, so addUserInfoListener reports failure at once
     * instead of queueing; reset before each fetch.
     */
    private boolean loginFailed = false;
    /**
     * Set when loadUserInfo served a stored copy; refreshPendingUserInfo consumes it.
     */
    private boolean pendingRefresh = false;
    private long ctime;
    /**
     * Unlike the callback lists these are never cleared, so each one hears every applyUserInfo and
     * every failure that has no stored copy.
     */
    private List<UserInfoListener> userInfoListeners;
    /**
     * Takes precedence over ctime in getLastTimestamp whenever it is positive.
     */
    private long ctimeOverride;

    public UserInfoManager(Context context) {
        api = new ApiClient5(context);
        successCallbacks = new CopyOnWriteArrayList<>();
        errorCallbacks = new CopyOnWriteArrayList<>();

        // Both timestamps are restored on construction; MMKV decodeLong yields 0 when nothing is
        // stored, and 0 leaves ctime as the fallback.
        MMKV mmkv = KvStore.getInstanceById(StringDecoder.encrypt(""));
        this.ctime = mmkv.decodeLong(StringDecoder.encrypt(""));
        this.ctimeOverride = mmkv.decodeLong(StringDecoder.encrypt(""));
        userInfoListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * Mirrors the user's Alipay bind flag; saveAliUserId also sets it.
     */
    private boolean aliBound;

    /**
     * 复用点：微信登录授权
     *
     * @rule 请求参数：微信openId/unionId/nickname/icon
     * @rule 成功处理：解析用户信息并缓存后触发回调
     * @rule 失败处理：调用错误回调
     */
    public void loginWithWeixin(WxLoginResult result, Response.Listener<UserInfo> successListener,
        Response.ErrorListener errorListener) {
        // A missing login result fails through the error listener without any request.
        if (result == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(StringDecoder.encrypt("")));
            }
            return;
        }
        String nickName = "";
        String iconUrl = "";
        // Nickname and icon stay empty strings when the result carries no user info.
        WxLoginResult.UserInfo userInfo = result.getUserInfo();
        if (userInfo != null) {
            nickName = userInfo.getNickName();
            iconUrl = userInfo.getIconUrl();
        }
        // Success goes to handleLoginResponse, which replaces currentUser; errors are logged and
        // then forwarded.
        api.submitForm(iconUrl, nickName, result.getOpenId(), result.getUnionId(),
            response -> handleLoginResponse(successListener, response),
            error -> {
                AdLogger.error(StringDecoder.encrypt(""),
                    StringDecoder.encrypt("") + error.getMessage());
                if (errorListener != null) {
                    errorListener.onErrorResponse(error);
                }
            });
    }

    /**
     * 复用点：用户信息加载入口
     *
     * @rule 成功处理：缓存用户信息并调用成功回调
     * @rule 失败处理：调用错误回调
     */
    @Override
    public void loadUserInfo(Response.Listener<UserInfo> successListener,
        Response.ErrorListener errorListener) {
        // Already loaded: the answer is synchronous and the error listener is never used.
        if (currentUser != null) {
            if (successListener != null) {
                successListener.onResponse(currentUser);
            }
            return;
        }

        // A request from an earlier call is still running, so this caller only joins the queue.
        // Example: two calls before any response; the first registers and fetches, the second
        // appends, and one response answers both.
        boolean hasPendingCallbacks = !successCallbacks.isEmpty() || !errorCallbacks.isEmpty();
        if (hasPendingCallbacks) {
            if (successListener != null) {
                successCallbacks.add(successListener);
            }
            if (errorListener != null) {
                errorCallbacks.add(errorListener);
            }
            AdLogger.info(null, StringDecoder.encrypt(""));
            return;
        }

        // The first caller registers too, so the drain serves it like the others.
        if (successListener != null) {
            successCallbacks.add(successListener);
        }
        if (errorListener != null) {
            errorCallbacks.add(errorListener);
        }

        // Debug config skips the stored copy and always goes to the network.
        if (!AppContext.isDebugConfig()) {
            UserInfo cachedUser = loadCachedUserInfo();
            MMKV mmkv = KvStore.getInstanceById(STORE_NAME);
            long lastLoginTime = mmkv.decodeLong(LAST_LOGIN_TIME_KEY);
            // Example: a time saved 10 minutes ago gives 600000 ms, below 1800000, so the stored
            // copy is used; 40 minutes gives 2400000 and a fetch. A stored 0 gives a huge elapsed
            // value and a fetch.
            long elapsed = System.currentTimeMillis() - lastLoginTime;
            // 30分钟内保存过的缓存直接使用，稍后再后台刷新
            if (cachedUser != null && elapsed < 1800000L) {
                AdLogger.info(null, StringDecoder.encrypt(""));
                // fromCache true means nothing is re-persisted; the flag lets
                // refreshPendingUserInfo fetch fresh data later.
                pendingRefresh = true;
                applyUserInfo(cachedUser, true);
                return;
            }
        }

        // Clears an earlier failure so listeners added during this fetch are queued rather than
        // failed.
        loginFailed = false;
        api.fetchList(
            this::handleUserInfoResponse,
            this::handleFetchError);
    }

    /**
     * 复用点：请求签名接口并获取原始响应
     *
     * @rule 调用时机：需要向后端提交签名参数
     * @rule 成功处理：返回接口原始JSON数据
     * @rule 失败处理：调用错误回调
     */
    public void requestSigned(String signPath, Response.Listener<JSONObject> successListener,
        Response.ErrorListener errorListener) {
        // errorListener is called directly here, so callers must pass one whenever the user may
        // not be loaded.
        if (currentUser == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.encrypt("")));
            return;
        }
        // signPath is the only form entry; the raw response JSON goes to successListener unparsed.
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.encrypt(""), signPath);
        api.submitEntries(params, successListener, errorListener);
    }

    /**
     * 复用点：获取用户微信绑定状态
     */
    public boolean isWeixinBound() {
        return weixinBound;
    }

    @Override
    public long getLastTimestamp() {
        // Example: override 0 and ctime 5 returns 5; override 9 returns 9.
        if (ctimeOverride > 0) {
            return ctimeOverride;
        }
        return ctime;
    }

    /**
     * Builds the same single-entry request as requestSigned, with the same precondition on
     * errorListener.
     */
    public void requestSignedWithCallback(String signPath, Response.Listener<JSONObject> successListener,
        Response.ErrorListener errorListener) {
        if (currentUser == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.encrypt("")));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.encrypt(""), signPath);
        api.submitEntries(params, successListener, errorListener);
    }

    public boolean isAliBound() {
        return aliBound;
    }

    /**
     * 复用点：记录用户支付宝绑定信息
     */
    @Override
    public void saveAliUserId(String userId) {
        // Ignored for an empty id or no user. Only the in-memory user and the flag change; nothing
        // is persisted.
        if (TextUtils.isEmpty(userId) || currentUser == null) {
            return;
        }
        currentUser.setAliUserId(userId);
        currentUser.setBindAliFlag(true);
        aliBound = true;
    }

    /**
     * 复用点：绑定用户微信信息
     *
     * @rule 请求参数：nickName/iconUrl/openId/unionId来自微信授权结果
     * @rule 成功处理：调用绑定接口并缓存绑定状态
     * @rule 失败处理：打印错误日志不影响已有缓存
     */
    public void bindWeixinAccount(String nickName, String iconUrl, String openId, String unionId) {
        // 已经绑定则直接跳过
        if (weixinBound) {
            AdLogger.info(StringDecoder.encrypt(""),
                StringDecoder.encrypt(""));
            return;
        }

        // Success goes to handleBindWeixinResponse. Failure is only logged, so the caller gets no
        // signal.
        api.submitForm(nickName, iconUrl, openId, unionId,
            this::handleBindWeixinResponse,
            error -> AdLogger.error(StringDecoder.encrypt(""),
                StringDecoder.encrypt("") + error.getMessage()));
    }

    /**
     * 复用点：立即拉取用户信息详情
     *
     * @rule 请求参数：调用detail接口获取明细
     * @rule 失败处理：打印日志并调用错误回调
     */
    public void fetchRemoteUserInfo(Response.Listener<UserInfo> successListener,
        Response.ErrorListener errorListener) {
        // Skips currentUser and the queues. The parsed result goes to the caller only, leaving
        // memory and the stored copy unchanged.
        api.fetchDetail(
            response -> {
                if (successListener != null) {
                    UserInfo userInfo = JSON.parseObject(response.toString(), UserInfo.class);
                    successListener.onResponse(userInfo);
                }
            },
            error -> {
                if (successListener != null) {
                    AdLogger.warn(StringDecoder.encrypt(""),
                        StringDecoder.encrypt("") + error.getMessage());
                    errorListener.onErrorResponse(error);
                }
            });
    }

    /**
     * 复用点：获取当前用户信息对象
     */
    @Override
    public UserInfo getUserInfo() {
        return currentUser;
    }

    @Override
    public boolean isLoggedIn() {
        // True as soon as any user has been applied, including a stored copy.
        return currentUser != null;
    }

    public void setCtimeOverride(long ctimeOverride) {
        // Zero is ignored so the existing override is kept; other values are stored in memory and
        // in MMKV.
        if (ctimeOverride == 0) {
            return;
        }
        this.ctimeOverride = ctimeOverride;
        KvStore.getInstanceById(STORE_NAME).encode(CTIME_OVERRIDE_KEY, this.ctimeOverride);
    }

    public void addUserInfoListener(UserInfoListener userInfoListener) {
        // A loaded user gets an immediate onSuccess without registering, so later updates are not
        // delivered to it. A failed load gets an immediate onFail. Otherwise the listener is kept
        // for every future result.
        if (currentUser != null) {
            userInfoListener.onSuccess(currentUser);
        }
        else if (loginFailed) {
            userInfoListener.onFail(StringDecoder.encrypt(""));
        }
        else if (userInfoListeners != null) {
            userInfoListeners.add(userInfoListener);
        }
    }

    /**
     * 使用缓存后在后台刷新用户信息
     */
    public void refreshPendingUserInfo() {
        // Runs once per use of a stored copy. Results go to applyRemoteUserInfo; errors are
        // ignored and the stored copy stays in place.
        if (pendingRefresh) {
            pendingRefresh = false;
            api.fetchList(
                this::applyRemoteUserInfo,
                err -> {
                });
        }
    }

    public long getCtime() {
        return ctime;
    }

    /**
     * 处理用户信息响应并分发
     */
    private void handleUserInfoResponse(JSONObject response) {
        // Server data, so fromCache is false and the result is persisted and used to sync server
        // time.
        UserInfo userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        applyUserInfo(userInfo, false);
    }

    /**
     * 处理错误响应、回退到缓存数据
     */
    private void handleFetchError(VolleyError error) {
        // Here the stored copy is used at any age, with no 30 minute limit, so callers still
        // succeed offline with old data.
        UserInfo cachedUser = loadCachedUserInfo();
        if (cachedUser != null) {
            applyUserInfo(cachedUser, true);
        }
        else {
            loginFailed = true;
            ConfigManager2.getInstance().setUserInfoLoaded(false);
            for (Response.ErrorListener listener : errorCallbacks) {
                if (listener != null) {
                    listener.onErrorResponse(error);
                }
            }
            if (userInfoListeners != null) {
                for (UserInfoListener userInfoListener : userInfoListeners) {
                    userInfoListener.onFail(error.getMessage());
                }
            }
        }
        // Cleared in both branches so the next loadUserInfo starts a new request instead of
        // queueing with no response to come.
        successCallbacks.clear();
        errorCallbacks.clear();
    }

    /**
     * 统一处理用户信息数据并通知回调
     */
    private void applyUserInfo(UserInfo userInfo, boolean fromCache) {
        // A null user also clears currentUser. Queued success callbacks are then dropped
        // unanswered, yet registered listeners still get onSuccess with null.
        currentUser = userInfo;
        if (currentUser != null) {
            ConfigManager2.getInstance().setUserInfoLoaded(true);
            weixinBound = currentUser.isBindWeixinFlag();
            aliBound = currentUser.isBindAliFlag();
            // Only server data syncs server time, refreshes ad config, saves ctime and persists; a
            // stored copy carries a locally rewritten timestamp.
            if (!fromCache) {
                TimeUtil.setServerTime(currentUser.getCurrentTimeStamp());
                AdPreloadManager.refreshAdConfig();
                saveCtime(currentUser.getCtime());
                saveUserInfo(currentUser);
            }

            // Runs for both server data and stored copies.
            DeviceIdManager.getInstance().flushPendingUpload();

            for (Response.Listener<UserInfo> listener : successCallbacks) {
                if (listener != null) {
                    listener.onResponse(currentUser);
                }
            }
        }
        successCallbacks.clear();
        errorCallbacks.clear();
        if (userInfoListeners != null) {
            for (UserInfoListener userInfoListener : userInfoListeners) {
                userInfoListener.onSuccess(currentUser);
            }
        }
    }

    private void saveCtime(long ctime) {
        // A zero ctime is ignored, keeping the previous value in memory and in MMKV.
        if (ctime == 0) {
            return;
        }
        this.ctime = ctime;
        KvStore.getInstanceById(STORE_NAME).encode(CTIME_KEY, this.ctime);
    }

    /**
     * 从缓存读取用户信息
     */
    private UserInfo loadCachedUserInfo() {
        try {
            MMKV mmkv = KvStore.getInstanceById(STORE_NAME);
            String json = mmkv.decodeString(USER_INFO_KEY);
            // A stored copy stamped with another device id is discarded; an empty device id is
            // accepted.
            if (!TextUtils.isEmpty(json)) {
                UserInfo user = JSON.parseObject(json, UserInfo.class);
                // 只返回当前设备ID对应用户信息
                if (!TextUtils.isEmpty(user.getDeviceId()) && !user.getDeviceId()
                    .equals(AppContext.getDeviceIdentifier(AppContext.getApplication()))) {
                    return null;
                }
                // 更新时间戳为当前时间
                user.setCurrentTimeStamp(System.currentTimeMillis());
                return user;
            }
        }
        catch (Exception e) {
            // 解析失败返回null
        }
        return null;
    }

    /**
     * 后台保存用户信息到 MMKV
     */
    private void saveUserInfo(UserInfo user) {
        // The device id is stamped first so loadCachedUserInfo can match it later; the MMKV write
        // then runs on a background task.
        user.setDeviceId(AppContext.getDeviceIdentifier(AppContext.getApplication()));
        TaskExecutor.postToBackground(new Runnable() {
            @Override
            public void run() {
                MMKV mmkv = KvStore.getInstanceById(StringDecoder.encrypt(""));
                mmkv.encode(StringDecoder.encrypt(""), JSON.toJSONString(user));
                // Second entry records the save time in milliseconds.
                mmkv.encode(StringDecoder.encrypt(""), System.currentTimeMillis());
            }
        });
    }

    // 缓存相关常量
    private static final String STORE_NAME = StringDecoder.encrypt("");
    private static final String CTIME_KEY = StringDecoder.encrypt("");
    private static final String CTIME_OVERRIDE_KEY = StringDecoder.encrypt("");
    private static final String USER_INFO_KEY = StringDecoder.encrypt("");
    private static final String LAST_LOGIN_TIME_KEY = StringDecoder.encrypt("");

    /**
     * 处理登录响应并缓存用户信息
     */
    private void handleLoginResponse(Response.Listener<UserInfo> successListener,
        JSONObject response) {
        AdLogger.info(StringDecoder.encrypt(""),
            StringDecoder.encrypt("") + response);
        // Only the given listener is called; queued callbacks and registered listeners are not
        // notified. weixinBound can be set true here but is never cleared.
        currentUser = JSON.parseObject(response.toString(), UserInfo.class);
        saveUserInfo(currentUser);
        saveCtime(currentUser.getCtime());
        if (currentUser != null && currentUser.isBindWeixinFlag()) {
            weixinBound = true;
        }
        if (successListener != null) {
            successListener.onResponse(currentUser);
        }
    }

    /**
     * 处理绑定响应并更新缓存
     */
    private void handleBindWeixinResponse(JSONObject response) {
        AdLogger.info(StringDecoder.encrypt(""),
            StringDecoder.encrypt("") + response);
        // Replaces and persists the user like login does, but no callback or listener is notified.
        currentUser = JSON.parseObject(response.toString(), UserInfo.class);
        saveUserInfo(currentUser);
        saveCtime(currentUser.getCtime());
        if (currentUser != null && currentUser.isBindWeixinFlag()) {
            weixinBound = true;
        }
    }

    /**
     * 应用远程用户信息
     */
    private void applyRemoteUserInfo(JSONObject response) {
        // Unlike applyUserInfo, this updates memory, flags and server time only, with no
        // persisting, ctime save or notification; a null parse keeps the current user.
        UserInfo userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        if (userInfo != null) {
            currentUser = userInfo;
            weixinBound = currentUser.isBindWeixinFlag();
            aliBound = currentUser.isBindAliFlag();
            TimeUtil.setServerTime(currentUser.getCurrentTimeStamp());
        }
    }
}
