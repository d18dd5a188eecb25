/*
 * Gathers what one decode needs: what to load, which resource and result classes, the target size,
 * options and priority, the disk cache, and the registry that says which conversions exist.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One decode request: its model, classes, size and options, with the loader's registry and disk
 * cache.
 */
public class DecodeHelper<Transcode> {

    public final GlideContext glideContext = new GlideContext();
    public Object model;
    public Class<?> resourceClass;
    public Class<Transcode> transcodeClass;
    public Object signature;
    public int width;
    public int height;
    public Object options;
    public Object priority;
    public CacheFileResolver diskCache;
    public final List<Key> cacheKeys = new ArrayList<>();
    public final Map<Class<?>, Transformation> transformations = new HashMap<>();

    public static class GlideContext {
        public final Registry registry = new Registry();
        public Object arrayPool;
    }

    public List<Key> getCacheKeys() {
        return cacheKeys;
    }

    /**
     * Null when no transformation is registered for the resource class.
     */
    public Transformation getTransformation(Class<?> resourceClass) {
        return transformations.get(resourceClass);
    }

    public CacheFileResolver getDiskCache() {
        return diskCache;
    }

    /**
     * Whether the data class can be decoded to the resource class and then transcoded.
     */
    public boolean hasLoadPath(Class<?> dataClass) {
        // Takes each resource class the data class can be decoded to, within the asked
        // resourceClass. The first one the transcoder registry can turn into transcodeClass gives
        // true; if none can, or none is listed, the answer is false.
        for (Class<?> registered : glideContext.registry.decoderRegistry.getResourceClasses(dataClass, resourceClass)) {
            if (!glideContext.registry.transcoderRegistry.getTranscodeClasses(registered, transcodeClass).isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
