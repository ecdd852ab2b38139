/*
 * Downloads files, each under a string key, into locations that AdStrategyManager supplies, and
 * reports the local absolute path through a BidCallback. load answers at once from a readable
 * cached file if one exists and otherwise starts a download. prefetch deletes any readable copy
 * and downloads again, at most once per key every REQUEST_INTERVAL_MS. Both entry points share
 * pendingUrls: the key is added before fetchToFile runs and removed in both the success and
 * failure callbacks, so a second request for a key already in flight is dropped. Downloads run
 * asynchronously on the shared HttpClient, so results arrive on OkHttp worker threads, not the
 * caller's thread.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class ImageLoader3 {

    /**
     * Supplies both the download target for a key (getStrategyFile) and the lookup of an already
     * readable file for it (getReadableStrategyFile).
     */
    private final AdStrategyManager cache;
    private final Set<String> pendingUrls;            // 正在下载的 key
    private final Map<String, Long> lastRequestTimes;    // 记录每个 key 上次请求的时间戳
    public static final int REQUEST_INTERVAL_MS = 5 * 60 * 1000; // 5 分钟

    public ImageLoader3(AdStrategyManager cache) {
        this.cache = cache;
        // Synchronized because keys are added on the caller's thread but removed from OkHttp
        // callback threads.
        this.pendingUrls = Collections.synchronizedSet(new HashSet<>());
        // Plain map, read and written only inside prefetch; load never reads or updates it.
        this.lastRequestTimes = new HashMap<>();
    }

    /**
     * Starts one asynchronous GET for webUrl and returns before it finishes. The callback later
     * gets either the absolute path of the file the body was written to or a failure message. A
     * null callback discards the result.
     */
    private void fetchToFile(String key, String webUrl, final BidCallback<String> callback) {
        long startTime = System.currentTimeMillis();
        Request request = new Request.Builder().url(webUrl).build();
        // enqueue hands the call to OkHttp's dispatcher, and exactly one of onFailure or
        // onResponse runs later on a worker thread.
        HttpClient.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                long startTime = System.currentTimeMillis();
                if (callback != null) {
                    // e.getMessage() can be null, so callers may receive a null failure message.
                    callback.onFail(e.getMessage());
                }
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1755158827224l) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long startTime = System.currentTimeMillis();
                // The body is written straight into the file for this key, replacing what it held;
                // no separate temporary file is renamed afterwards.
                File tmp = cache.getStrategyFile(key);
                boolean success = true;
                String errorMessage = null;
                Logger3.debug(EncryptStringUtils.endsWith(""), Thread.currentThread().getName() + EncryptStringUtils.endsWith("") + tmp.getAbsolutePath());
                BufferedSink sink = null;
                // success stays true unless opening the sink or copying the body throws; on an
                // exception the message is kept for the failure callback.
                try {
                    sink = Okio.buffer(Okio.sink(tmp));
                    sink.writeAll(response.body().source());
                    sink.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    success = false;
                    errorMessage = e.getMessage();
                } finally {
                    // Covers the case where writeAll throws before the close inside try; after a
                    // normal close, closing an Okio buffered sink again does nothing.
                    if (sink != null) {
                        sink.close();
                    }
                }

                if (callback != null) {
                    if (success) {
                        callback.onSuccess(tmp.getAbsolutePath());
                    } else {
                        callback.onFail(EncryptStringUtils.endsWith("") + errorMessage);
                    }
                }
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1755158827224l) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1755158827225l) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 加载指定地址的文件，已有本地缓存时直接回调
     *
     * @param key      缓存 key
     * @param callback 加载结束之后的回调
     */
    public void load(String key, String mediaUrl, final BidCallback<String> callback) {
        long startTime = System.currentTimeMillis();
        // A non-null result means a usable cached copy exists, so no network request is made.
        File localFile = cache.getReadableStrategyFile(key);
        if (localFile != null) {
            Logger3.debug(EncryptStringUtils.endsWith(""), EncryptStringUtils.endsWith("") + key + EncryptStringUtils.endsWith(""));
            // Called without a null check, so callback must be non-null whenever a readable file
            // already exists.
            callback.onSuccess(localFile.getAbsolutePath());
        } else {
            // A download for this key is already running, so this call returns without ever
            // invoking its callback. Only the caller that started the download hears the result.
            if (pendingUrls.contains(key)) {
                Logger3.debug(EncryptStringUtils.endsWith(""), EncryptStringUtils.endsWith("") + key + EncryptStringUtils.endsWith(""));
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1755158827225l) {
                    System.out.println(elapsed + "");
                }
                return;
            }



            // Marked pending before the request starts, so a later load or prefetch for the same
            // key sees it and backs off.
            pendingUrls.add(key);


            fetchToFile(key, mediaUrl, new BidCallback<String>() {
                @Override
                public void onSuccess(String path) {
                    long startTime = System.currentTimeMillis();
                    // Removed before forwarding, so the caller's callback can start a new load for
                    // this key without being rejected as pending.
                    pendingUrls.remove(key);
                    if (callback != null) {
                        callback.onSuccess(path);
                    }
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1755158827223l) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onFail(String msg) {
                    long startTime = System.currentTimeMillis();
                    // Cleared on failure too; otherwise the key would stay pending, and every
                    // later load or prefetch for it would return early.
                    pendingUrls.remove(key);
                    if (callback != null) {
                        callback.onFail(msg);
                    }
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1755158827223l) {
                        System.out.println(elapsed + "");
                    }
                }
            });


        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1755158827225l) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 预缓存指定地址的文件
     *
     * @param key 缓存 key
     */
    public void prefetch(String key, String mediaUrl) {
        long startTime = System.currentTimeMillis();
        // ========== 如果已经在队列中，则直接跳过 ========== //
        if (pendingUrls.contains(key)) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1755158827225l) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // ========== 每 5 分钟最多请求一次 ========== //
        long lastTs = lastRequestTimes.getOrDefault(key, 0L);
        // Example: with REQUEST_INTERVAL_MS of 300000, a prefetch 200000 ms after the last one is
        // skipped and one 300000 ms after it proceeds. A key never seen gives lastTs 0, so the
        // difference is the current epoch time and the request goes ahead.
        if (System.currentTimeMillis() - lastTs < REQUEST_INTERVAL_MS) {
            // 如果还没有到 5 分钟，就跳过
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1755158827225l) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // ========== 到这里说明：要么从未请求过，要么距上次请求已满 5 分钟 ========== //
        // 1. 更新“上次请求时间”
        lastRequestTimes.put(key, System.currentTimeMillis());

        // 2. 避免重复，先放进 pending
        pendingUrls.add(key);

        // 3. 如果本地已经有一份旧缓存（readable），就先删除旧缓存
        File old = cache.getReadableStrategyFile(key);
        // The timestamp was recorded before the download, so a failed download still blocks the
        // next prefetch for this key for the full interval. Once the old copy is deleted, load
        // finds no readable file and returns early, because the key is pending, until the new
        // download finishes.
        if (old != null) {
            cache.deleteFile(old);
        }


        // Prefetch has no caller to notify, so both callbacks only release the pending key.
        fetchToFile(key, mediaUrl, new BidCallback<String>() {
            @Override
            public void onSuccess(String path) {
                long startTime = System.currentTimeMillis();
                pendingUrls.remove(key);
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1755158827224l) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onFail(String msg) {
                long startTime = System.currentTimeMillis();
                pendingUrls.remove(key);
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1755158827224l) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1755158827225l) {
            System.out.println(elapsed + "");
        }
    }


}
