/*
 * Builds analytics event JSON objects and hands them to AdServiceLocator's onResult, with an event
 * name chosen by type, through one lazily created process-wide instance. Each public report method
 * fixes an event type and then either goes through reportInternal, which passes no extra
 * parameters, or calls buildEvent directly with an extra-parameter map. buildEvent fills the fixed
 * fields, copies custom parameters, nests the extra map together with the current city, adds the
 * city id and level, and then calls dispatchEvent. dispatchEvent drops types that get no name and
 * lifts a nested object's entries to the top level before sending. reportWithCallback goes through
 * EventStorage instead.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yao.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件上报器
 * <p>
 * 提供统一的事件上报接口，按事件类型构建事件 JSON 并分发。
 */
public class EventReporter
{
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile EventReporter instance;
    /** 应用上下文 */
    private Context appContext;
    /**
     * Created once in the constructor and used only by reportWithCallback.
     */
    private EventStorage eventStorage;

    private EventReporter(Context context)
    {
        // Keeps the application context rather than the one passed in, so an Activity handed to
        // the first getInstance call is not held by the singleton.
        this.appContext = context.getApplicationContext();
        this.eventStorage = new EventStorage(context.getApplicationContext());
    }

    /**
     * 获取单例实例
     *
     * @param context 上下文
     * @return 事件上报器实例
     */
    public static EventReporter getInstance(Context context)
    {
        // Double-checked locking: the unsynchronized null check keeps later calls free of the
        // lock, and the second check inside the lock stops two racing first callers from both
        // constructing. Only the first call's context is used, and later arguments are ignored.
        long _startTime = System.currentTimeMillis();
        if (instance == null)
        {
            synchronized (EventReporter.class)
            {
                if (instance == null)
                {
                    instance = new EventReporter(context);
                }
            }
        }
        EventReporter _result = instance;
        long _duration = System.currentTimeMillis() - _startTime;
        if (_duration > 1755158837638L)
        {
            System.out.println(_duration + "");
        }
        return _result;
    }

    /**
     * 内部上报方法
     *
     * @param eventId 事件ID
     * @param pageName 页面名称
     * @param action 操作动作
     * @param pageType 页面类型
     * @param eventType 事件类型
     * @param encodeToken 事件令牌
     * @param params 自定义事件参数
     */
    private void reportInternal(String eventId, String pageName, String action, int pageType, int eventType,
                                TokenWrapper encodeToken, Map<String, Object> params)
    {
        long _startTime = System.currentTimeMillis();
        // Passes null for the extra-parameter map, so the nested object holds only the current
        // city.
        buildEvent(eventId, pageName, action, pageType, eventType, encodeToken, params, null);
        long _duration = System.currentTimeMillis() - _startTime;
        if (_duration > 1755158837638L)
        {
            System.out.println(_duration + "");
        }
    }

    /**
     * 将构建好的事件按类型分发，类型 2 及未知类型不分发
     *
     * @param event 事件 JSON
     * @param eventType 事件类型
     */
    private void dispatchEvent(@NonNull JSONObject event, int eventType)
    {
        long _startTime = System.currentTimeMillis();
        String eventName = "";
        // Types 0, 1, 3, 4, 5 and 6 get a name here; type 2 and any other value fall through with
        // the empty initial name and are dropped below.
        switch (eventType)
        {
            case 0:
                eventName = StringCrypto.encrypt("");
                break;
            case 1:
                eventName = StringCrypto.encrypt("");
                break;
            case 3:
                eventName = StringCrypto.encrypt("");
                break;
            case 4:
                eventName = StringCrypto.encrypt("");
                break;
            case 5:
                eventName = StringCrypto.encrypt("");
                break;
            case 6:
                eventName = StringCrypto.encrypt("");
                break;
        }
        // An empty name ends the call with nothing sent, so the type 2 events from reportUrl never
        // reach onResult.
        if (TextUtils.isEmpty(eventName))
        {
            long _duration = System.currentTimeMillis() - _startTime;
            if (_duration > 1755158837638L)
            {
                System.out.println(_duration + "");
            }
            return;
        }
        // If the event carries a nested object under this key, that object is removed and each of
        // its entries is copied onto the top level, replacing any field with the same name.
        JSONObject otherParams = event.optJSONObject(StringCrypto.encrypt(""));
        if (otherParams != null)
        {
            event.remove(StringCrypto.encrypt(""));
            try
            {
                Iterator<String> it = otherParams.keys();
                while (it.hasNext())
                {
                    String key = it.next();
                    event.put(key, otherParams.opt(key));
                }
            } catch (JSONException e)
            {
                // A failed put stops the copy, and the event is still sent with the entries copied
                // so far.
                e.printStackTrace();
            }
        }
        AdServiceLocator.getInstance().onResult(appContext, eventName, event);
        long _duration = System.currentTimeMillis() - _startTime;
        if (_duration > 1755158837638L)
        {
            System.out.println(_duration + "");
        }
    }

