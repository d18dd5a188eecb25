/*
 * Exports text.
 */
package unnamed;

import android.content.Context;

/**
 * Writes text out; true when it was written.
 */
public interface ExportWriter {
    boolean write(Context context, String text);
}
