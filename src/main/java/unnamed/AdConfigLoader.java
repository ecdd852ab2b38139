/*
 * Loads ad position configuration from the server through AdConfigRequester and turns it into
 * beans whose items carry their position's identity, limits and strategy fields. For a position
 * request, loadPositionConfig uses either a preset config or a network response, then runs it
 * through loadConfig and deliverConfig, which fill in each item and call the request's config
 * callback. A failed request goes to handleLoadError, which may fall back to a cached or
 * integer-keyed config before reporting failure. Separate fetchers load the product-ID mapping,
 * the preload config and the high-eCPM pool config, parsing some results on AdThreadPool and
 * posting them to the main thread. A single instance is shared, built from the application
 * context.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.PreLoadBean;
import com.yao.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.yao.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告配置加载器
 * 1.向服务器请求广告位配置信息
 * 2.对广告位配置信息进行封装，返回给上层使用
 * 3.管理配置缓存
 */
public class AdConfigLoader {

    private static final String TAG = StringCrypto.encrypt("");
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed loader.
     */
    private static volatile AdConfigLoader instance;

    private final Context context;
    private final AdConfigRequester dataSource;
    private final BottomAdPoolConfigLoader configCache;

    private AdConfigLoader(final Context context) {
        // Keeps the application context, so the long-lived singleton never holds on to a
        // shorter-lived context such as an Activity.
        this.context = context.getApplicationContext();
        dataSource = new AdConfigRequester(this.context);
        configCache = new BottomAdPoolConfigLoader();
    }

    /**
     * Static bridge used by the anonymous callback in loadConfig. It returns false when the bean
     * uses the preload strategy, is a bid strategy with no values, or came from the preset cache.
     */
    public static boolean checkStrategy(final AdConfigLoader loader, final ReportData2 reportData2, final PositionConfigBean positionBean) {
        return loader.shouldUseNetwork(reportData2, positionBean);
    }

    private void handleHighEcpmResponse(final BidCallback<HighEcpmPositionConfigBean> callback, final JSONObject jsonObject) {
        // Parsing runs on AdThreadPool rather than the listener's thread, and parseHighEcpmConfig
        // posts the result back to the main thread.
        AdThreadPool.execute(() -> {
            parseHighEcpmConfig(jsonObject, callback);
        });
    }

    /**
     * Copies position-level fields from positionBean onto every item, so each item carries its own
     * IDs, strategy and limits. Note that maxShowCount is taken from showLimit. A null list is
     * ignored, and adProductID may be null when called from fillPoolConfigs.
     */
    private void applyBeanToItems(final String adProductID, final String adPositionID, final PositionConfigBean positionBean, final ArrayList<PositionConfigBean.PositionConfigItem> list) {
        if (list == null) {
            return;
        }
        for (PositionConfigBean.PositionConfigItem item : list) {
            item.setVAdPosId(positionBean.getVAdPosId());
            item.setVadPosName(positionBean.getVadPosName());
            item.setAdProductID(adProductID);
            item.setAdPositionID(adPositionID);
            item.setStgId(positionBean.getStgId());
            item.setStgName(positionBean.getStgName());
            item.setCrowdId(positionBean.getCrowdId());
            item.setModuleId(positionBean.getModuleId());
            item.setModuleName(positionBean.getModuleName());
            item.setCpAdPosId(positionBean.getCpAdPosId());
            item.setAdPosName(positionBean.getAdPosName());
            item.setAdPositionType(positionBean.getAdPositionType());
            item.setAdPositionTypeName(positionBean.getAdPositionTypeName());
            item.setMaxShowCount(positionBean.getShowLimit());
            item.setEcpmLimit(positionBean.getEcpmLimit());
            item.setMuted(positionBean.getMuted());
            item.setIp(positionBean.getIp());
            item.setAutoStrategyId(positionBean.getAutoStrategyId());
            item.setAutoStrategyType(positionBean.getAutoStrategyType());
            item.setBidStrategyType(positionBean.getBidStrategyType());
            item.setUsePresetCache(positionBean.isUsePresetCache());
            item.setUseLocalStgReason(positionBean.getUseLocalStgReason());
        }
    }

