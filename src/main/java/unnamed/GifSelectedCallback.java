/*
 * Applies a picked GIF to the widget: it saves the path in the widget's style, puts it in the
 * shared GIF cache and redraws the widget.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.service.widget.CommonService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

/**
 * Keeps the chosen GIF for the page's widget, as its picture and in the core service's GIF cache.
 */
public class GifSelectedCallback implements OnResultCallbackListener<LocalMedia> {

    public final GifPicker page;

    public GifSelectedCallback(GifPicker page) {
        this.page = page;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // An empty pick changes nothing.
        if (result.isEmpty()) {
            return;
        }
        // Only the first picked item is used; the real path is preferred and the plain path is the
        // fallback.
        String path = result.get(0).getRealPath() != null ? result.get(0).getRealPath() : result.get(0).getPath();
        AppWidget appWidget = page.params.appWidget;
        WidgetStyle style = appWidget.getWidgetStyle();
        style.setImgPath(path);
        // The style is saved before the cache entry is written and before the redraw.
        style.update(style.getId());
        // Keyed by widget id, so a new pick replaces the old path.
        CommonService.gifCache.put(appWidget.getAppWidgetId(), path);
        FrameWorkWidget.updateWidget(page.getContext(), appWidget);
    }

    @Override
    public void onCancel() {
    }
}
