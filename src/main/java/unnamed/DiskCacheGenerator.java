/*
 * Walks each pair of source key and registered resource class, builds a ResourceCacheKey for the
 * pair and asks the disk cache for a file. For the first file found, it tries that file's model
 * loaders in order until one yields a fetcher whose data class the helper can load, then starts
 * that fetcher with this object as its callback. The three index fields persist between calls, so
 * a repeated startNext resumes after the last pair or loader instead of starting over. Results and
 * failures go to the ready callback tagged as resource disk cache data.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Generates {@link DataFetcher DataFetchers} from disk cache files holding transformed resource
 * data, using {@link ModelLoader ModelLoaders} and a {@link ResourceCacheKey}.
 */
public class DiskCacheGenerator implements DataFetcherGenerator, DataFetcher.DataCallback<Object> {
    public final DecodeHelper<?> helper;
    public final DataFetcherGenerator.FetcherReadyCallback cb;
    /**
     * Starts at 0, so the first search uses the first source id.
     */
    public int sourceIdIndex;
    public int loaderIndex;
    public List<ModelLoader<File, ?>> modelLoaders;
    public Key sourceKey;
    public File cacheFile;
    /**
     * Written by startNext and read by cancel and the data callbacks, which may run on other
     * threads.
     */
    public volatile ModelLoader.LoadData<?> loadData;
    /**
     * Starts at -1 so that the first pre-increment in startNext selects class index 0.
     */
    public int dataClassIndex = -1;
    /**
     * Key of the most recent cache lookup; it is passed to the callback on success and on failure.
     */
    public ResourceCacheKey currentKey;

    public DiskCacheGenerator(DecodeHelper<?> helper, DataFetcherGenerator.FetcherReadyCallback cb) {
        this.helper = helper;
        this.cb = cb;
    }

    @Override
    public boolean startNext() {
        List<Key> sourceIds = helper.getCacheKeys();
        // With no source keys there is nothing to look up, so no fetch is started.
        if (sourceIds.isEmpty()) {
            return false;
        }

        Registry registry = helper.glideContext.registry;
        Class<?> modelClass = helper.model.getClass();
        Class<?> resourceClass = helper.resourceClass;
        Class<?> transcodeClass = helper.transcodeClass;

        ModelToResourceClassCache classCache = registry.modelToResourceClassCache;

        // Take the pooled key out while it is in use so that no other thread mutates it.
        MultiClassKey key = classCache.resourceClassKeyRef.getAndSet(null);
        // The pooled key is null when none has been handed back yet, so a fresh key is built for
        // this lookup.
        if (key == null) {
            key = new MultiClassKey(modelClass, resourceClass, transcodeClass);
        } else {
            key.first = modelClass;
            key.second = resourceClass;
            key.third = transcodeClass;
        }

        List<Class<?>> cached;
        // Reads and writes of the cached results are synchronized on the map.
        synchronized (classCache.registeredResourceClassCache) {
            cached = classCache.registeredResourceClassCache.getOrDefault(key, null);
        }

        // The pooled key goes back into the reference for reuse, so the map below must not keep it
        // as an entry key.
        classCache.resourceClassKeyRef.set(key);

        // On a miss, the list keeps each resource class that a data class of the model can decode
        // into and that can also be transcoded to the requested class, with no duplicates.
        if (cached == null) {
            List<Class<?>> result = new ArrayList<>();
            cached = result;
            ModelLoaderRegistry modelLoaderRegistry = registry.modelLoaderRegistry;
            List<Class<?>> dataClasses;
            synchronized (modelLoaderRegistry) {
                dataClasses = modelLoaderRegistry.multiModelLoaderFactory.getDataClasses(modelClass);
            }
            for (Class<?> dataClass : dataClasses) {
                for (Class<?> registeredClass :
                        registry.decoderRegistry.getResourceClasses(dataClass, resourceClass)) {
                    if (!registry.transcoderRegistry.getTranscodeClasses(registeredClass, transcodeClass).isEmpty()
                            && !result.contains(registeredClass)) {
                        result.add(registeredClass);
                    }
                }
            }
            // The cache holds an unmodifiable view, so callers cannot change the cached list.
            List<Class<?>> unmodifiable = Collections.unmodifiableList(result);
            synchronized (classCache.registeredResourceClassCache) {
                // A new key is stored because the pooled key is later overwritten with other
                // classes, which would corrupt the map entry.
                classCache.registeredResourceClassCache.put(new MultiClassKey(modelClass, resourceClass, transcodeClass), unmodifiable);
            }
        }

        if (cached.isEmpty()) {
            // No load path is an error unless File itself is the transcode target, in which case
            // this generator just reports that it has no work.
            if (!File.class.equals(helper.transcodeClass)) {
                throw new IllegalStateException(("Failed to find any load path from ") + helper.model.getClass() + (" to ")
                        + helper.transcodeClass);
            }
            return false;
        }

        // fetch from cache

        while (modelLoaders == null || !(loaderIndex < modelLoaders.size())) {
            dataClassIndex++;
            if (dataClassIndex >= cached.size()) {
                sourceIdIndex++;
                if (sourceIdIndex >= sourceIds.size()) {
                    return false;
                }
                dataClassIndex = 0;
            }

            Key sourceId = sourceIds.get(sourceIdIndex);
            Class<?> registeredClass = cached.get(dataClassIndex);
            Transformation transformation = helper.getTransformation(registeredClass);

            currentKey =
                    new ResourceCacheKey(
                            helper.glideContext.arrayPool,
                            sourceId,
                            helper.signature,
                            helper.width,
                            helper.height,
                            transformation,
                            registeredClass,
                            helper.options);
            // A null file means nothing is cached under this key, so the next pair is tried.
            cacheFile = helper.getDiskCache().getCacheFile(currentKey);
            if (cacheFile != null) {
                this.sourceKey = sourceId;
                modelLoaders = helper.glideContext.registry.getModelLoaders(cacheFile);
                loaderIndex = 0;
            }
        }

        // Cleared so that cancel does not reach a fetcher from an earlier call.
        loadData = null;
        boolean started = false;
        while (!started && loaderIndex < modelLoaders.size()) {
            // The post-increment makes a later call continue with the loader after this one.
            ModelLoader<File, ?> modelLoader = modelLoaders.get(loaderIndex++);
            loadData =
                    modelLoader.buildLoadData(
                            cacheFile,
                            helper.width,
                            helper.height,
                            helper.options);
            // A loader that builds no load data, or builds data the helper cannot decode, is
            // skipped.
            if (loadData != null
                    && helper.hasLoadPath(
                    loadData.fetcher.getDataClass())) {
                started = true;
                loadData.fetcher.loadData(helper.priority, this);
            }
        }
        return started;
    }

    @Override
    public void cancel() {
        // Copies the volatile field once so that the null check and the cancel act on the same
        // load data.
        ModelLoader.LoadData<?> local = loadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    @Override
    public void onDataReady(Object data) {
        cb.onDataFetcherReady(
                sourceKey, data, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE, currentKey);
    }

    @Override
    public void onLoadFailed(Exception e) {
        cb.onDataFetcherFailed(
                currentKey, e, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE);
    }
}
