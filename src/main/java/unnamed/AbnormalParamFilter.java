/*
 * Filters registered ad loaders against a remotely fetched list of risky platforms, then starts
 * new controllers for the loaders that pass. startFiltering guards against overlapping runs with a
 * static flag and compares the given value with a configured threshold (500 by default); only when
 * the value is at least the threshold does it send a POST request. The request's callback builds a
 * map keyed by platform, runs filterLoaders over the loader sets of four registry factories into
 * one shared map, and hands that map to loadAdLoaders. loadAdLoaders keeps each loader that passes
 * isLoaderAllowed and calls startLoader for it. The flag is cleared on each early exit and at the
 * end of the callback, so a new run starts only after the previous response or error has been
 * handled.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.yao.guang.adcore.ad.data.AbnormalParamResp;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * @Description 异常流量
 */
public class AbnormalParamFilter {

    /**
     * Tag shared by every log call in this class; it is public so other code can use the same tag.
     */
    @SuppressWarnings("WeakerAccess")
    public static final String logTag = StringDecoder.decode("");

    /**
     * Set to true before the fetch and cleared once the callback finishes. Calls made while it is
     * true return at once, so only one fetch-and-filter cycle runs at a time.
     */
    private static final AtomicBoolean running = new AtomicBoolean(false);

    static {
        // Runs once, when the class initializes, and sets log level 2 for the decoded source name
        // before any method logs.
        LogSourceLevels.setSourceLevel(StringDecoder.decode(""), 2);
    }


