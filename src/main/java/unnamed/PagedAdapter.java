/*
 * Loads a list lazily in fixed-size pages. The constructor reads the size and requests the pages
 * that cover the visible range. get() returns a loaded item, or requests its page and returns
 * null. Each page is filled on a single background thread, then stored on the main thread before
 * its positions are reported changed. The requested set keeps a page from being loaded twice.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Array;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A list read a page at a time on a background thread: get() is null until a position's page is
 * loaded, then the callback is told of each loaded position.
 */
public class PagedAdapter<T> {

    /** The number of items, read once from the data source. */
    public int count;
    private final Class<T> itemClass;
    private final int pageSize;
    private final DataSource<T> dataSource;
    private final Callback callback;
    private final Map<Integer, T[]> pages = new ConcurrentHashMap<>();
    private final Set<Integer> requested = ConcurrentHashMap.newKeySet();
    /**
     * One thread, so pages are filled one after another, in request order.
     */
    private final Executor loader = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PagedAdapter(Class<T> itemClass, int pageSize, DataSource<T> dataSource, Callback callback) {
        this.itemClass = itemClass;
        this.pageSize = pageSize;
        this.dataSource = dataSource;
        this.callback = callback;
        this.count = dataSource.size();
        // Needs count set first, since load skips pages that start at or past count.
        loadMore();
    }

    public T get(int position) {
        // E.g. with pageSize 20, position 45 is on page 2 at index 5.
        T[] page = pages.get(position / pageSize);
        if (page == null) {
            load(position / pageSize);
            // The caller learns of the item later, through notifyItemChanged, once the page has
            // been stored.
            return null;
        }
        return page[position % pageSize];
    }

    /**
     * Loads the pages of the visible range that are not loaded yet.
     */
    public void loadMore() {
        int[] range = new int[2];
        callback.getVisibleRange(range);
        // The range is inclusive: positions 15 to 45 with pageSize 20 request pages 0, 1 and 2.
        for (int page = range[0] / pageSize; page <= range[1] / pageSize; page++) {
            load(page);
        }
    }

    @SuppressWarnings("unchecked")
    private void load(final int page) {
        final int offset = page * pageSize;
        // add returns false for a page already requested, so each page is loaded at most once and
        // a page is never loaded again.
        if (offset >= count || !requested.add(page)) {
            return;
        }
        loader.execute(new Runnable() {
            @Override
            public void run() {
                // The last page may be short: count 45 with pageSize 20 gives page 2 an offset of
                // 40 and a length of 5.
                final int length = Math.min(pageSize, count - offset);
                // Array.newInstance makes a real array of itemClass, which new T[] can't.
                final T[] items = (T[]) Array.newInstance(itemClass, length);
                dataSource.fill(items, offset, length);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Stored on the main thread just before the notices, so a redraw triggered
                        // by them finds the page in get().
                        pages.put(page, items);
                        for (int i = 0; i < length; i++) {
                            callback.notifyItemChanged(offset + i);
                        }
                    }
                });
            }
        });
    }

    public abstract static class DataSource<T> {

        public abstract int size();

        /**
         * Copies the items offset .. offset + length - 1 into results[0 .. length - 1].
         */
        public abstract void fill(T[] results, int offset, int length);
    }

    public abstract static class Callback {

        /**
         * Puts the first and last visible positions into result.
         */
        public abstract void getVisibleRange(int[] result);

        public abstract void notifyVisibleChanged();

        public abstract void notifyItemChanged(int pos);
    }
}
