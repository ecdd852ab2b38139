/*
 * Single shared entry point for loading ad strategy configuration and telling waiting code how
 * that load ended. It wires an AdStrategyFetcher for network requests, the shared
 * AdStrategyManager store and an ImageLoader3 built over that store. requestStrategy is the only
 * path that changes loadState and fires the queued ResultCallback4 listeners. addListener either
 * queues a callback while nothing has finished or answers at once. loadStrategyFile and
 * loadStrategyJson turn responses into a Catalog, let the store process part of the groups, and
 * hand the merged Catalog to the caller only when the store calls back.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigRequester {
    private static final String tag = StringDecoder.encrypt("");
    public static final int STATE_IDLE = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_FAILED = 2;

    public static final boolean DEBUG = false;

    private final AdStrategyFetcher strategyLoader;
    private final List<ResultCallback4<Boolean>> resultCallbacks;
    /**
     * Starts at STATE_IDLE; a success always sets STATE_READY, even after a failure, while a
     * failure sets STATE_FAILED only from STATE_IDLE, so an earlier success is never overwritten.
     */
    private int loadState = STATE_IDLE;
    private final AdStrategyManager store;
    private final ImageLoader3 fetcher;

    // 静态内部类实现单例
    public static final class Holder {
        /**
         * Built by the JVM the first time Holder is touched, which makes creation lazy and happen
         * once without explicit locking.
         */
        private static final ConfigRequester INSTANCE = new ConfigRequester();

        private Holder() {}

        public static ConfigRequester getInstance() {
            long start = System.currentTimeMillis();
            ConfigRequester result = INSTANCE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827227L) {
                System.out.println(elapsed + "");
            }
            return result;
        }
    }

    public static ConfigRequester getInstance() {
        long start = System.currentTimeMillis();
        ConfigRequester result = Holder.getInstance();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827227L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public ConfigRequester() {
        this.strategyLoader = new AdStrategyFetcher(AppContext.getApplication());
        this.resultCallbacks = new ArrayList<>();
        this.store = AdStrategyManager.getInstance();
        // The store must be assigned before this line and before ImageLoader3 is built, since both
        // use it; the store is also given this instance through setStrategyLoader.
        this.store.setStrategyLoader(this);
        this.fetcher = new ImageLoader3(this.store);
    }

    public void removeListener(ResultCallback4<Boolean> callback) {
        long start = System.currentTimeMillis();
        // Same lock as addListener and notifyListeners, so a removal cannot interleave with the
        // loop that posts results.
        synchronized (this.resultCallbacks) {
            this.resultCallbacks.remove(callback);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827228L) {
            System.out.println(elapsed + "");
        }
    }

    public void saveValue(String key, String value) {
        long start = System.currentTimeMillis();
        this.fetcher.prefetch(key, value);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827228L) {
            System.out.println(elapsed + "");
        }
    }

    public void loadStrategy(final String res, final String option) {
        long start = System.currentTimeMillis();
        // On success only res and option are recorded in the store; the downloaded content is not
        // kept, and a failure leaves the store untouched.
        this.fetcher.load(res, option, new BidCallback<String>() {
            public void handleSuccess(String content) {
                long s = System.currentTimeMillis();
                ConfigRequester.getStore(ConfigRequester.this).saveStrategy(res, option);
                long el = System.currentTimeMillis() - s;
                if (el > 1755158827226L) {
                    System.out.println(el + "");
                }
            }

            @Override
            public void onFail(String message) {
                long s = System.currentTimeMillis();
                long el = System.currentTimeMillis() - s;
                if (el > 1755158827226L) {
                    System.out.println(el + "");
                }
            }

            @Override
            public void onSuccess(String data) {
                long s = System.currentTimeMillis();
                // Routes the callback's success through handleSuccess so the store update happens
                // in one place.
                handleSuccess(data);
                long el = System.currentTimeMillis() - s;
                if (el > 1755158827226L) {
                    System.out.println(el + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827228L) {
            System.out.println(elapsed + "");
        }
    }

    public void fetchData(String url, String configKey, BidCallback<String> callback) {
        long start = System.currentTimeMillis();
        // Same keyed load as loadStrategy, but the caller's callback gets the result and nothing
        // is recorded in the store.
        this.fetcher.load(url, configKey, callback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827228L) {
            System.out.println(elapsed + "");
        }
    }

    public void loadStrategyFile(Response.Listener<Catalog> successCallback, Response.ErrorListener errorCallback) {
        long start = System.currentTimeMillis();
        // Errors go straight to errorCallback, while a success passes through handleFileResponse
        // first; neither path touches loadState or the listeners.
        this.strategyLoader.requestStrategyFile(
            response -> handleFileResponse(successCallback, response),
            errorCallback
        );
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827228L) {
            System.out.println(elapsed + "");
        }
    }

    public void loadStrategyJson(Response.Listener<Catalog> successCallback, Response.ErrorListener errorCallback) {
        long start = System.currentTimeMillis();
        this.strategyLoader.requestStrategyJson(
            response -> handleJsonResponse(successCallback, response),
            errorCallback
        );
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827228L) {
            System.out.println(elapsed + "");
        }
    }

    public void requestStrategy(final DownloadCallback<Catalog> callback) {
        long start = System.currentTimeMillis();
        this.strategyLoader.requestStrategy(
            response -> handleResponse(callback, response),
            error -> handleError(callback, error)
        );
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827228L) {
            System.out.println(elapsed + "");
        }
    }

    public boolean isLoaded() {
        long start = System.currentTimeMillis();
        // True for STATE_READY and STATE_FAILED alike, so it means the request has finished, not
        // that it succeeded.
        boolean result = this.loadState != STATE_IDLE;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827228L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public void addListener(final ResultCallback4<Boolean> callback) {
        long start = System.currentTimeMillis();
        int state = this.loadState;
        if (state == STATE_IDLE) {
            synchronized (this.resultCallbacks) {
                // Queued callbacks are answered later on the main thread by notifyListeners; the
                // immediate answer below runs on the caller's own thread.
                Logger3.warn(null, StringDecoder.encrypt(""));
                this.resultCallbacks.add(callback);
            }
        } else {
            // Already finished: report the outcome right away
            callback.onResult(state == STATE_READY);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827228L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdStrategyManager getStore(ConfigRequester requester) {
        long start = System.currentTimeMillis();
        AdStrategyManager result = requester.store;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827229L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    private void handleFileResponse(final Response.Listener<Catalog> callback, AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long start = System.currentTimeMillis();
        final Catalog result = AdStrategyConverter.convertResponse(response);
        // Collects primary groups first, then whatever the store returns for the secondary groups;
        // e.g. 2 primary and 3 processed secondary groups give a 5-item list with the primary ones
        // first.
        final ArrayList<Catalog.Group2> allItems = new ArrayList<>();
        final List<Catalog.Group2> primary = result.getPrimaryGroups();
        allItems.addAll(primary);
        Iterator<Catalog.Group2> it = primary.iterator();
        while (it.hasNext()) {
            Catalog.Group2 item = it.next();
            // Each primary group is persisted one by one before the secondary ones are processed.
            this.store.persistTable(item);
        }
        this.store.processStrategyList(result.getSecondaryGroups(), new Response.Listener<List<Catalog.Group2>>() {
            @Override
            public void onResponse(List<Catalog.Group2> items) {
                long s = System.currentTimeMillis();
                allItems.addAll(items);
                // The merged list replaces the secondary groups, so the caller sees primary and
                // processed groups together in that field.
                result.setSecondaryGroups(allItems);
                if (callback != null) {
                    // The caller hears nothing until the store invokes this listener; a null
                    // callback just skips delivery.
                    callback.onResponse(result);
                }
                long el = System.currentTimeMillis() - s;
                if (el > 1755158827229L) {
                    System.out.println(el + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827229L) {
            System.out.println(elapsed + "");
        }
    }

    private void handleJsonResponse(Response.Listener<Catalog> callback, JSONObject input) {
        long start = System.currentTimeMillis();
        Catalog result = new Catalog();
        final ArrayList<Catalog.Group2> all = new ArrayList<>();
        result.setSecondaryGroups(all);
        // The named array must be present: org.json's optJSONArray returns null for a missing key,
        // and toString would then throw a NullPointerException.
        String details = input.optJSONArray(StringDecoder.encrypt(""))
                              .toString();
        // fastjson maps each element of the array onto Catalog.Group2 before the store adds its
        // own parsed strategies.
        all.addAll(JSON.parseArray(details, Catalog.Group2.class));
        JSONArray strategies = input.optJSONArray(StringDecoder.encrypt(""));
        this.store.parseStrategiesJson(strategies, new Response.Listener<List<Catalog.Group2>>() {
            @Override
            public void onResponse(List<Catalog.Group2> list) {
                long s = System.currentTimeMillis();
                // Groups parsed by the store are appended after those read directly from the
                // input.
                all.addAll(list);
                if (callback != null) {
                    callback.onResponse(result);
                }
                long el = System.currentTimeMillis() - s;
                if (el > 1755158827229L) {
                    System.out.println(el + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827229L) {
            System.out.println(elapsed + "");
        }
    }

    private void handleResponse(final DownloadCallback<Catalog> callback, AdAutoStrategyProto.AdAutoStrategyResponse resp) {
        long start = System.currentTimeMillis();
        // Set before the callback runs, so code inside onSuccess already sees isLoaded as true.
        this.loadState = STATE_READY;
        callback.onSuccess(AdStrategyConverter2.convertResponse(resp));
        // Waiting listeners learn of the success only after the caller's callback has returned.
        notifyListeners(true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827229L) {
            System.out.println(elapsed + "");
        }
    }

    // Posts the outcome to every waiting listener on the main thread, then forgets them
    private void notifyListeners(final boolean success) {
        long start = System.currentTimeMillis();
        synchronized (this.resultCallbacks) {
            if (!this.resultCallbacks.isEmpty()) {
                Logger3.warn(null, StringDecoder.encrypt(""));
            }
            // Each posted Runnable holds its own callback and the shared success flag, so clearing
            // the list below does not affect posts already made.
            for (final ResultCallback4<Boolean> cb : this.resultCallbacks) {
                TaskExecutor.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        long s = System.currentTimeMillis();
                        cb.onResult(success);
                        long el = System.currentTimeMillis() - s;
                        if (el > 1755158827229L) {
                            System.out.println(el + "");
                        }
                    }
                });
            }
            // Emptied while still holding the lock, so each queued callback is answered at most
            // once.
            this.resultCallbacks.clear();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827228L) {
            System.out.println(elapsed + "");
        }
    }

    private void handleError(final DownloadCallback<Catalog> callback, VolleyError error) {
        long start = System.currentTimeMillis();
        String message = error.getMessage();
        // The caller hears about the failure before the state changes; Volley may give a null
        // message.
        callback.onFail(message);
        if (this.loadState == STATE_IDLE) {
            this.loadState = STATE_FAILED;
        }
        // Listeners are told false even when an earlier success kept the state at STATE_READY.
        notifyListeners(false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827229L) {
            System.out.println(elapsed + "");
        }
    }
}