    private void parseHighEcpmConfig(final JSONObject jsonObject, final BidCallback<HighEcpmPositionConfigBean> callback) {
        final HighEcpmPositionConfigBean positionBean = JSON.parseObject(jsonObject.toString(), HighEcpmPositionConfigBean.class);
        if (positionBean != null) {
            fillPoolConfigs(positionBean.poolConfigs);
            fillPoolConfigs(positionBean.errorPoolConfigs);
            fillPoolConfigs(positionBean.bottomAdPoolConfigs);
            fillPoolConfigs(positionBean.errorBottomAdPoolConfigs);
        }
        // onSuccess is called even when parsing produced null, so callers must handle a null
        // result.
        ThreadHelper.runOnMainThread(() -> callback.onSuccess(positionBean));
    }

    /**
     * Local fallback is tried only when the error is not a NoConnectionError and the request has
     * no values. AdConfigCache is checked first, then AdPositionManager's integer config for the
     * same title.
     */
    private void handleLoadError(final ReportData2 reportData2, final VolleyError error) {
        PositionConfigBean positionBean = null;
        if (!(error instanceof NoConnectionError)) {
            // Requests that carry values get no fallback, only a warning, and end in the failure
            // branch below.
            if (!reportData2.hasValues()) {
                positionBean = AdConfigCache.getPositionConfig(reportData2.getTitle());
                if (positionBean == null) {
                    Logger3.debug(StringCrypto.encrypt(""),
                            StringCrypto.encrypt("")
                                    + error.getClass().getSimpleName());
                    positionBean = AdPositionManager.getInstance()
                            .getIntConfig(reportData2.getTitle(), 0)
                            .getData();
                    if (positionBean == null) {
                        Logger3.debug(StringCrypto.encrypt(""),
                                StringCrypto.encrypt("") + reportData2.getTitle()
                                        + StringCrypto.encrypt(""));
                    }
                } else {
                    Logger3.debug(StringCrypto.encrypt(""),
                            StringCrypto.encrypt(""));
                }
            } else {
                Logger3.warn(StringCrypto.encrypt(""),
                        StringCrypto.encrypt("") + error);
            }
        }

        // Computed on both paths; when a fallback bean exists, the code and message are joined
        // into its local-strategy reason instead of being reported as a failure.
        final Pair<Integer, String> errorData = buildErrorInfo(error);
        if (positionBean != null) {
            positionBean.setLocalCacheConfig(true);
            positionBean.setUseLocalStgReason(errorData.first + StringCrypto.encrypt("") + errorData.second);
            // The fallback goes through deliverConfig, so its items are filled the same way as a
            // network response. It is then put in the memory cache even when the config callback
            // is null or the bean turns out empty.
            deliverConfig(reportData2, reportData2.getConfig(), positionBean);
            AdConfigCache.putMemoryPositionConfig(reportData2.getTitle(), positionBean);
        } else {
            if (reportData2.getConfig() != null) {
                reportData2.getConfig().onFail(errorData.first, errorData.second);
            }
        }
    }

    /**
     * Marks the position as used and records its positive ad position type. When the bean asks for
     * the preload strategy, a previously cached config for the title replaces the fresh one.
     */
    private void loadConfig(final ReportData2 reportData2, final PositionConfigBean positionBean) {
        AdConfigCache.markPositionUsed(reportData2.getTitle());
        if (positionBean.getAdPositionType() > 0) {
            SeenTracker.addInt(positionBean.getAdPositionType());
        }
        PositionConfigBean cacheBean = null;
        // Clears the local flag only on the fresh bean; a cached bean chosen below keeps its own
        // flag.
        positionBean.setLocalCacheConfig(false);
        if (positionBean.isUsePreStg()) {
            Logger3.debugWithLevel(StringCrypto.encrypt(""),
                    StringCrypto.encrypt("") + reportData2.getTitle(), 2);
            cacheBean = AdConfigCache.getPositionConfig(reportData2.getTitle());
            if (cacheBean != null) {
                if (SdkManager.isDebugConfig()) {
                    Logger3.debugWithLevel(StringCrypto.encrypt(""),
                            StringCrypto.encrypt("") +
                                    JSON.toJSONString(cacheBean), 2);
                }
                cacheBean.setUseLocalStgReason(StringCrypto.encrypt(""));
            }
        }

        // Wrapper callback: on success it persists the bean through cachePositionConfig when
        // checkStrategy allows, otherwise it keeps it only in memory. In both cases it then
        // forwards to the request's own callback.
        deliverConfig(reportData2, new AdCallback() {
            @Override
            public void onFail(final int code, final String msg) {
                if (reportData2.getConfig() != null) {
                    reportData2.getConfig().onFail(code, msg);
                }
            }

            @Override
            public void onSuccess(final PositionConfigBean bean) {
                if (bean != null) {
                    if (AdConfigLoader.checkStrategy(AdConfigLoader.this, reportData2, bean)) {
                        Logger3.debugWithLevel(StringCrypto.encrypt(""),
                                StringCrypto.encrypt("") + reportData2.getTitle()
                                        + StringCrypto.encrypt(""), 2);
                        AdConfigCache.cachePositionConfig(reportData2.getTitle(), bean);
                    } else {
                        AdConfigCache.putMemoryPositionConfig(reportData2.getTitle(), bean);
                    }
                }
                if (reportData2.getConfig() != null) {
                    reportData2.getConfig().onSuccess(bean);
                }
            }
        }, cacheBean != null ? cacheBean : positionBean);
    }