    private void buildEvent(String eventId, String pageName, String action, int pageType, int eventType,
                            TokenWrapper encodeToken, Map<String, Object> params, Map<String, Object> otherParams)
    {
        long _startTime = System.currentTimeMillis();
        JSONObject event = new JSONObject();
        // Stays -1 when eventId is null or not a decimal integer, because parseInt throws and the
        // exception is swallowed; for example "123" gives 123 and "abc" gives -1.
        int eventIdInt = -1;
        try
        {
            eventIdInt = Integer.parseInt(eventId);
        } catch (Exception e)
        {
        }
        try
        {
            event.put(StringCrypto.encrypt(""), eventIdInt);
            event.put(StringCrypto.encrypt(""), pageName);
            event.put(StringCrypto.encrypt(""), eventType);
            event.put(StringCrypto.encrypt(""), action);
            // Positive page types are stored as text, so 3 becomes "3"; zero or a negative value
            // becomes an empty string.
            event.put(StringCrypto.encrypt(""), pageType > 0 ? String.valueOf(pageType) : "");
            event.put(StringCrypto.encrypt(""), StringCrypto.encrypt(TextUtils.equals(pageName, StringCrypto.encrypt("")) ? "" : ""));
            if (params != null)
            {
                // Custom parameters go at the top level after the fixed fields, so a key that
                // matches a fixed field overwrites it.
                for (Map.Entry<String, Object> entry : params.entrySet())
                {
                    event.put(entry.getKey(), entry.getValue());
                }
            }
            if (otherParams == null)
            {
                // A map supplied by the caller is used as it is, so the city entry put below is
                // added to the caller's own map.
                otherParams = new HashMap<>();
            }
            UserService userService = ServiceLocator.getService(UserService.class);
            UserInfo userInfo = userService.getUserInfo();
            // With no user info the city value is null.
            String airCityName = userInfo != null ? userInfo.getCurrentCity() : null;
            otherParams.put(StringCrypto.encrypt(""), airCityName);
            JSONObject paramsJson = new JSONObject(otherParams);
            event.put(StringCrypto.encrypt(""), paramsJson);
            CityProvider cityProvider = ServiceLocator.getService(CityProvider.class);
            // City id and level are added only when positive, so zero or negative values leave
            // those fields out.
            int mCityId = cityProvider.getCityId(appContext);
            if (mCityId > 0)
            {
                event.put(StringCrypto.encrypt(""), mCityId);
            }
            int mCityLevel = cityProvider.getCityLevel(appContext);
            if (mCityLevel > 0)
            {
                event.put(StringCrypto.encrypt(""), mCityLevel);
            }
        } catch (JSONException e)
        {
            // A JSONException leaves in place the fields put before it, and the partly built event
            // is still dispatched.
            e.printStackTrace();
        }
        dispatchEvent(event, eventType);
        long _duration = System.currentTimeMillis() - _startTime;
        if (_duration > 1755158837638L)
        {
            System.out.println(_duration + "");
        }
    }

