/*
 * Collects analytics events from the app and routes them to several senders. Most report methods
 * build a small JSONObject and pass it to sendEvent, which either holds the event in an in-memory
 * list while the phone-state flag from SdkConfig3 is set, or hands it to StatEventSender for
 * background caching. flushCache later replays the held list through sendEvent and flushes
 * StatCacheManager. Ad methods skip this path and delegate straight to EventReporter, the startup
 * report goes straight to SdkConfig3, and the URL report uploads through StatEventSender. A static
 * one-shot tag set by setPendingTag is attached to the next reportEvent call and then cleared.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.statistics.cache.StatCacheManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计上报类
 */
public class StatisticsReporter {

    /**
     * Shared instance created lazily by getInstance; every caller after the first gets this same
     * object, whatever context it passes.
     */
    private static StatisticsReporter instance;

    /**
     * Application context taken in the constructor, so the long-lived singleton keeps no reference
     * to the Activity or Service that first asked for it.
     */
    private Context appContext;

    /**
     * Receives events in sendEvent when the phone-state flag is off, and receives the built URL in
     * reportUrlWithTimestamp.
     */
    private StatEventSender reportQueue;

    /**
     * Events held back by sendEvent while the phone-state flag is on. It stays null until the
     * first cacheEvent call, and flushCache empties it after replaying it.
     */
    private List<PendingEvent> pendingEvents;

    /**
     * One-shot tag shared by all callers through the static setter. reportEvent reads it, attaches
     * it if it is non-empty, then sets it back to null, so it applies to a single event only.
     */
    private static volatile String pendingTag;

    private StatisticsReporter(Context context) {
        // getApplicationContext is used instead of the given context so that the singleton
        // outlives any screen.
        this.appContext = context.getApplicationContext();
        this.reportQueue = new StatEventSender(appContext);
    }