    /**
     * Maps a Volley error to a (code, message) pair, defaulting to -1 and the class name plus
     * message. YGServerError keeps the server's code, and ParseError appends its stack trace with
     * code -500. TimeoutError gives 500 and NoConnectionError gives -500, so -500 alone cannot
     * tell a parse error from no connection.
     */
    private Pair<Integer, String> buildErrorInfo(final VolleyError error) {
        int errorCode = -1;
        String errorMsg = error.getClass().getSimpleName() + StringCrypto.encrypt("")
                + error.getMessage();
        if (error instanceof YGServerError) {
            errorMsg = StringCrypto.encrypt("") + errorMsg;
            errorCode = ((YGServerError) error).getErrorCode();
        } else if (error instanceof ParseError) {
            final StringBuilder builder = new StringBuilder();
            builder.append(StringCrypto.encrypt(""));
            for (final StackTraceElement declaredField : error.getStackTrace()) {
                builder.append(StringCrypto.encrypt(""));
                builder.append(declaredField.toString());
            }
            errorMsg += builder.toString();
            errorCode = -500;
        } else if (error instanceof TimeoutError) {
            errorMsg = StringCrypto.encrypt("");
            errorCode = 500;
        } else if (error instanceof NoConnectionError) {
            errorMsg = StringCrypto.encrypt("");
            errorCode = -500;
        }
        return new Pair<>(errorCode, errorMsg);
    }

    /**
     * The algorithm-strategy statistic is counted before the callback check, so it happens even
     * with no callback. A null or empty bean fails with -1.
     */
    private void deliverConfig(final ReportData2 reportData2, final AdCallback callback, final PositionConfigBean bean) {
        if (bean != null && bean.isAlgStrategy()) {
            StatsManager.getInstance().onAlgStrategy();
        }
        if (callback == null) {
            return;
        }
        if (bean == null || bean.isEmpty()) {
            callback.onFail(-1, StringCrypto.encrypt(""));
            return;
        }
        // The IP default must be set before the items are filled, because applyBeanToItems copies
        // getIp onto every item.
        if (TextUtils.isEmpty(bean.getIp())) {
            bean.setIp(RemotePosConfig.getInstance().getAppId());
        }
        // The request's label becomes each item's product ID and its title the position ID.
        applyBeanToItems(reportData2.getLabel(), reportData2.getTitle(), bean, bean.getAdConfig());
        applyBeanToItems(reportData2.getLabel(), reportData2.getTitle(), bean, bean.getBidConfigs());
        callback.onSuccess(bean);
    }

    private void fillPoolConfigs(List<? extends PositionConfigBean> poolConfigs) {
        if (poolConfigs != null) {
            for (PositionConfigBean bean : poolConfigs) {
                // Pool beans have no position IDs of their own, so the pool ID and pool name stand
                // in before the items copy them. The product ID is left null.
                bean.setCpAdPosId(bean.getAdPoolId());
                bean.setVAdPosId(bean.getAdPoolId());
                bean.setAdPosName(bean.getAdPoolName());
                applyBeanToItems(null, bean.getAdPoolId(), bean, bean.getAdConfig());
                applyBeanToItems(null, bean.getAdPoolId(), bean, bean.getBidConfigs());
            }
        }
    }

