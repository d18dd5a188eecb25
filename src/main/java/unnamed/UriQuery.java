package unnamed;

import android.database.Cursor;
import android.net.Uri;

/**
 * A Uri query function that returns a cursor corresponding to the uri.
 */
public interface UriQuery {
    /**
     * Single-method interface, so a lambda or method reference can supply it.
     */
    Cursor query(Uri uri);
}