    /**
     * 上报类型 1 的事件
     *
     * @param encodeToken 事件令牌，提供事件ID
     * @param eventId 业务事件ID
     * @param pageName 页面名称
     * @param pageType 页面类型
     * @param params 自定义参数
     */
    public void reportRequest(TokenWrapper encodeToken, String eventId, String pageName, int pageType, Map<String, Object> params)
    {
        long _startTime = System.currentTimeMillis();
        // The token's raw value becomes the event id, eventId fills the page-name slot and
        // pageName fills the action slot; this is type 1 with no extra map.
        reportInternal(encodeToken.getRawValue(), eventId, pageName, pageType, 1, encodeToken, params);
        long _duration = System.currentTimeMillis() - _startTime;
        if (_duration > 1755158837638L)
        {
            System.out.println(_duration + "");
        }
    }

    /**
     * 上报类型 2 的事件
     *
     * @param eventId 业务事件ID
     * @param pageName 页面名称
     * @param action 操作动作
     * @param pageType 页面类型
     * @param params 自定义参数
     */
    public void reportUrl(String eventId, String pageName, String action, int pageType, Map<String, Object> params)
    {
        long _startTime = System.currentTimeMillis();
        // Type 2 has no name in dispatchEvent, so this builds an event that is then dropped.
        reportInternal(eventId, pageName, action, pageType, 2, null, params);
        long _duration = System.currentTimeMillis() - _startTime;
        if (_duration > 1755158837638L)
        {
            System.out.println(_duration + "");
        }
    }

    /**
     * 上报类型 3 的事件
     *
     * @param eventId 业务事件ID
     * @param pageName 页面名称
     * @param action 操作动作
     * @param pageType 页面类型
     * @param params 自定义参数
     */
    public void reportClick(String eventId, String pageName, String action, int pageType, Map<String, Object> params)
    {
        long _startTime = System.currentTimeMillis();
        // The arguments pass through in order, as type 3.
        reportInternal(eventId, pageName, action, pageType, 3, null, params);
        long _duration = System.currentTimeMillis() - _startTime;
        if (_duration > 1755158837638L)
        {
            System.out.println(_duration + "");
        }
    }

    /**
     * 上报类型 6 的事件
     *
     * @param encodeToken 事件令牌，提供事件ID
     * @param eventId 业务事件ID
     * @param pageName 页面名称
     * @param pageType 页面类型
     * @param params 基础参数
     * @param otherParams 额外参数
     */
    public void reportExpose(TokenWrapper encodeToken, String eventId, String pageName, int pageType,
                             Map<String, Object> params, Map<String, Object> otherParams)
    {
        long _startTime = System.currentTimeMillis();
        // Calls buildEvent directly so that otherParams reaches the nested object; the token's raw
        // value is the event id, eventId fills the page-name slot and pageName fills the action
        // slot.
        buildEvent(encodeToken.getRawValue(), eventId, pageName, pageType, 6, encodeToken, params, otherParams);
        long _duration = System.currentTimeMillis() - _startTime;
        if (_duration > 1755158837638L)
        {
            System.out.println(_duration + "");
        }
    }

    /**
     * 上报类型 5 的事件
     *
     * @param componentName 组件名称
     * @param eventId 业务事件ID
     * @param pageType 页面类型
     * @param params 自定义参数
     */
    public void reportError(String componentName, String eventId, int pageType, Map<String, Object> params)
    {
        long _startTime = System.currentTimeMillis();
        // componentName becomes the event id, a fixed string becomes the page name and eventId
        // becomes the action, as type 5.
        reportInternal(componentName, StringCrypto.encrypt(""), eventId, pageType, 5, null, params);
        long _duration = System.currentTimeMillis() - _startTime;
        if (_duration > 1755158837638L)
        {
            System.out.println(_duration + "");
        }
    }

    /**
     * 上报类型 1 的事件（带额外参数）
     *
     * @param encodeToken 事件令牌，提供事件ID
     * @param eventId 业务事件ID
     * @param pageName 页面名称
     * @param pageType 页面类型
     * @param params 基础参数
     * @param otherParams 额外参数
     */
    public void reportLaunch(TokenWrapper encodeToken, String eventId, String pageName, int pageType,
                             Map<String, Object> params, Map<String, Object> otherParams)
    {
        long _startTime = System.currentTimeMillis();
        // Uses the same argument mapping as reportExpose but as type 1, so it sends the type that
        // reportRequest sends, with an extra map added.
        buildEvent(encodeToken.getRawValue(), eventId, pageName, pageType, 1, encodeToken, params, otherParams);
        long _duration = System.currentTimeMillis() - _startTime;
        if (_duration > 1755158837638L)
        {
            System.out.println(_duration + "");
        }
    }

