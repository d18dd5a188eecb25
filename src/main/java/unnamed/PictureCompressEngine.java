/*
 * Compression hook for the picture picker; it calls back at once, on the calling thread, with the
 * same list it was given.
 */
package unnamed;

import android.content.Context;

import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnCallbackListener;

import java.util.List;

/**
 * Passes the picked pictures on as they are: a GIF would lose its frames if compressed.
 */
public class PictureCompressEngine implements CompressEngine {

    @Override
    public void onCompress(Context context, List<LocalMedia> list, OnCallbackListener<List<LocalMedia>> listener) {
        listener.onCall(list);
    }
}
