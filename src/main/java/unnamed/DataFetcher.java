/*
 * Loads one item of type T asynchronously.
 */
package unnamed;

/**
 * Loads one piece of data and reports it to the callback.
 */
public interface DataFetcher<T> {

    Class<T> getDataClass();

    void loadData(Object priority, DataCallback<? super T> callback);

    void cancel();

    /**
     * Receives either the data or the failure.
     */
    interface DataCallback<T> {
        void onDataReady(T data);

        void onLoadFailed(Exception e);
    }
}
