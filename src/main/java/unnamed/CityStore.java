/*
 * Pages through the city search results for one keyword. The constructor points an API client at
 * the server address kept in settings and asks for page 0. get() maps a list position to its page
 * and requests any page it lacks. Each answer arrives on the main thread, where the total and the
 * page are stored before the listener runs.
 */
package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.bean.QueryCityResp;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The cities a search finds, read from the city server a page of 20 at a time: get() is null
 * until its page has come, and the listener runs on the main thread whenever one does.
 */
public class CityStore {

    public static final int PAGE_SIZE = 20;

    public interface CityApi {
        @GET("/city")
        Call<QueryCityResp> search(@Query("q") String keyword, @Query("page") int page);
    }

    /** The number of cities found, known once the first page has come. */
    public int size;
    private final CityApi api;
    private final String keyword;
    private final Runnable listener;
    private final Map<Integer, List<QueryCityResp.DataBean>> pages = new HashMap<>();
    private final Set<Integer> requested = new HashSet<>();

    public CityStore(Context context, String keyword, Runnable listener) {
        ApiClient.Builder builder = new ApiClient.Builder();
        // The server address comes from the "setting" preferences under "city_server", falling
        // back to the built-in string resource.
        builder.baseUrl(context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .getString("city_server", context.getString(R.string.city_server)));
        builder.converterFactories.add(JsonConverterFactory.create());
        this.api = builder.build().create(CityApi.class);
        this.keyword = keyword;
        this.listener = listener;
        load(0);
    }

    public QueryCityResp.DataBean get(int position) {
        // Position 45 is page 45 / 20 = 2, index 45 % 20 = 5. A missing page is requested and null
        // returned until it comes.
        List<QueryCityResp.DataBean> page = pages.get(position / PAGE_SIZE);
        if (page == null) {
            load(position / PAGE_SIZE);
            return null;
        }
        return page.get(position % PAGE_SIZE);
    }

    private void load(final int page) {
        // add() is false for a page already asked for, so repeated get() calls send one request
        // per page.
        if (!requested.add(page)) {
            return;
        }
        new ObservableTask<>(new TaskSource<QueryCityResp>() {
            @Override
            public void subscribe(TaskEmitter<QueryCityResp> emitter) throws Exception {
                emitter.onNext(api.search(keyword, page).execute().body);
                emitter.onComplete();
            }
        }).subscribeOn(TaskSchedulers.IO).observeOn(MainThreadSchedulers.mainThread()).subscribe(new TaskObserver<QueryCityResp>() {
            @Override
            public void onNext(QueryCityResp found) {
                // size is set before the listener runs, so the listener sees the new total.
                size = found.total;
                pages.put(page, found.data);
                listener.run();
            }

            @Override
            public void onError(Throwable e) {
                // Forgetting the page lets the next get() for it send the request again.
                requested.remove(page);
            }
        });
    }
}
