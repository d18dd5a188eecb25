package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * The has flags record whether each value was set, apart from the value itself.
 */
public class TintInfo {
    /**
     * Value for tint list
     */
    public ColorStateList tintList;

    /**
     * Value for tint mode
     */
    public PorterDuff.Mode tintMode;

    /**
     * Flag indicating {@link #tintList} is set
     */
    public boolean hasTintList;

    /**
     * Flag indicating {@link #tintMode} is set
     */
    public boolean hasTintMode;

}
