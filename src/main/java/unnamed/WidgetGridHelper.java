/*
 * Builds one preview view per widget on the I/O pool, then stores each preview on the main thread
 * in a map keyed by list position. Each stored preview triggers notifyItemChanged for its
 * position, so the adapter can rebind and place it with showIn. Until its preview arrives, a
 * position's getView returns null.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

import java.util.List;

/**
 * Builds the previews of widgets on a background thread; the list's adapter is told of each one
 * when it is ready, to be shown at a columns-th of the list's width.
 */
public class WidgetGridHelper {

    /**
     * Only stored here; the width fraction is worked out where the list lays out its items.
     */
    public final int columns;
    /** The number of previews. */
    public final int count;
    /**
     * Written only from onNext, which observeOn keeps on the main thread, and read from the main
     * thread as well.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public WidgetGridHelper(final Context context, int columns, final RecyclerView recyclerView,
                            LinearLayoutManager layoutManager, final List<AppWidget> widgets) {
        this.columns = columns;
        this.count = widgets.size();
        final WidgetPreview.ViewFactory factory = new DefaultPreviewFactory();
        new ObservableTask<>(new TaskSource<Object[]>() {
            @Override
            public void subscribe(TaskEmitter<Object[]> emitter) {
                // Reads the list from the background thread, so the list must not change while the
                // previews are built.
                for (int i = 0; i < widgets.size(); i++) {
                    View view = factory.createViewForWidget(context, widgets.get(i));
                    // When the factory has no view for a widget, a default view takes its place,
                    // so every position gets a preview.
                    emitter.onNext(new Object[]{i, view == null ? factory.createView(context) : view});
                }
                emitter.onComplete();
            }
        }).subscribeOn(TaskSchedulers.IO).observeOn(MainThreadSchedulers.mainThread()).subscribe(new TaskObserver<Object[]>() {
            @Override
            public void onNext(Object[] built) {
                // Boxed position and view, unpacked in the same order they were packed.
                views.put((Integer) built[0], (View) built[1]);
                // When no adapter is attached yet, the view is only stored, and a later bind picks
                // it up through getView.
                if (recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyItemChanged((Integer) built[0]);
                }
            }

            // Errors are dropped, so positions not yet built simply stay null.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * The preview at the position, or null while it is being built.
     */
    public View getView(int position) {
        return views.get(position);
    }

    /**
     * Moves the preview at the position, once built, into the container in place of its content.
     */
    public void showIn(ViewGroup container, int position) {
        // Clears the container even when no preview is ready, so a recycled container never shows
        // another position's preview.
        container.removeAllViews();
        View view = getView(position);
        if (view != null) {
            // A view can have only one parent and addView throws IllegalStateException otherwise,
            // so the preview is first taken out of any container that still holds it.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
        }
    }
}
