/*
 * Observer for image downloads that sets each decoded bitmap as the preference's icon. The bitmap
 * is wrapped in a BitmapDrawable built with the preference's own resources, so it is scaled for
 * the screen density.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.preference.Preference;

/**
 * Sets a downloaded picture as the preference's icon; a failed download changes nothing.
 */
public class IconPreferenceLoader implements TaskObserver<Bitmap> {

    public final Preference preference;

    public IconPreferenceLoader(Preference preference) {
        this.preference = preference;
    }

    @Override
    public void onNext(Bitmap bitmap) {
        // Runs on whichever thread the task observes on; ImageDownloadTask picks the main thread.
        preference.setIcon(new BitmapDrawable(preference.getContext().getResources(), bitmap));
    }

    @Override
    public void onError(Throwable e) {
    }

}
