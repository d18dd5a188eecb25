/*
 * Callers read and fill the public LookupMap directly, keyed by MultiClassKey, and take the spare
 * key from the reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Caches the resource classes of each model, resource and transcode class, with one key kept
 * for reuse.
 */
public class ModelToResourceClassCache {
    public final AtomicReference<MultiClassKey> resourceClassKeyRef = new AtomicReference<>();
    public final LookupMap registeredResourceClassCache = new LookupMap();
}
