/*
 * Empties the cache folder of the widget being designed, which is read through the design
 * activity's static instance.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

import java.io.File;

/**
 * Deletes the RSS cache of the widget being designed (the cache folder rss/<widget id>) and
 * emits how many files went.
 */
public class ClearRssCacheSource implements ObservableOnSubscribe<Object> {

    public final RssSettingsDialog panel;

    public ClearRssCacheSource(RssSettingsDialog panel) {
        this.panel = panel;
    }

    @Override
    public void subscribe(Emitter<Object> emitter) {
        // The widget id comes from WidgetDesignActivity.instance, which must be set before this
        // runs.
        File folder = new File(panel.getContext().getCacheDir(), "rss/" + WidgetDesignActivity.instance.appWidget.getAppWidgetId());
        int deleted = 0;
        File[] files = folder.listFiles();
        // listFiles() is null when the folder is missing, which counts as nothing deleted. A file
        // whose delete() fails is not counted.
        for (File file : files == null ? new File[0] : files) {
            if (file.delete()) {
                deleted++;
            }
        }
        emitter.onNext(deleted);
        emitter.onComplete();
    }
}
