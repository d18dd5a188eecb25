package unnamed;

/**
 * A disk-cache key, as CacheFileResolver names it.
 */
public interface jw {
}
