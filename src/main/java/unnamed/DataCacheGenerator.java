/*
 * Looks up each source key in the disk cache and tries the file model loaders for the first cached
 * file until a fetcher starts. Results come back to the same object through its fetcher callbacks,
 * which pass them on to the FetcherReadyCallback. The key and loader cursors persist, so each
 * startNext call resumes where the previous one stopped.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.util.List;

/**
 * Generates {@link ModelLoader.LoadData} from cache files.
 */
public class DataCacheGenerator implements DataFetcherGenerator, DataFetcher.Callback2<Object> {
    private final List<CacheKey> sourceKeys;
    private final DecodeRequestState<?> helper;
    private final FetcherReadyCallback callback;

    /**
     * Position in modelLoaders for the current cache file.
     */
    private int sourceIdIndex;
    /**
     * Starts at -1 because the outer loop increments before reading, so the first key tried is
     * index 0.
     */
    private int sourceIndex = -1;

    private List<ModelLoader<File, ?>> modelLoaders;

    private CacheKey sourceKey;

    private File cacheFile;
    private volatile ModelLoader.LoadData<?> currentLoadData;

    public DataCacheGenerator(DecodeRequestState<?> helper, FetcherReadyCallback callback) {
        this(helper.getCacheKeys(), helper, callback);
    }

    // Keys are tried in the order of the list
    public DataCacheGenerator(List<CacheKey> keys, DecodeRequestState<?> helper,
                       FetcherReadyCallback cb) {
        this.sourceKeys = keys;
        this.helper = helper;
        this.callback = cb;
    }

    @Override
    public boolean startNext() {
        Tracing.beginSection("DataCacheGenerator.startNext");

        try {
            // Advances through keys until a cached file has loaders left. A miss leaves
            // modelLoaders unchanged, so the loop goes on. With keys [A, B], where A misses and B
            // hits with two loaders, sourceIndex goes 0 then 1 and sourceIdIndex resets to 0. Once
            // sourceIndex reaches the list size, this and every later call return false.
            while (modelLoaders == null || !hasMoreModelLoaders()) {
                sourceIndex++;
                if (sourceIndex >= sourceKeys.size()) {
                    return false;
                }

                CacheKey sourceId = sourceKeys.get(sourceIndex);

                // Modelloaders の初期化
                DataCacheKey originalKey = new DataCacheKey(sourceId, helper.getSignature());
                cacheFile = helper.getDiskCacheStrategy().get(originalKey);
                if (cacheFile != null) {
                    // file が cache に含まれていたら modelloader を取得
                    this.sourceKey = sourceId;
                    modelLoaders = helper.getFileModelLoaders(cacheFile);
                    sourceIdIndex = 0;
                }
            }

            boolean started = false;
            currentLoadData = null;

            // A loader is skipped if it builds null data or its data class has no load path. The
            // index moves past the started loader, so the next call resumes with the following
            // one.
            while (!started && hasMoreModelLoaders()) {
                ModelLoader<File, ?> loader = modelLoaders.get(sourceIdIndex++);
                currentLoadData =
                        loader.buildLoadData(cacheFile, helper.getWidth(), helper.getHeight(),
                                helper.getRequestOptions());
                if (currentLoadData != null && helper.hasLoadPath(currentLoadData.fetcher.getDataClass())) {
                    started = true;
                    currentLoadData.fetcher.loadData(helper.getPriority(), this);
                }
            }

            return started;
        } finally {
            Tracing.endSection();
        }
    }

    private boolean hasMoreModelLoaders() {
        return sourceIdIndex < modelLoaders.size();
    }

    @Override
    public void cancel() {
        // Reads the volatile field once, so the null check and the cancel use the same value.
        ModelLoader.LoadData<?> local = currentLoadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    @Override
    public void onDataReady(Object data) {
        // sourceKey is passed both as the data key and as the attempted key.
        callback.onDataFetcherReady(sourceKey, data, currentLoadData.fetcher,
                DataSource.DATA_DISK_CACHE, sourceKey);
    }

    @Override
    public void onLoadFailed(@NonNull Exception e) {
        callback.onDataFetcherFailed(sourceKey,e,currentLoadData.fetcher,DataSource.DATA_DISK_CACHE);
    }
}
