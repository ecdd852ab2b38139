/*
 * Holds the inputs of one decode request so later decode steps can look up loaders, encoders, load
 * paths and transformations through the registry of the stored Glide context. init fills every
 * field and must run before the other methods, since most of them dereference the context, model
 * or transformation map. clear drops these references so the object can be reused for another
 * request. Load data and cache keys are built lazily on first use and kept until clear;
 * getCacheKeys is built from getLoadData, so both reflect the model, size and request options set
 * by the last init.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.DecodeJob;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DecodeRequestState<Transcode> {
    /**
     * Caches for getLoadData and getCacheKeys; these lists are reused across requests and only
     * emptied, never replaced.
     */
    private final List<ModelLoader.LoadData<?>> loadDataList = new ArrayList<>();
    private final List<CacheKey> cacheKeys = new ArrayList<>();
    private GlideContext glideContext;
    private Object model;
    private CacheKey signature;
    private int width;
    private int height;
    private DecodeJob.DiskCacheProvider diskCacheProvider;
    private DecodeOptions options;
    private Class<?> resourceClass;
    private Options requestOptions;
    private Class<Transcode> transcodeClass;
    private Priority priority;
    private Map<Class<?>, Transformation<?>> transformations;
    private boolean isScaleOnlyOrNoTransform;
    private boolean isTransformationRequired;
    /**
     * Set by the first call to getLoadData or getCacheKeys and reset by clear, so each cache is
     * built at most once per request.
     */
    private boolean loadDataLoaded;
    private boolean keysLoaded;

    public final <R> void init(GlideContext glideContext,
                               Object object,
                               CacheKey cacheKey,
                               int n,
                               int n2,
                               DecodeOptions decodeOptions,
                               Class<?> clazz,
                               Class<R> clazz2,
                               Priority priority,
                               Options options,
                               Map<Class<?>, Transformation<?>> map,
                               boolean bl,
                               boolean bl2,
                               DecodeJob.DiskCacheProvider diskCacheProvider
    ) {
        this.glideContext = glideContext;
        model = object;
        signature = cacheKey;
        width = n;
        height = n2;
        this.options = decodeOptions;
        resourceClass = clazz;
        this.diskCacheProvider = diskCacheProvider;
        // Unchecked cast: R is not tied to Transcode, so the caller must pass the class matching
        // this instance's Transcode type; the cast never fails at runtime, so a mismatch shows up
        // only later.
        transcodeClass = (Class<Transcode>) clazz2;
        this.priority = priority;
        requestOptions = options;
        transformations = map;
        isTransformationRequired = bl;
        isScaleOnlyOrNoTransform = bl2;
    }

    /**
     * Width, height, the disk cache provider and both transformation flags keep their values, and
     * the next init overwrites them. After clear, any call that reaches the context or model
     * throws NullPointerException until init runs again.
     */
    public final void clear() {
        glideContext = null;
        model = null;
        signature = null;
        resourceClass = null;
        transcodeClass = null;
        requestOptions = null;
        priority = null;
        transformations = null;
        options = null;
        loadDataList.clear();
        loadDataLoaded = false;
        cacheKeys.clear();
        keysLoaded = false;
    }

    /**
     * True when the registry can give a path that decodes dataClass into the stored resource class
     * and transcodes it to the transcode class.
     */
    public final boolean hasLoadPath(Class<?> dataClass) {
        return getLoadPath(dataClass) != null;
    }

    public final boolean isResourceEncodable(Resource<?> resource) {
        return glideContext.getRegistry().isResourceEncoderAvailable(resource);
    }

    public final <Z> ResourceEncoder<Z> getResourceEncoder(Resource<Z> resource) {
        return glideContext.getRegistry().getResultEncoder(resource);
    }

    public final Class<?> getModelClass() {
        return model.getClass();
    }

    public final boolean isScaleOnlyOrNoTransform() {
        return isScaleOnlyOrNoTransform;
    }

    public final List<Class<?>> getRegisteredResourceClasses() {
        return glideContext.getRegistry().getRegisteredResourceClasses(model.getClass(), resourceClass, transcodeClass);
    }

    /**
     * Builds the load data if needed, then compares only each entry's source key by equals;
     * alternate keys are not consulted here, unlike in getCacheKeys.
     */
    public final boolean containsSourceKey(CacheKey cacheKey) {
        List<ModelLoader.LoadData<?>> loadData = getLoadData();
        int size = loadData.size();
        int n = 0;
        while (n < size) {
            if (loadData.get(n).sourceKey.equals(cacheKey)) {
                return true;
            }
            ++n;
        }
        return false;
    }

    public final DiskCacheStrategy getDiskCacheStrategy() {
        return diskCacheProvider.getDiskCache();
    }

    public final Priority getPriority() {
        return priority;
    }

    public final <X> SourceEncoder<X> getSourceEncoder(X x) throws Registry.NoSourceEncoderAvailableException {
        return glideContext.getRegistry().getSourceEncoder(x);
    }

    public final <T> Rewinder<T> getRewinder(T t) {
        return glideContext.getRegistry().getRewinder(t);
    }

    public final CacheKey getSignature() {
        return signature;
    }

    public final ArrayPool getArrayPool() {
        return glideContext.getArrayPool();
    }

    /**
     * Collects every source key and alternate key in load-data order, skipping any already present
     * by equals, so the list has no duplicates. Example: entry A with source k1 and alternates
     * [k2, k1], then entry B with source k2, gives [k1, k2]. The returned list is the internal
     * cache, so a later clear also empties it for the caller.
     */
    public final List<CacheKey> getCacheKeys() {
        if (!keysLoaded) {
            keysLoaded = true;
            cacheKeys.clear();
            List<ModelLoader.LoadData<?>> loadData = getLoadData();
            int size = loadData.size();
            for (int i = 0; i < size; i++) {
                ModelLoader.LoadData<?> loadData2 = loadData.get(i);
                if (!cacheKeys.contains(loadData2.sourceKey)) {
                    cacheKeys.add(loadData2.sourceKey);
                }

                for (int j = 0; j < loadData2.alternateKeys.size(); j++) {
                    if (!cacheKeys.contains(loadData2.alternateKeys.get(j))) {
                        cacheKeys.add(loadData2.alternateKeys.get(j));
                    }
                }
            }
        }

        return cacheKeys;
    }

    /**
     * Asks each model loader the registry lists for the model to build load data at the stored
     * width, height and request options; a null result means that loader declined the model, so it
     * is skipped.
     */
    public final List<ModelLoader.LoadData<?>> getLoadData() {
        if (!loadDataLoaded) {
            loadDataLoaded = true;
            loadDataList.clear();
            List<ModelLoader<Object, ?>> modelLoaders = glideContext.getRegistry().getModelLoaders(model);
            int size = modelLoaders.size();

            for (int i = 0; i < size; i++) {
                ModelLoader<Object, ?> modelLoader = modelLoaders.get(i);
                ModelLoader.LoadData<?> loadData = modelLoader.buildLoadData(model, width, height, requestOptions);
                if (loadData != null) {
                    loadDataList.add(loadData);
                }
            }
        }

        return loadDataList;
    }

    public final <Data> LoadPath<Data, ?, Transcode> getLoadPath(Class<Data> dataClass) {
        return glideContext.getRegistry().getLoadPath(dataClass, resourceClass, transcodeClass);
    }

    public final List<ModelLoader<File, ?>> getFileModelLoaders(File file) throws Registry.NoModelLoaderAvailableException {
        return glideContext.getRegistry().getModelLoaders(file);
    }

    public final Options getRequestOptions() {
        return requestOptions;
    }

    public final DecodeOptions getOptions() {
        return options;
    }

    public final Class<?> getTranscodeClass() {
        return transcodeClass;
    }

    /**
     * Looks up clazz exactly first and scans the map only on a miss. Example: with one entry keyed
     * by Number, asking for Integer finds no exact match, then the scan sees Number is assignable
     * from Integer and returns that entry. When several supertypes match, the map's iteration
     * order decides which wins.
     */
    public final <Z> Transformation<Z> getTransformation(Class<Z> clazz) {
        Transformation<Z> transformation = (Transformation<Z>) transformations.get(clazz);

        if (transformation == null) {
            // Fall back to the first transformation registered for a supertype.
            for (Map.Entry<Class<?>, Transformation<?>> entry : transformations.entrySet()) {
                if (entry.getKey().isAssignableFrom(clazz)) {
                    transformation = (Transformation<Z>) entry.getValue();
                    break;
                }
            }
        }

        if (transformation == null) {
            // Throws only when no transformations were given and a transformation is required.
            // Any other miss returns the empty transformation.
            if (transformations.isEmpty() && isTransformationRequired) {
                throw new IllegalArgumentException(
                        "Missing transformation for "
                                + clazz
                                + ". If you wish to ignore unknown resource types, use the optional transformation methods.");
            } else {
                return EmptyTransformation.get();
            }
        } else {
            return transformation;
        }
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }
}
