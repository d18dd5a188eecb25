/*
 * Builds a cache key by packing its inputs into one array, then compares and hashes that array
 * element by element.
 */
package unnamed;

import java.util.Arrays;

/**
 * The disk-cache key of a decoded and transformed resource.
 */
public class ResourceCacheKey implements Key {

    private final Object[] parts;

    public ResourceCacheKey(Object arrayPool, Key sourceKey, Object signature, int width, int height,
                            Transformation transformation, Class<?> resourceClass, Object options) {
        // The array pool is left out, so keys differing only in pool are equal; width and height
        // are boxed, so equal sizes compare equal.
        parts = new Object[]{sourceKey, signature, width, height, transformation, resourceClass, options};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceCacheKey && Arrays.equals(parts, ((ResourceCacheKey) o).parts);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(parts);
    }
}
