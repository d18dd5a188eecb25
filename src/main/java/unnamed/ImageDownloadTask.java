/*
 * Fetches a URL on the IO scheduler, decodes the bytes into a Bitmap and hands it to the loader on
 * the main thread through ObservableTask.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads a picture in the background and hands it to the loader on the main thread.
 */
public class ImageDownloadTask<L extends TaskObserver<Bitmap>> {

    public final L loader;

    public ImageDownloadTask(L loader) {
        this.loader = loader;
    }

    public void execute(final String url) {
        new ObservableTask<>(new TaskSource<Bitmap>() {
            @Override
            public void subscribe(TaskEmitter<Bitmap> emitter) throws Exception {
                try (InputStream in = new URL(url).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // decodeStream returns null for data it can't decode; then nothing is emitted
                    // and the task only completes.
                    if (bitmap != null) {
                        emitter.onNext(bitmap);
                    }
                }
                // Reached after a read even when no bitmap came out; an exception from openStream
                // or reading skips this, and ObservableTask turns it into onError.
                emitter.onComplete();
            }
        }).subscribeOn(TaskSchedulers.IO).observeOn(MainThreadSchedulers.mainThread()).subscribe(loader);
    }
}
