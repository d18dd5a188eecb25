/*
 * Tries data sources in turn until one yields data.
 */
package unnamed;

/**
 * Finds, one step at a time, a fetcher for a request's data.
 */
public interface DataFetcherGenerator {

    /** Starts the next fetcher; false when none is left. */
    boolean startNext();

    void cancel();

    /**
     * Told which fetcher produced the data or failed, and from which source.
     */
    interface FetcherReadyCallback {
        void onDataFetcherReady(Key sourceKey, Object data, DataFetcher<?> fetcher, DataSource source, Key attemptedKey);

        void onDataFetcherFailed(Key attemptedKey, Exception e, DataFetcher<?> fetcher, DataSource source);
    }
}
