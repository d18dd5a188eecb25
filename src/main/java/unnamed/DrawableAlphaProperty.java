/*
 * Exposes a Drawable's alpha as an Integer Property named drawableAlphaCompat, so that
 * property-based animations can read and write it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Property;

import java.util.WeakHashMap;

public class DrawableAlphaProperty extends Property<Drawable, Integer> {
    public static final Property<Drawable, Integer> ALPHA_PROPERTY = new DrawableAlphaProperty();

    public DrawableAlphaProperty() {
        super(Integer.class, "drawableAlphaCompat");
        new WeakHashMap<>();
    }

    @Override
    public Integer get(Drawable drawable) {
        return drawable.getAlpha();
    }

    @Override
    public void set(Drawable drawable, Integer alpha) {
        // Drawable alpha runs from 0 (transparent) to 255 (opaque); unboxing a null value throws.
        drawable.setAlpha(alpha);
    }

}