    // 预加载策略、竞价策略缺少数据或使用预置缓存时返回false
    private boolean shouldUseNetwork(final ReportData2 reportData2, final PositionConfigBean bean) {
        // Counts as competitive only for a bid strategy with a null or empty values list. For
        // example, a bid strategy with two values is not competitive, so without preload or preset
        // flags the method returns true.
        final boolean isCompetitive = bean.isBidStrategy()
                && (reportData2.getValues() == null || reportData2.getValues().size() == 0);
        final boolean isPreLoadCache = bean.isUsePreStg();
        final boolean isPresetCache = bean.isUsePresetCache();
        boolean shouldUseNetwork = !(isPreLoadCache || isCompetitive || isPresetCache);

        // Only the preload and competitive cases are logged; a preset-cache result returns false
        // silently.
        if (Logger3.isLoggable() && !shouldUseNetwork) {
            if (isPreLoadCache) {
                Logger3.debug(StringCrypto.encrypt(""),
                        StringCrypto.encrypt("") + reportData2.getTitle()
                                + StringCrypto.encrypt(""));
            } else if (isCompetitive) {
                Logger3.debug(StringCrypto.encrypt(""), StringCrypto.encrypt("") + reportData2.getTitle() +
                        StringCrypto.encrypt(""));
            }
        }
        return shouldUseNetwork;
    }

    /**
     * Double-checked locking: only the first caller's context is used, and later contexts are
     * ignored.
     */
    public static AdConfigLoader getInstance(final Context context) {
        if (instance == null) {
            synchronized (AdConfigLoader.class) {
                if (instance == null) {
                    instance = new AdConfigLoader(context);
                }
            }
        }
        return instance;
    }

    public void fetchAdProdIds(final BidCallback<List<AdProdID2PosAdIDBean>> callback) {
        dataSource.requestAdConfig(jsonObject -> {
            // A missing array and a network error both report onFail(null), so callers cannot tell
            // them apart.
            final JSONArray jsonArray = jsonObject.optJSONArray(StringCrypto.encrypt(""));
            if (jsonArray == null) {
                callback.onFail(null);
            } else {
                callback.onSuccess(JSON.parseArray(jsonArray.toString(), AdProdID2PosAdIDBean.class));
            }
        }, error -> callback.onFail(null));
    }

    public void fetchPreLoadConfig(final BidCallback<PreLoadBean> callback) {
        // Parsing runs on AdThreadPool and the result is posted to the main thread. A network
        // error calls onFail directly with the error message, without that thread hop.
        dataSource.requestDefaultAdConfig(jsonObject -> AdThreadPool.execute(() -> {
            final PreLoadBean bean = JSON.parseObject(jsonObject.toString(), PreLoadBean.class);
            ThreadHelper.runOnMainThread(() -> {
                if (bean != null) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFail(StringCrypto.encrypt(""));
                }
            });
        }), error -> callback.onFail(error.getMessage()));
    }

    public void fetchHighEcpmConfig(final BidCallback<HighEcpmPositionConfigBean> callback) {
        // The high-eCPM config is fetched through postOperationCount, and the response is handed
        // to handleHighEcpmResponse.
        dataSource.postOperationCount(jsonObject -> handleHighEcpmResponse(callback, jsonObject), error -> callback.onFail(error.getMessage()));
    }

    public void loadPositionConfig(final ReportData2 reportData2) {
        final Response.Listener<PositionConfigBean> successListener = response -> loadConfig(reportData2, response);
        final Response.ErrorListener errorListener = error -> handleLoadError(reportData2, error);
        // AdPositionManager decides, from the title and enabled flag, whether a preset config may
        // be used without a network request.
        final AdResult2 result = AdPositionManager.getInstance().getBoolConfig(reportData2.getTitle(), reportData2.isEnabled());
        final PositionConfigBean positionBean;
        if (result.allowed && (positionBean = result.getData()) != null) {
            Logger3.debug(StringCrypto.encrypt(""),
                    StringCrypto.encrypt("") +
                            reportData2.getTitle() + StringCrypto.encrypt(""));
            positionBean.setUseLocalStgReason(StringCrypto.encrypt(""));
            // Marking the bean as preset makes shouldUseNetwork return false, so loadConfig keeps
            // it in memory only and never persists it.
            positionBean.setUsePresetCache(true);
            // The preset path reuses the normal success listener synchronously, so it goes through
            // the same loadConfig and deliverConfig steps as a server response.
            successListener.onResponse(positionBean);
        } else {
            dataSource.requestPositionConfig(reportData2, successListener, errorListener);
        }
    }
}
