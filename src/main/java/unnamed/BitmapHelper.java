/*
 * Makes placeholder bitmaps sized to the screen density.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

public final class BitmapHelper {

    private BitmapHelper() {
    }

    /**
     * A plain light-grey picture that stands in while a preview loads.
     */
    public static Bitmap createPreview(Context context) {
        // The side is 48 density-independent pixels, rounded: 96 pixels at density 2.0 and 72 at
        // density 1.5.
        int size = Math.round(48 * context.getResources().getDisplayMetrics().density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.LTGRAY);
        return bitmap;
    }
}
