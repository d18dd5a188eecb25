/*
 * Bundles an ImageWriter with an index, an enabled flag and an untyped payload.
 */
package unnamed;

import android.media.ImageWriter;

public class ImageWriterSession implements ImageOutput {
    public ImageWriter imageWriter;
    public int index;
    public boolean enabled;
    public Object payload;
}