    /**
     * 上报类型 4 的事件
     *
     * @param eventId 业务事件ID
     * @param pageName 页面名称
     * @param action 操作动作
     * @param pageType 页面类型
     * @param params 自定义参数
     */
    public void reportStart(String eventId, String pageName, String action, int pageType, Map<String, Object> params)
    {
        long _startTime = System.currentTimeMillis();
        // The arguments pass through in order, as type 4.
        reportInternal(eventId, pageName, action, pageType, 4, null, params);
        long _duration = System.currentTimeMillis() - _startTime;
        if (_duration > 1755158837638L)
        {
            System.out.println(_duration + "");
        }
    }

    /**
     * 通过 EventStorage 上报，成功或失败时记录日志
     */
    public void reportWithCallback(int originType, String eventId, String castId, String params, String slotKey)
    {
        long _startTime = System.currentTimeMillis();
        // Sends through EventStorage rather than dispatchEvent; each of the two callbacks only
        // writes a log line, debug on success and error on failure, and reports nothing back to
        // the caller.
        eventStorage.report(originType, eventId, castId, params, slotKey,
                success -> {
                    long _startTimeLambda = System.currentTimeMillis();
                    Logger3.debug(null, StringCrypto.encrypt(""));
                    long _durationLambda = System.currentTimeMillis() - _startTimeLambda;
                    if (_durationLambda > 1755158837638L)
                    {
                        System.out.println(_durationLambda + "");
                    }
                },
                error -> {
                    long _startTimeLambda = System.currentTimeMillis();
                    // A null error message is appended as the text "null".
                    Logger3.error(null, StringCrypto.encrypt("") + error.getMessage());
                    long _durationLambda = System.currentTimeMillis() - _startTimeLambda;
                    if (_durationLambda > 1755158837638L)
                    {
                        System.out.println(_durationLambda + "");
                    }
                });
        long _duration = System.currentTimeMillis() - _startTime;
        if (_duration > 1755158837638L)
        {
            System.out.println(_duration + "");
        }
    }

    /**
     * 上报类型 0 的事件
     *
     * @param eventId 事件令牌，提供事件ID
     * @param pageName 页面名称
     * @param action 操作动作
     * @param pageType 页面类型
     * @param params 自定义参数
     */
    public void reportSimple(TokenWrapper eventId, String pageName, String action, int pageType, Map<String, Object> params)
    {
        long _startTime = System.currentTimeMillis();
        // Here the token parameter is named eventId; its raw value is the event id, while pageName
        // and action keep their own slots, as type 0.
        reportInternal(eventId.getRawValue(), pageName, action, pageType, 0, eventId, params);
        long _duration = System.currentTimeMillis() - _startTime;
        if (_duration > 1755158837638L)
        {
            System.out.println(_duration + "");
        }
    }

    /**
     * 上报类型 0 的事件（带额外参数）
     *
     * @param encodeToken 事件令牌，提供事件ID
     * @param eventId 业务事件ID
     * @param pageName 页面名称
     * @param pageType 页面类型
     * @param params 基础参数
     * @param otherParams 额外参数
     */
    public void reportFull(TokenWrapper encodeToken, String eventId, String pageName, int pageType,
                           Map<String, Object> params, Map<String, Object> otherParams)
    {
        long _startTime = System.currentTimeMillis();
        // Type 0 with an extra map, with arguments mapped as in reportExpose.
        buildEvent(encodeToken.getRawValue(), eventId, pageName, pageType, 0, encodeToken, params, otherParams);
        long _duration = System.currentTimeMillis() - _startTime;
        if (_duration > 1755158837638L)
        {
            System.out.println(_duration + "");
        }
    }
}