    /**
     * Parses jsonStr, finds or creates a nested object under a fixed key, and writes key and value
     * into that nested object under two fixed names, then re-serialises the whole object. Any
     * failure returns the input unchanged, so a string that is not JSON is passed through as
     * given. This includes a null input or a top-level JSON array.
     */
    public static String addNestedParam(String jsonStr, String key, String value) {
        long start = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject(jsonStr);
            // optJSONObject returns null both when the key is missing and when it holds a
            // non-object value. In either case a fresh object is put in its place, so a non-object
            // value there is replaced.
            JSONObject nested = json.optJSONObject(StringCrypto.encrypt(""));
            if (nested == null) {
                nested = new JSONObject();
                json.put(StringCrypto.encrypt(""), nested);
            }
            nested.put(StringCrypto.encrypt(""), key);
            nested.put(StringCrypto.encrypt(""), value);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // 如果出错，返回原字符串
            return jsonStr;
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1755158837625L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * Maps an SDK identifier to an ad-network enum by testing three fixed strings in order. The
     * first match wins, and any other value, null included, falls through to ADN.other.
     */
    private UROIAdEnum.ADN resolveAdNetwork(String sdkNum) {
        long start = System.currentTimeMillis();
        if (StringCrypto.encrypt("").equals(sdkNum)) {
            UROIAdEnum.ADN bytedance_pangle = UROIAdEnum.ADN.bytedance_pangle;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1755158837625L) {
                System.out.println(duration + "");
            }
            return bytedance_pangle;
        }
        if (StringCrypto.encrypt("").equals(sdkNum)) {
            UROIAdEnum.ADN gdt = UROIAdEnum.ADN.gdt;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1755158837625L) {
                System.out.println(duration + "");
            }
            return gdt;
        }
        if (StringCrypto.encrypt("").equals(sdkNum)) {
            UROIAdEnum.ADN baidu = UROIAdEnum.ADN.baidu;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1755158837625L) {
                System.out.println(duration + "");
            }
            return baidu;
        }
        UROIAdEnum.ADN other = UROIAdEnum.ADN.other;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158837625L) {
            System.out.println(duration + "");
        }
        return other;
    }

    /**
     * Stores the tag for the next reportEvent call. Calling it again before that call overwrites
     * the earlier tag, and passing null or an empty string means no tag is attached.
     */
    public static void setPendingTag(String tag) {
        long start = System.currentTimeMillis();
        pendingTag = tag;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158837625L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Appends the event to the in-memory hold list, creating the list on first use. The params
     * object is stored by reference, so later changes to it by the caller show up when it is
     * replayed.
     */
    private void cacheEvent(String eventName, JSONObject params) {
        long start = System.currentTimeMillis();
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new PendingEvent(eventName, params));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158837625L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 获取统计服务实例
     *
     * @param context 上下文
     */
    public static StatisticsReporter getInstance(Context context) {
        long start = System.currentTimeMillis();
        // The first null check avoids taking the lock once the instance exists. The second one,
        // inside the lock, stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (StatisticsReporter.class) {
                if (instance == null) {
                    instance = new StatisticsReporter(context);
                }
            }
        }
        StatisticsReporter result = instance;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158837625L) {
            System.out.println(duration + "");
        }
        return result;
    }

    // 辅助方法：判断与当前时间是否为一年中的同一天
    private boolean isSameDay(long timestamp) {
        // Compares the day-of-year field of the given timestamp with that of the current time,
        // both read through Calendar in the device's default time zone.
        long start = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        Calendar now = Calendar.getInstance();
        boolean result = cal.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158837625L) {
            System.out.println(duration + "");
        }
        return result;
    }

    public void ping() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158837625L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 上报广告相关事件
     *
     * @param adUnitId    广告单元ID
     * @param adType      广告类型
     * @param eventType   事件类型
     * @param placementId 广告位Id
     * @param extraParams 额外参数(可选)
     */
    public void reportAdEvent(String adUnitId, String adType, String eventType, int placementId, @Nullable Map<String, Object> extraParams) {
        long start = System.currentTimeMillis();
        // Delegates entirely to EventReporter, so this event never goes through sendEvent or its
        // hold list.
        EventReporter.getInstance(appContext).reportClick(adUnitId, adType, eventType, placementId, extraParams);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158837625L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 上报事件（带回调版本）
     *
     * @param code        回调码
     * @param eventType   事件类型
     * @param description 事件描述
     * @param reason      回调信息
     * @param sdkNum      sdk识别号
     */
    public void reportAdStatus(int code, String eventType, String description, String reason, String sdkNum) {
        long start = System.currentTimeMillis();
        // Forwards all five arguments unchanged to EventReporter; this class adds nothing to the
        // payload.
        EventReporter.getInstance(appContext).reportWithCallback(code, eventType, description, reason, sdkNum);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158837625L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 上报事件
     *
     * @param eventName  事件名称
     * @param eventValue 事件值
     */
    public void sendEvent(String eventName, JSONObject eventValue) {
        long start = System.currentTimeMillis();
        // The flag is read on every call, so events switch between the hold list and the
        // background sender as soon as SdkConfig3 changes it.
        boolean isPhoneStateAllowed = ServiceLocator.getService(SdkConfig3.class).isPhoneStateAllowed();
        if (isPhoneStateAllowed) {
            // While the flag is on, events are only kept in memory and go nowhere until flushCache
            // is called with force set to false.
            cacheEvent(eventName, eventValue);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1755158837625L) {
                System.out.println(duration + "");
            }
            return;
        }
        // With the flag off, the event goes straight to the background cache of StatEventSender.
        // The params may be null here, as passed by reportEmptyEvent and reportMap.
        reportQueue.cacheEventInBackground(eventName, eventValue);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158837625L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 上报app启动事件
     */
    public void reportStartup() {
        long start = System.currentTimeMillis();
        // Two fixed key/value pairs make up the startup payload. A JSONException is only logged,
        // and the event is still tracked with whatever was put.
        JSONObject eventValue = new JSONObject();
        try {
            eventValue.put(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
            eventValue.put(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkConfig3 appEventTracker = ServiceLocator.getService(SdkConfig3.class);
        // Sent directly through SdkConfig3.trackEvent rather than sendEvent, so the startup event
        // ignores the phone-state flag and the hold list.
        appEventTracker.trackEvent(StringCrypto.encrypt(""), eventValue);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158837625L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 上报键值对
     */
    public void reportKeyValue(String key, String value) {
        long start = System.currentTimeMillis();
        JSONObject eventValue = new JSONObject();
        try {
            // A null key or value is not an error here, because JSONObject.put with a null value
            // removes that entry instead of storing it.
            eventValue.put(StringCrypto.encrypt(""), key);
            eventValue.put(StringCrypto.encrypt(""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringCrypto.encrypt(""), eventValue);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158837625L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 上报带额外信息的事件
     *
     * @param extra    额外信息
     * @param label    事件标签
     * @param category 事件类别
     */
    public void reportEventWithExtras(String extra, String label, String category) {
        long start = System.currentTimeMillis();
        // An empty or null label drops the whole event, while category and extra are each optional
        // and are only added when non-empty.
        if (TextUtils.isEmpty(label)) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1755158837625L) {
                System.out.println(duration + "");
            }
            return;
        }
        try {
            JSONObject eventValue = new JSONObject();
            eventValue.put(StringCrypto.encrypt(""), label);
            if (!TextUtils.isEmpty(category)) {
                eventValue.put(StringCrypto.encrypt(""), category);
            }
            if (!TextUtils.isEmpty(extra)) {
                eventValue.put(StringCrypto.encrypt(""), extra);
            }
            sendEvent(StringCrypto.encrypt(""), eventValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158837625L) {
            System.out.println(duration + "");
        }
    }

    public void reportUrlWithTimestamp(String baseUrl, long timestamp) {
        long start = System.currentTimeMillis();
        // Both a non-empty URL and a positive timestamp are needed; otherwise only a warning is
        // logged and nothing is uploaded.
        if (!TextUtils.isEmpty(baseUrl) && timestamp > 0) {
            // The timestamp must fall on the current day-of-year. A timestamp from a different day
            // is logged and dropped.
            if (!isSameDay(timestamp)) {
                Logger3.warn(null, StringCrypto.encrypt(""));
                long duration = System.currentTimeMillis() - start;
                if (duration > 1755158837625L) {
                    System.out.println(duration + "");
                }
                return;
            }
            // 追加查询参数与当前时间戳
            Uri.Builder uriBuilder = Uri.parse(baseUrl).buildUpon();
            uriBuilder.appendQueryParameter(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
            // The appended time is taken at send time, not from the timestamp argument, which is
            // used only for the day check above.
            uriBuilder.appendQueryParameter(StringCrypto.encrypt(""), String.valueOf(System.currentTimeMillis()));
            String modifiedUrl = uriBuilder.build().toString();
            Logger3.info(null, StringCrypto.encrypt("") + modifiedUrl);
            // The rewritten URL is handed to StatEventSender for upload, bypassing sendEvent and
            // the hold list.
            reportQueue.uploadRequest(modifiedUrl);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1755158837625L) {
                System.out.println(duration + "");
            }
            return;
        }
        Logger3.warn(null, StringCrypto.encrypt(""));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158837625L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 上报数字事件
     */
    public void reportNumeric(String eventName, long numericParam) {
        long start = System.currentTimeMillis();
        try {
            JSONObject eventValue = new JSONObject();
            eventValue.put(StringCrypto.encrypt(""), eventName);
            // The number is stored as a JSON long, so the receiver sees a numeric value, not a
            // string.
            eventValue.put(StringCrypto.encrypt(""), numericParam);
            sendEvent(StringCrypto.encrypt(""), eventValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158837625L) {
            System.out.println(duration + "");
        }
    }

    public void reportEvent(String eventName) {
        long start = System.currentTimeMillis();
        try {
            JSONObject eventValue = new JSONObject();
            eventValue.put(StringCrypto.encrypt(""), eventName);
            // Consumes the one-shot tag. It is cleared before sending, so a second reportEvent
            // call right after sends no tag unless setPendingTag is called again.
            if (!TextUtils.isEmpty(pendingTag)) {
                eventValue.put(StringCrypto.encrypt(""), pendingTag);
                pendingTag = null;
            }
            sendEvent(StringCrypto.encrypt(""), eventValue);
            // The same payload object, tag included, is also passed to AdServiceLocator after
            // sendEvent. If sendEvent stored it in the hold list, both hold a reference to the
            // same object.
            AdServiceLocator.getInstance().onResult(appContext, StringCrypto.encrypt(""), eventValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158837625L) {
            System.out.println(duration + "");
        }
    }

    public void reportWithParams(String extra, JSONObject otherParams) {
        long start = System.currentTimeMillis();
        try {
            // A null map is replaced with a new object. A non-null one is changed in place, so the
            // caller's JSONObject gains the extra key.
            if (otherParams == null) {
                otherParams = new JSONObject();
            }
            otherParams.put(StringCrypto.encrypt(""), extra);
            sendEvent(StringCrypto.encrypt(""), otherParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158837625L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 事件上报
     *
     * @param extra 需要上报的信息
     */
    public void reportName(String extra) {
        long start = System.currentTimeMillis();
        try {
            JSONObject otherParams = new JSONObject();
            // A null extra makes put remove the key, so the event is then sent with an empty
            // object.
            otherParams.put(StringCrypto.encrypt(""), extra);
            sendEvent(StringCrypto.encrypt(""), otherParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158837625L) {
            System.out.println(duration + "");
        }
    }

    public void reportEmptyEvent() {
        long start = System.currentTimeMillis();
        // Sends a fixed event name with null params, so the hold list or StatEventSender must
        // accept a null payload.
        sendEvent(StringCrypto.encrypt(""),null);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158837625L) {
            System.out.println(duration + "");
        }
    }

    public void reportMap(String eventName, Map<?, ?> extraParams) {
        long start = System.currentTimeMillis();
        try {
            // A null map gives a null payload rather than an empty object. The broad catch also
            // covers errors from converting map values into JSON.
            JSONObject json = (extraParams == null) ? null : new JSONObject(extraParams);
            sendEvent(eventName, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158837625L) {
            System.out.println(duration + "");
        }
    }

    public void reportAdWithSource(
            TokenWrapper adSourceInfo,
            String adUnitId,
            String adType,
            int placementId,
            @Nullable Map<String, Object> extras,
            Map<String, Object> eventTrackingOptions) {
        long start = System.currentTimeMillis();
        // Same delegation as reportAdImpression: both call EventReporter.reportFull with identical
        // arguments.
        EventReporter.getInstance(appContext).reportFull(adSourceInfo, adUnitId, adType, placementId, extras, eventTrackingOptions);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158837625L) {
            System.out.println(duration + "");
        }
    }

    public void reportWithTag(
            String eventName,
            String tag
    ) {
        long start = System.currentTimeMillis();
        try {
            JSONObject eventValue = new JSONObject();
            // Unlike reportEvent, the tag comes from the argument, and the shared pendingTag is
            // neither read nor cleared.
            eventValue.put(StringCrypto.encrypt(""), eventName);
            // 只有当tag不为空时才添加到事件中
            if (!TextUtils.isEmpty(tag)) {
                eventValue.put(StringCrypto.encrypt(""), tag);
            }
            sendEvent(StringCrypto.encrypt(""), eventValue);
            // Like reportEvent, the payload is also passed on to AdServiceLocator after sendEvent,
            // so both get the same object.
            AdServiceLocator.getInstance().onResult(appContext, StringCrypto.encrypt(""), eventValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158837625L) {
            System.out.println(duration + "");
        }
    }

    public void reportJsonEvent(String eventName, JSONObject value) {
        long start = System.currentTimeMillis();
        try {
            // A given object is changed in place, so the caller's JSONObject ends up holding the
            // event name key.
            if (value == null) {
                value = new JSONObject();
            }
            value.put(StringCrypto.encrypt(""), eventName);
            sendEvent(StringCrypto.encrypt(""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158837625L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Only a call with force set to false does any work. It replays each held event through
     * sendEvent, empties the list, and then flushes StatCacheManager. A call with force set to
     * true leaves both untouched.
     */
    public void flushCache(boolean force) {
        long start = System.currentTimeMillis();
        if (!force) {
            if (pendingEvents != null) {
                for (PendingEvent event : pendingEvents) {
                    // Replaying through sendEvent re-reads the phone-state flag, so each event
                    // goes to StatEventSender only if the flag is off at flush time.
                    sendEvent(event.eventName, event.eventParams);
                }
                pendingEvents.clear();
            }
            StatCacheManager.getInstance(appContext).flush();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158837625L) {
            System.out.println(duration + "");
        }
    }

    public void reportIntEvent(int type, String name, String desc, String ext) {
        long start = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            // type is stored as a JSON int. A null name or desc removes that key, and ext is only
            // added when non-empty.
            json.put(StringCrypto.encrypt(""), type);
            json.put(StringCrypto.encrypt(""), name);
            json.put(StringCrypto.encrypt(""), desc);
            if (!TextUtils.isEmpty(ext)) {
                json.put(StringCrypto.encrypt(""), ext);
            }
            sendEvent(StringCrypto.encrypt(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158837625L) {
            System.out.println(duration + "");
        }
    }

    public void saveSession() {
        long start = System.currentTimeMillis();
        // The snapshot is built with no setters called, so whatever SessionSnapshot gathers on its
        // own is what StatCacheManager stores.
        SessionSnapshot builder = new SessionSnapshot();
        StatCacheManager.getInstance(appContext).save(builder.build()
        );
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158837625L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 上报广告展示事件
     */
    public void reportAdShow(
            TokenWrapper adSourceInfo,
            String adUnitId,
            String adType,
            int placementId,
            @Nullable Map<String, Object> extras) {
        long start = System.currentTimeMillis();
        // Same call as reportAdReward: both pass identical arguments to
        // EventReporter.reportRequest.
        EventReporter.getInstance(appContext).reportRequest(adSourceInfo, adUnitId, adType, placementId, extras);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158837625L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 上报扩展信息
     */
    public void reportMessage(String msg) {
        long start = System.currentTimeMillis();
        try {
            JSONObject o = new JSONObject();
            // A null msg removes the key, so the event is then sent with an empty object.
            o.put(StringCrypto.encrypt(""), msg);
            sendEvent(StringCrypto.encrypt(""), o);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158837625L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 上报广告曝光
     */
    public void reportAdImpression(
            TokenWrapper adSourceInfo,
            String adUnitId,
            String adType,
            int placementId,
            @Nullable Map<String, Object> extras,
            Map<String, Object> eventTrackingOptions) {
        long start = System.currentTimeMillis();
        // Same as reportAdWithSource; both forward all six arguments to EventReporter.reportFull.
        EventReporter.getInstance(appContext).reportFull(adSourceInfo, adUnitId, adType, placementId, extras, eventTrackingOptions);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158837625L) {
            System.out.println(duration + "");
        }
    }

    public void reportFullEvent(int type, TokenWrapper statData, String exposureTrackUrl, String content, long timestamp, Map<String, Object> advancedParams) {
        long start = System.currentTimeMillis();
        try {
            JSONObject eventData = new JSONObject();
            eventData.put(StringCrypto.encrypt(""), type);
            // statData must not be null. Only JSONException is caught here, so a
            // NullPointerException from this call escapes to the caller.
            eventData.put(StringCrypto.encrypt(""), statData.getValue());
            eventData.put(StringCrypto.encrypt(""), exposureTrackUrl);
            eventData.put(StringCrypto.encrypt(""), content);
            // 添加城市信息
            UserInfo userInfo = ServiceLocator.getService(UserService.class).getUserInfo();
            String currentCity = userInfo != null ? userInfo.getCurrentCity() : null;
            // When there is no user info or no city, put with null removes the key, so the city
            // field is left out instead of sent as null.
            eventData.put(StringCrypto.encrypt(""), currentCity);
            // 仅当 timestamp > 0 时才添加
            if (timestamp > 0) {
                eventData.put(StringCrypto.encrypt(""), timestamp);
            }
            // 如果 advancedParams 不为空，则遍历添加所有参数到 JSON 对象
            if (advancedParams != null) {
                for (Map.Entry<String, Object> entry : advancedParams.entrySet()) {
                    // The extra entries are written after the fixed fields, so an entry with the
                    // same name as a fixed key overwrites it. A JSONException from any single
                    // entry aborts the whole event, because the catch skips sendEvent.
                    eventData.put(entry.getKey(), entry.getValue());
                }
            }
            // 发送事件
            sendEvent(StringCrypto.encrypt(""), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158837625L) {
            System.out.println(duration + "");
        }
    }

    public void reportAdReward(
            TokenWrapper adSourceInfo,
            String adUnitId,
            String adType,
            int placementId,
            @Nullable Map<String, Object> extras) {
        long start = System.currentTimeMillis();
        // Same delegation as reportAdShow: both end in EventReporter.reportRequest with identical
        // arguments.
        EventReporter.getInstance(appContext).reportRequest(adSourceInfo, adUnitId, adType, placementId, extras);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158837625L) {
            System.out.println(duration + "");
        }
    }

    /**
     * A held event pairs a name with its params. As a non-static inner class, each instance also
     * keeps a reference to the reporter.
     */
    public class PendingEvent {

        public String eventName;

        public JSONObject eventParams;

        public PendingEvent(String eventName, JSONObject eventParams) {
            this.eventName = eventName;
            // The reference is stored as given, with no copy; flushCache later passes this same
            // object back to sendEvent.
            this.eventParams = eventParams;
        }
    }
}
