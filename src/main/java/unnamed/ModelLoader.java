/*
 * Loader contract: buildLoadData is given the model, the target width and height, and options, and
 * wraps a DataFetcher in LoadData.
 */
package unnamed;

/**
 * Turns a model into the load data of a fetcher, or null when it can't.
 */
public interface ModelLoader<M, D> {

    LoadData<D> buildLoadData(M model, int width, int height, Object options);

    class LoadData<D> {
        public final DataFetcher<D> fetcher;

        public LoadData(DataFetcher<D> fetcher) {
            this.fetcher = fetcher;
        }
    }
}