    /**
     * Example with the default threshold of 500: a value of 499.9 ends the run without a request,
     * while 500 or more goes on to the fetch. When the remote switch config is present, its
     * threshold replaces 500.
     */
    public static void startFiltering(Context context, double v) {
        long startTime = System.currentTimeMillis();

        // Returns without touching the flag, because the run already in progress still owns it and
        // clears it when done.
        if (running.get()) {
            Logger3.info(logTag, StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827573L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        running.set(true);
        Logger3.info(logTag, StringDecoder.decode(""));

        double threshold = 500;
        AdConfig.RiskShow riskShow = RemotePosConfig.getInstance().getSwitchConfig();
        if (riskShow != null) {
            threshold = riskShow.threshold;
            Logger3.info(logTag, StringDecoder.decode("") + threshold);
        }

        // The comparison is strict, so a value equal to the threshold goes ahead.
        if (v < threshold) {
            Logger3.info(logTag, StringDecoder.decode("") + v + StringDecoder.decode("") + threshold);
            // The flag is cleared here because no request will be sent, and so no callback will
            // clear it later.
            running.set(false);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827573L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // The rest of the run happens in this callback. fetchAbnormalParams invokes it from the
        // request's success or error handler, and startFiltering itself returns right after the
        // request is sent.
        fetchAbnormalParams(params -> {
            long callbackStartTime = System.currentTimeMillis();
            // A null list comes from a request error, an empty response or a response that could
            // not be parsed. That case, and an empty list, end the run with no loader touched.
            if (params == null || params.size() < 1) {
                Logger3.info(logTag, StringDecoder.decode(""));
                running.set(false);
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1755158827574L) {
                    System.out.println(callbackElapsed + "");
                }
                return;
            }
            // 转换为Map<String, AbnormalParam>
            ArrayMap<String, AbnormalParamResp.AbnormalParam> platformMap = buildPlatformMap(params);
            if (SdkManager.isDebugConfig()) {
                Logger3.info(logTag, StringDecoder.decode("") + JSON.toJSONString(platformMap));
            }
            // One map is shared by all four factory passes. Keys are code ids or platforms, so a
            // loader found by a later pass replaces one with the same key from an earlier pass.
            ArrayMap<String, AdLoader> loaders = new ArrayMap<>();
            filterLoaders(LoaderRegistry.getTaskFactory().getAllLoaders(), platformMap, loaders, StringDecoder.decode(""));
            filterLoaders(LoaderRegistry.getConfigFactory().getAllLoaders(), platformMap, loaders, StringDecoder.decode(""));
            filterLoaders(LoaderRegistry.getStatsFactory().getAllLoaders(), platformMap, loaders, StringDecoder.decode(""));
            filterLoaders(LoaderRegistry.getRequestFactory().getAllLoaders(), platformMap, loaders, StringDecoder.decode(""));
            loadAdLoaders(context, loaders);
            // The flag is cleared only after loading, so a call made during loading still returns
            // early.
            running.set(false);
            Logger3.info(logTag, StringDecoder.decode(""));
            long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
            if (callbackElapsed > 1755158827574L) {
                System.out.println(callbackElapsed + "");
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827573L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Keys are lower-cased platform names, which makes lookups case-insensitive. If two entries
     * differ only in case, such as "X" and "x", the later one replaces the earlier. Each entry
     * needs a non-null platform, because toLowerCase is called on it.
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> buildPlatformMap(List<AbnormalParamResp.AbnormalParam> params) {
        long startTime = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam> map = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam param : params) {
            map.put(param.getPlatform().toLowerCase(), param);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827573L) {
            System.out.println(elapsed + "");
        }
        return map;
    }

    /**
     * A loader is collected only if it passes each check in order: its platform is listed, its ad
     * id matches, its position type matches, its eCPM is above the listed floor, and the bidding
     * rule allows it. Collected loaders are marked checked, set to state 2 and put into the shared
     * map. Rejected loaders are left unchanged. desp is used only in log text.
     */
    private static void filterLoaders(Collection<? extends SortedSet<LoaderTask>> sets, ArrayMap<String, AbnormalParamResp.AbnormalParam> params, ArrayMap<String, AdLoader> loaders, String desp) {
        long startTime = System.currentTimeMillis();
        // A null or empty collection is logged with its description and skipped; later factory
        // passes still run.
        if (sets == null || sets.isEmpty()) {
            Logger3.info(logTag, StringDecoder.decode("") + desp + StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827573L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        for (SortedSet<LoaderTask> set : sets) {
            if (set == null) {
                continue;
            }
            for (LoaderTask task : set) {
                if (task == null) {
                    continue;
                }
                AdLoader loader = task.loader;
                if (loader == null) {
                    continue;
                }
                if (Logger3.isLoggable()) {
                    String uniqueId = task.toString();
                    Logger3.info(logTag, StringDecoder.decode("") + desp + StringDecoder.decode("") + uniqueId);
                }

                // A loader without a source falls back to a decoded default name. Both sides are
                // lower-cased, so a source named "Abc" matches the map key "abc".
                String source = loader.getSource() != null ? loader.getSource().getName() : StringDecoder.decode("");
                if (!params.containsKey(source.toLowerCase())) {
                    if (Logger3.isLoggable()) {
                        Logger3.info(logTag, StringDecoder.decode("") + params.keySet().toString());
                    }
                    continue;
                }
                AbnormalParamResp.AbnormalParam param = params.get(source.toLowerCase());
                // ArrayMap allows null values, so a key can be present and still map to null; such
                // an entry is skipped.
                if (param == null) {
                    continue;
                }
                // If the listed ids contain the decoded marker entry, any ad id is accepted.
                // Otherwise the loader's own id must be in the list.
                if (!param.getAdIds().contains(StringDecoder.decode("")) && !param.getAdIds().contains(loader.getAdId())) {
                    Logger3.info(logTag, StringDecoder.decode("") + desp + StringDecoder.decode("") + loader.getAdId());
                    continue;
                }
                // A position type of -99 in the list accepts any position type.
                if (!param.getAdPosTypes().contains(-99) && !param.getAdPosTypes().contains(loader.getAdPosType())) {
                    Logger3.info(logTag, StringDecoder.decode("") + desp + StringDecoder.decode("") + loader.getAdPosType());
                    continue;
                }
                // The loader's eCPM must be strictly greater than the listed value. Example: with
                // a listed value of 10, a loader at 10 is skipped and one at 10.5 goes on.
                if (param.getEcpm() >= loader.getEcpm()) {
                    Logger3.info(logTag, StringDecoder.decode("") + desp + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode("") + param.getEcpm());
                    continue;
                }
                // When the entry does not include bidding, loaders that are bidding or whose bid
                // failed are excluded. When it does, they pass this check.
                if (!param.isIncludeBid()) {
                    if (loader.isBidding() || loader.isBidFailed()) {
                        Logger3.info(logTag, StringDecoder.decode("") + desp + StringDecoder.decode(""));
                        continue;
                    }
                }
                // The key is the code id, or the platform when the code id is empty. Two loaders
                // of one platform that both lack a code id therefore share a key, and the later
                // one replaces the earlier.
                String mapKey = TextUtils.isEmpty(loader.getCodeId()) ? loader.getPlatform() : loader.getCodeId();
                Logger3.infoIfLoggable(logTag, StringDecoder.decode("") + desp + StringDecoder.decode("") + mapKey, 1);

                // The loader is marked here, at collection time. A loader that isLoaderAllowed
                // later rejects keeps this mark and state.
                loader.setChecked(true);
                loader.setState(2);
                loaders.put(mapKey, loader);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827574L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Null map entries and loaders rejected by isLoaderAllowed are skipped; each remaining loader
     * gets its own startLoader call.
     */
    private static void loadAdLoaders(Context context, ArrayMap<String, AdLoader> loaders) {
        long startTime = System.currentTimeMillis();
        if (loaders == null || loaders.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827574L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        for (String key : loaders.keySet()) {
            AdLoader loader = loaders.get(key);
            if (loader == null || !isLoaderAllowed(loader)) {
                continue;
            }
            startLoader(context, loader);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827574L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns false at the first rule that matches: no controller, a high-eCPM controller, the
     * 1024 flag set, a banner controller, then a loader already found for the controller in the
     * task, config, stats or request factory. Only a loader that passes every rule returns true.
     */
    private static boolean isLoaderAllowed(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null || loader.getController() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827574L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        AdController4 controller = loader.getController();
        if (controller.isHighEcpm()) {
            Logger3.info(logTag, StringDecoder.decode("") + loader.getPlatform() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827574L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        if (controller.isBit1024Set()) {
            Logger3.info(logTag, StringDecoder.decode("") + loader.getPlatform() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827574L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        if (controller.isBannerAd()) {
            Logger3.info(logTag, StringDecoder.decode("") + loader.getPlatform() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827574L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        // Looks up the task factory by the controller's slot id; any hit rejects the loader.
        if (LoaderRegistry.getTaskFactory().getLoader(controller.getSlotId()) != null) {
            Logger3.info(logTag, StringDecoder.decode("") + loader.getPlatform() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827574L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        // The config lookup is skipped when the listener is cancelled
        boolean cancelled = controller.getListener() != null && controller.getListener().getConsumed();
        if (!cancelled && LoaderRegistry.getConfigFactory().createLoader(controller.getStateString(), true) != null) {
            Logger3.info(logTag, StringDecoder.decode("") + loader.getPlatform() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827574L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        // Looks up the stats factory by load count and both position ids; a non-null result
        // rejects the loader.
        AdLoader stats = LoaderRegistry.getStatsFactory().obtainLoaderChecked(
                controller.getLoadCount(), controller.getPositionId2(), controller.getPositionId(), true);
        if (stats != null) {
            Logger3.info(logTag, StringDecoder.decode("") + loader.getPlatform() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827574L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        // Finally the request factory is checked by ad type string; a hit here is the last way to
        // reject.
        if (LoaderRegistry.getRequestFactory().getLoader(controller.getAdTypeString()) != null) {
            Logger3.info(logTag, StringDecoder.decode("") + loader.getPlatform() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827574L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827574L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Only the loader's platform is read here. The platform seeds a new token, which builds a
     * fresh controller on the given context, and that controller is marked notified. The loader
     * object itself is not changed, and a null context or loader returns without action.
     */
    private static void startLoader(Context context, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (context == null || loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827574L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        Logger3.info(logTag, StringDecoder.decode("") + loader.getPlatform() + StringDecoder.decode(""));
        TokenWrapper token = new TokenWrapper(loader.getPlatform());
        AdController4 controller = new AdController4(context, token);
        controller.markNotified();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827574L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Picks one of two decoded URLs by network type (0 or anything else) and signs it. Then it
     * sends a POST with a 10000 + 5000 = 15000 ms timeout, 3 retries and a backoff multiplier of
     * 1.0. On success the response text is parsed with fastjson and its riskPlatforms list goes to
     * the listener. A null response, a null parse result or a request error all pass null instead.
     */
    private static void fetchAbnormalParams(Observer<List<AbnormalParamResp.AbnormalParam>> listener) {
        long startTime = System.currentTimeMillis();
        String url = StringDecoder.decode(ServiceLocator.get(SdkConfig3.class).getNetworkType() == 0 ? "" : "");
        String requestUrl = ParamsBuilder.buildSign(url, StringDecoder.decode(""), StringDecoder.decode(""));
        Context context = SdkManager.getApplication();
        HttpRequestFactory requestFactory = HttpRequestFactory.forApp(context);
        JsonNetworkRequest request = (JsonNetworkRequest) requestFactory.newJsonRequest(requestUrl)
                .onSuccess(response -> {
                    long callbackStartTime = System.currentTimeMillis();
                    List<AbnormalParamResp.AbnormalParam> list = null;
                    // With a null response, list stays null and the listener still gets a call, so
                    // the caller can clear its flag.
                    if (response != null) {
                        if (SdkManager.isDebugConfig()) {
                            Logger3.info(logTag, StringDecoder.decode("") + response.toString());
                        }
                        AbnormalParamResp resp = JSON.parseObject(response.toString(), AbnormalParamResp.class);
                        if (resp != null) {
                            list = resp.getRiskPlatforms();
                        }
                    }
                    if (listener != null) {
                        listener.onChanged(list);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                    if (callbackElapsed > 1755158827574L) {
                        System.out.println(callbackElapsed + "");
                    }
                })
                .onError(error -> {
                    long callbackStartTime = System.currentTimeMillis();
                    // An error always reports null, so callers handle it the same way as an empty
                    // result.
                    if (listener != null) {
                        listener.onChanged(null);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                    if (callbackElapsed > 1755158827574L) {
                        System.out.println(callbackElapsed + "");
                    }
                })
                .setMethod(Request.Method.POST)
                .setRetryPolicy(new RetryPolicy(10000 + 5000, 3, 1.0f))
                .build();
        // The listener is called from the handlers registered above, not from this method's
        // return, so this method gives back no result.
        request.send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827573L) {
            System.out.println(elapsed + "");
        }
    }
}
